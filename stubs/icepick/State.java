// Stand-in for Icepick 3's icepick.State (https://github.com/frankiesardo/icepick), which no Maven registry
// serves: marks a field that the class's checked-in $$Icepick injector saves and restores.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
