/*
 * Dagger Factory for PlatformImpl, which has no dependencies. One shared factory instance serves
 * every caller, while get() and newInstance() each build a new PlatformImpl.
 */
package com.garlaro.empikfoto.infrastructure;

import dagger.internal.Factory;

public final class PlatformImpl_Factory implements Factory<PlatformImpl> {
  private static final PlatformImpl_Factory INSTANCE = new PlatformImpl_Factory();

  @Override
  public PlatformImpl get() {
    return new PlatformImpl();
  }

  public static PlatformImpl_Factory create() {
    return INSTANCE;
  }

  public static PlatformImpl newInstance() {
    return new PlatformImpl();
  }
}
