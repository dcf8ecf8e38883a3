/*
 * Provides AppEndpointRepositoryImpl to the injection graph from four providers, one per
 * constructor argument. Every get() pulls a value from each provider and passes the values through
 * newInstance, so a new repository is built each time, while the providers decide whether its
 * dependencies are shared. create mirrors the constructor and newInstance builds from plain
 * values. Both keep the argument order service, settings storage, api version, user settings.
 */
package com.garlaro.empikfoto.data.repository.app_endpoint;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppEndpointRepositoryImpl_Factory implements Factory<AppEndpointRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikAPIServiceProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  private final Provider<String> apiVersionProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public AppEndpointRepositoryImpl_Factory(Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<SettingsStorage> settingsStorageProvider, Provider<String> apiVersionProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.empikAPIServiceProvider = empikAPIServiceProvider;
    this.settingsStorageProvider = settingsStorageProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  // Each provider is called once, in constructor order, each time a repository is requested.
  @Override
  public AppEndpointRepositoryImpl get() {
    return newInstance(empikAPIServiceProvider.get(), settingsStorageProvider.get(), apiVersionProvider.get(), userSettingsProvider.get());
  }

  public static AppEndpointRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<SettingsStorage> settingsStorageProvider, Provider<String> apiVersionProvider,
      Provider<UserSettings> userSettingsProvider) {
    return new AppEndpointRepositoryImpl_Factory(empikAPIServiceProvider, settingsStorageProvider, apiVersionProvider, userSettingsProvider);
  }

  // Skips the providers entirely, so the caller must supply every value already resolved.
  public static AppEndpointRepositoryImpl newInstance(EmpikMainAPIService empikAPIService,
      SettingsStorage settingsStorage, String apiVersion, UserSettings userSettings) {
    return new AppEndpointRepositoryImpl(empikAPIService, settingsStorage, apiVersion, userSettings);
  }
}
