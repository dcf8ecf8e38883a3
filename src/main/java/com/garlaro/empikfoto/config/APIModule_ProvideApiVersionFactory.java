/*
 * Dagger factory for the API version string: each get() takes a fresh Context from its provider
 * and calls the module's provideApiVersion, keeping no result of its own.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIModule_ProvideApiVersionFactory implements Factory<String> {
  private final APIModule module;

  private final Provider<Context> contextProvider;

  public APIModule_ProvideApiVersionFactory(APIModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideApiVersion(module, contextProvider.get());
  }

  public static APIModule_ProvideApiVersionFactory create(APIModule module,
      Provider<Context> contextProvider) {
    return new APIModule_ProvideApiVersionFactory(module, contextProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException carrying the message below,
   * since the binding is not marked nullable.
   */
  public static String provideApiVersion(APIModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideApiVersion(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
