/*
 * Dagger factory for the default OkHttp client: each get() takes a Context from its provider and
 * calls the module's provideOkHttpClient, so every call builds a new client. A null from the
 * module fails with a NullPointerException.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class APIModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final APIModule module;

  private final Provider<Context> contextProvider;

  public APIModule_ProvideOkHttpClientFactory(APIModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static APIModule_ProvideOkHttpClientFactory create(APIModule module,
      Provider<Context> contextProvider) {
    return new APIModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  /**
   * Through the module, each call also runs the TLS provider step on devices below Lollipop before
   * the client is built.
   */
  public static OkHttpClient provideOkHttpClient(APIModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
