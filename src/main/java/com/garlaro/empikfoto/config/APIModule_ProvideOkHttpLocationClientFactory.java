/*
 * Adapts APIModule.provideOkHttpLocationClient to Dagger's Factory interface. get() takes a
 * Context from its provider and passes it, with the module, to the static helper. The module is
 * asked again on every call because this class caches nothing.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class APIModule_ProvideOkHttpLocationClientFactory
    implements Factory<OkHttpClient> {
  private final APIModule module;

  private final Provider<Context> contextProvider;

  public APIModule_ProvideOkHttpLocationClientFactory(APIModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpLocationClient(module, contextProvider.get());
  }

  public static APIModule_ProvideOkHttpLocationClientFactory create(APIModule module,
      Provider<Context> contextProvider) {
    return new APIModule_ProvideOkHttpLocationClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpLocationClient(APIModule instance, Context context) {
    // If the module returns null, this throws NullPointerException with the message below, so
    // callers never receive a null client.
    return Preconditions.checkNotNull(instance.provideOkHttpLocationClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
