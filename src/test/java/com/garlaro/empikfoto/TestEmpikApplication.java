/*
 * Resets static state that outlives one Application in a shared JVM, then runs the usual
 * EmpikApplication startup. Before super.onCreate(), onCreate() writes default values into private
 * static fields of ViewTarget, Glide and FilterUtil by reflection, so the parent's setup starts
 * from them.
 */
package com.garlaro.empikfoto;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.garlaro.empikfoto.ui.utils.FilterUtil;

import java.lang.reflect.Field;

/**
 * EmpikApplication as Robolectric runs it (robolectric.properties): one Application per test in one
 * JVM, where Android has one per process. Glide keeps its instance and the view tag id that
 * EmpikApplication sets in statics, and FilterUtil the first settings it is given, so they are
 * cleared first, as a new process would have them.
 */
public class TestEmpikApplication extends EmpikApplication {

    @Override
    public void onCreate() {
        try {
            clear(ViewTarget.class, "tagId", null);
            // false rather than null because the value has to suit a primitive boolean field.
            clear(ViewTarget.class, "isTagUsedAtLeastOnce", false);
            clear(Glide.class, "glide", null);
            clear(FilterUtil.class, "mUserSettings", null);
            clear(FilterUtil.class, "mFilterUtil", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * A field that is missing or renamed throws here, and onCreate turns that into
     * IllegalStateException before any startup runs.
     */
    private static void clear(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
