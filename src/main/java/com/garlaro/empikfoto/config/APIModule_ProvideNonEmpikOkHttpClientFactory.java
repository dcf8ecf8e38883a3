/*
 * Dagger factory for the nonEmpik OkHttp client: it holds only the module, and each get() calls
 * provideNonEmpikOkHttpClient again, rejecting a null result with a NullPointerException.
 */
package com.garlaro.empikfoto.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class APIModule_ProvideNonEmpikOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * No providers are held, because the module method takes no arguments.
   */
  private final APIModule module;

  public APIModule_ProvideNonEmpikOkHttpClientFactory(APIModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideNonEmpikOkHttpClient(module);
  }

  public static APIModule_ProvideNonEmpikOkHttpClientFactory create(APIModule module) {
    return new APIModule_ProvideNonEmpikOkHttpClientFactory(module);
  }

  public static OkHttpClient provideNonEmpikOkHttpClient(APIModule instance) {
    return Preconditions.checkNotNull(instance.provideNonEmpikOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
