/*
 * Dagger factory for GooglePhotoAPIService. On each get() it takes a Context, an OkHttp client and
 * the mapper from its providers and hands them to the module's provideGooglePhotoAPIService, whose
 * base URL comes from a string resource of that Context. It holds no settings provider, because
 * this service does not use the stored endpoint. Nothing is cached here, so every get() builds a
 * new service instance.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotoAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class APIModule_ProvideGooglePhotoAPIServiceFactory implements Factory<GooglePhotoAPIService> {
  private final APIModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public APIModule_ProvideGooglePhotoAPIServiceFactory(APIModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GooglePhotoAPIService get() {
    return provideGooglePhotoAPIService(module, contextProvider.get(), okHttpClientProvider.get(), mapperProvider.get());
  }

  public static APIModule_ProvideGooglePhotoAPIServiceFactory create(APIModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new APIModule_ProvideGooglePhotoAPIServiceFactory(module, contextProvider, okHttpClientProvider, mapperProvider);
  }

  /**
   * Same path as get(); a null result from the module is turned into a NullPointerException with
   * the message below.
   */
  public static GooglePhotoAPIService provideGooglePhotoAPIService(APIModule instance,
      Context context, OkHttpClient nonEmpikOkHttpClient, ObjectMapper objectMapper) {
    return Preconditions.checkNotNull(instance.provideGooglePhotoAPIService(context, nonEmpikOkHttpClient, objectMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
