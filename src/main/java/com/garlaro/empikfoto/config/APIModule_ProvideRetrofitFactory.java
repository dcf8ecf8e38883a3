/*
 * Builds a Retrofit instance through APIModule.provideRetrofit from three dependencies: an
 * OkHttpClient, a Jackson ObjectMapper and SettingsStorage. Each get() resolves all three
 * providers again and passes them to the static helper. The helper calls the module and rejects a
 * null result. The factory keeps only the module and the providers, so reusing one Retrofit across
 * calls is not handled here.
 */
package com.garlaro.empikfoto.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class APIModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final APIModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  public APIModule_ProvideRetrofitFactory(APIModule module, Provider<OkHttpClient> clientProvider,
      Provider<ObjectMapper> mapperProvider, Provider<SettingsStorage> settingsStorageProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved left to right (client, mapper, settings) before the module runs. If
    // any provider throws, construction stops before the module is called.
    return provideRetrofit(module, clientProvider.get(), mapperProvider.get(), settingsStorageProvider.get());
  }

  public static APIModule_ProvideRetrofitFactory create(APIModule module,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<SettingsStorage> settingsStorageProvider) {
    return new APIModule_ProvideRetrofitFactory(module, clientProvider, mapperProvider, settingsStorageProvider);
  }

  public static Retrofit provideRetrofit(APIModule instance, OkHttpClient client,
      ObjectMapper mapper, SettingsStorage settingsStorage) {
    return Preconditions.checkNotNull(instance.provideRetrofit(client, mapper, settingsStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
