/*
 * Dagger factory for InstagramAPIService. Each get() draws a Context, an OkHttp client and the
 * mapper from its providers and passes them to the module's provideInstagramAPI, which reads the
 * base URL from a string resource of that Context. Like the Google Photos factory it needs no
 * settings provider. The factory caches nothing, so every get() builds a new service.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.repository.instagram.InstagramAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class APIModule_ProvideInstagramAPIFactory implements Factory<InstagramAPIService> {
  private final APIModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public APIModule_ProvideInstagramAPIFactory(APIModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InstagramAPIService get() {
    return provideInstagramAPI(module, contextProvider.get(), okHttpClientProvider.get(), mapperProvider.get());
  }

  public static APIModule_ProvideInstagramAPIFactory create(APIModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new APIModule_ProvideInstagramAPIFactory(module, contextProvider, okHttpClientProvider, mapperProvider);
  }

  /**
   * Same path as get(); a null service from the module fails with a NullPointerException and the
   * message below.
   */
  public static InstagramAPIService provideInstagramAPI(APIModule instance, Context context,
      OkHttpClient nonEmpikOkHttpClient, ObjectMapper objectMapper) {
    return Preconditions.checkNotNull(instance.provideInstagramAPI(context, nonEmpikOkHttpClient, objectMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
