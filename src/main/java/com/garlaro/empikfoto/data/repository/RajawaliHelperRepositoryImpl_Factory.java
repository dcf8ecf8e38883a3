/*
 * Supplies RajawaliHelperRepositoryImpl, which has no dependencies, so create always returns the
 * one shared INSTANCE. Its get() still builds a fresh repository on every call.
 */
package com.garlaro.empikfoto.data.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RajawaliHelperRepositoryImpl_Factory implements Factory<RajawaliHelperRepositoryImpl> {
  private static final RajawaliHelperRepositoryImpl_Factory INSTANCE = new RajawaliHelperRepositoryImpl_Factory();

  @Override
  public RajawaliHelperRepositoryImpl get() {
    return newInstance();
  }

  public static RajawaliHelperRepositoryImpl_Factory create() {
    return INSTANCE;
  }

  public static RajawaliHelperRepositoryImpl newInstance() {
    return new RajawaliHelperRepositoryImpl();
  }
}
