/*
 * Adapts APIModule.providePlatformName to Dagger's Factory interface. get() reads a Context from
 * the provider and passes it, with the module, to the static helper. That helper is public and
 * static, so it can also be called without a factory instance.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIModule_ProvidePlatformNameFactory implements Factory<String> {
  private final APIModule module;

  private final Provider<Context> contextProvider;

  public APIModule_ProvidePlatformNameFactory(APIModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providePlatformName(module, contextProvider.get());
  }

  public static APIModule_ProvidePlatformNameFactory create(APIModule module,
      Provider<Context> contextProvider) {
    return new APIModule_ProvidePlatformNameFactory(module, contextProvider);
  }

  public static String providePlatformName(APIModule instance, Context context) {
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providePlatformName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
