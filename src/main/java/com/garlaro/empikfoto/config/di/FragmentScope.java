/*
 * Runtime-retained injection scope: a component marked with it keeps one instance per binding
 * carrying the same scope.
 */
package com.garlaro.empikfoto.config.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
