// Stand-in for Icepick 3's icepick.Icepick (not served by any Maven registry): finds the target's checked-in
// "<class name>$$Icepick" injector, walking up the superclasses, and runs it, so @State fields are saved to
// and restored from the Bundle.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {

    private static final Injector NO_INJECTOR = new Injector.Object<Object>();
    private static final Map<Class<?>, Injector> INJECTORS = new HashMap<>();

    private Icepick() {
    }

    private static synchronized Injector injectorFor(Class<?> cls) {
        Injector injector = INJECTORS.get(cls);
        if (injector != null) {
            return injector;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            injector = NO_INJECTOR;
        } else {
            try {
                Class<?> injectorClass = Class.forName(name + "$$Icepick", true, cls.getClassLoader());
                java.lang.reflect.Constructor<?> constructor = injectorClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                injector = (Injector) constructor.newInstance();
            } catch (ClassNotFoundException e) {
                injector = cls.getSuperclass() == null ? NO_INJECTOR : injectorFor(cls.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the state injector for " + name, e);
            }
        }
        INJECTORS.put(cls, injector);
        return injector;
    }

    @SuppressWarnings("unchecked")
    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.Object) {
            ((Injector.Object<T>) injector).save(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.Object) {
            ((Injector.Object<T>) injector).restore(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> Parcelable saveInstanceState(T target, Parcelable state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.View) {
            return ((Injector.View<T>) injector).save(target, state);
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> Parcelable restoreInstanceState(T target, Parcelable state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.View) {
            return ((Injector.View<T>) injector).restore(target, state);
        }
        return state;
    }
}
