/*
 * Dagger factory for SummaryRepositoryImpl that holds one provider per constructor argument and
 * resolves them in constructor order, so the API version and platform strings, both
 * Provider<String>, reach the right parameters.
 */
package com.garlaro.empikfoto.data.repository.summary;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryRepositoryImpl_Factory implements Factory<SummaryRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikAPIServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<String> apiVersionProvider;

  /**
   * Supplies the value bound as operatingSystemName, which the repository stores as its platform;
   * it must stay fourth, after apiVersionProvider, because both have the same type and a swap
   * would still compile.
   */
  private final Provider<String> operatingSystemNameProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<LocalStorageRepository> localStorageRepositoryProvider;

  public SummaryRepositoryImpl_Factory(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<LocalStorageRepository> localStorageRepositoryProvider) {
    this.empikAPIServiceProvider = empikAPIServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.operatingSystemNameProvider = operatingSystemNameProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
  }

  @Override
  public SummaryRepositoryImpl get() {
    // Resolves all six providers on each call and returns a new repository, which also runs the
    // CollectionPointsRepositoryImpl constructor with the same values.
    return new SummaryRepositoryImpl(
        empikAPIServiceProvider.get(),
        userSessionProvider.get(),
        apiVersionProvider.get(),
        operatingSystemNameProvider.get(),
        userSettingsProvider.get(),
        localStorageRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order; no provider is resolved
   * until get() is called.
   */
  public static SummaryRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<LocalStorageRepository> localStorageRepositoryProvider) {
    return new SummaryRepositoryImpl_Factory(
      empikAPIServiceProvider,
      userSessionProvider,
      apiVersionProvider,
      operatingSystemNameProvider,
      userSettingsProvider,
      localStorageRepositoryProvider);
  }

  /**
   * Builds the repository from already resolved values without providers, for callers that hold
   * the dependencies directly; the argument order matches the constructor exactly.
   */
  public static SummaryRepositoryImpl newInstance(
      EmpikMainAPIService empikAPIService,
      UserSession userSession,
      String apiVersion,
      String platform,
      UserSettings userSettings,
      LocalStorageRepository localStorageRepository) {
    return new SummaryRepositoryImpl(
      empikAPIService,
      userSession,
      apiVersion,
      platform,
      userSettings,
      localStorageRepository);
  }
}
