/*
 * Dagger factory for DownloadAPIService. It holds the module plus providers for the OkHttp client,
 * the mapper and the settings, and on each get() pulls one value from each provider and passes
 * them to the module's provideDownloadAPIService. The factory accepts any OkHttpClient provider,
 * so which client the service runs on depends on the provider handed to create(). It caches
 * nothing itself, so each get() builds a new Retrofit service.
 */
package com.garlaro.empikfoto.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.DownloadAPIService;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class APIModule_ProvideDownloadAPIServiceFactory implements Factory<DownloadAPIService> {
  private final APIModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  public APIModule_ProvideDownloadAPIServiceFactory(APIModule module,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<SettingsStorage> settingsStorageProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  @Override
  public DownloadAPIService get() {
    return provideDownloadAPIService(module, clientProvider.get(), mapperProvider.get(), settingsStorageProvider.get());
  }

  public static APIModule_ProvideDownloadAPIServiceFactory create(APIModule module,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<SettingsStorage> settingsStorageProvider) {
    return new APIModule_ProvideDownloadAPIServiceFactory(module, clientProvider, mapperProvider, settingsStorageProvider);
  }

  /**
   * Static path that get() also uses; a null service from the module fails with a
   * NullPointerException and the message shown.
   */
  public static DownloadAPIService provideDownloadAPIService(APIModule instance,
      OkHttpClient nonEmpikOkHttpClient, ObjectMapper objectMapper, SettingsStorage settingsStorage) {
    return Preconditions.checkNotNull(instance.provideDownloadAPIService(nonEmpikOkHttpClient, objectMapper, settingsStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
