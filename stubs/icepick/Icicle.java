// Stand-in for Icepick's older icepick.Icicle annotation (not served by any Maven registry): the earlier name
// of @State, marking a field for the class's $$Icepick injector.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Icicle {
}
