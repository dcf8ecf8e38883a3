/*
 * Contract for filling a target object's dependencies, implemented by ComponentReflectionInjector.
 */
package com.garlaro.empikfoto.config.di;

public interface Injector {
    void inject(final Object target);
}
