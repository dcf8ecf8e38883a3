/*
 * Dagger factory for EmpikLocationApiService. On each get() it pulls an OkHttp client, the mapper
 * and SettingsStorage from its providers and hands them to the module's provideLocationServerAPI,
 * which builds a Retrofit of its own on that client. The factory accepts any OkHttpClient
 * provider, so which client is used depends on the provider given to create(). Nothing is cached
 * here; every get() builds a new service.
 */
package com.garlaro.empikfoto.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.EmpikLocationApiService;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class APIModule_ProvideLocationServerAPIFactory implements Factory<EmpikLocationApiService> {
  private final APIModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  public APIModule_ProvideLocationServerAPIFactory(APIModule module,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<SettingsStorage> settingsStorageProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  @Override
  public EmpikLocationApiService get() {
    return provideLocationServerAPI(module, clientProvider.get(), mapperProvider.get(), settingsStorageProvider.get());
  }

  public static APIModule_ProvideLocationServerAPIFactory create(APIModule module,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<SettingsStorage> settingsStorageProvider) {
    return new APIModule_ProvideLocationServerAPIFactory(module, clientProvider, mapperProvider, settingsStorageProvider);
  }

  /**
   * Same path as get(); a null service from the module is rejected with a NullPointerException and
   * the message shown.
   */
  public static EmpikLocationApiService provideLocationServerAPI(APIModule instance,
      OkHttpClient okHttpClient, ObjectMapper objectMapper, SettingsStorage settingsStorage) {
    return Preconditions.checkNotNull(instance.provideLocationServerAPI(okHttpClient, objectMapper, settingsStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
