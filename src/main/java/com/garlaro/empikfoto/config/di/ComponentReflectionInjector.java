/*
 * Injects objects by reflection through a component's public single-argument methods. The method
 * is chosen by the target's runtime class, and the lookup walks up superclasses until one matches.
 * The table from parameter type to method is built once per component class. It is kept in a
 * static cache, so every injector for the same component reuses it.
 */
package com.garlaro.empikfoto.config.di;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentReflectionInjector<T> implements Injector {
    private final Class<T> componentClass;
    private final T component;
    private final HashMap<Class<?>, Method> methods;
    private static final ConcurrentHashMap<Class<?>, HashMap<Class<?>, Method>> cache = new ConcurrentHashMap<>();

    public ComponentReflectionInjector(final Class<T> componentClass, final T component) {
        this.componentClass = componentClass;
        this.component = component;
        methods = getMethods(componentClass);
    }

    public T getComponent() {
        return component;
    }

    @Override
    public void inject(final Object obj) {
        Class<?> objClass = obj.getClass();
        Method method = methods.get(objClass);
        // Walking up lets a subclass without its own method use its parent's method; the loop
        // stops once getSuperclass returns null above Object.
        while (method == null && objClass != null) {
            objClass = objClass.getSuperclass();
            method = methods.get(objClass);
        }
        if (method == null) {
            throw new RuntimeException(String.format
                    ("No %s injecting method exists in %s component", obj.getClass(), componentClass));
        }
        try {
            method.invoke(component, obj);
        } catch (Exception e) {
            // Reflective failures, including exceptions thrown inside the component's method, are
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    private static HashMap<Class<?>, Method> getMethods(Class<?> componentClass) {
        HashMap<Class<?>, Method> methods = cache.get(componentClass);
        if (methods != null) return methods;
        // The second lookup inside the lock stops two threads that both missed the cache from each
        // building and storing a table.
        synchronized (cache) {
            methods = cache.get(componentClass);
            if (methods != null) return methods;

            methods = new HashMap<>();
            for (Method method : componentClass.getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                // Only the argument count is checked, so when two methods share a parameter type,
                // the one iterated later replaces the earlier entry.
                if (types.length != 1) continue;
                methods.put(types[0], method);
            }
            cache.put(componentClass, methods);
        }
        return methods;
    }
}
