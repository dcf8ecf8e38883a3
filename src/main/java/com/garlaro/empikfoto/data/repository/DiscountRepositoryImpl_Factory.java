/*
 * Builds DiscountRepositoryImpl instances for the injection graph and holds one Provider per
 * constructor argument. get() asks every provider for a value and hands the values to newInstance,
 * so whether dependencies are shared depends on the providers passed to the constructor or to
 * create. The two string providers must supply the api version and then the operating system name
 * in that order, because both are Provider<String> and only their position tells them apart.
 */
package com.garlaro.empikfoto.data.repository;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscountRepositoryImpl_Factory implements Factory<DiscountRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikAPIServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<String> apiVersionProvider;

  private final Provider<String> operatingSystemNameProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public DiscountRepositoryImpl_Factory(Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<UserSession> userSessionProvider, Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider, Provider<UserSettings> userSettingsProvider) {
    this.empikAPIServiceProvider = empikAPIServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.operatingSystemNameProvider = operatingSystemNameProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  // Each call builds a new repository; no instance is cached in this factory.
  @Override
  public DiscountRepositoryImpl get() {
    return newInstance(empikAPIServiceProvider.get(), userSessionProvider.get(), apiVersionProvider.get(), operatingSystemNameProvider.get(), userSettingsProvider.get());
  }

  // Same as the constructor, and the argument order must match it.
  public static DiscountRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<UserSession> userSessionProvider, Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider, Provider<UserSettings> userSettingsProvider) {
    return new DiscountRepositoryImpl_Factory(empikAPIServiceProvider, userSessionProvider, apiVersionProvider, operatingSystemNameProvider, userSettingsProvider);
  }

  // Skips the providers, so callers build the repository directly from resolved values given in
  // constructor order.
  public static DiscountRepositoryImpl newInstance(EmpikMainAPIService empikAPIService,
      UserSession userSession, String apiVersion, String operatingSystemName,
      UserSettings userSettings) {
    return new DiscountRepositoryImpl(empikAPIService, userSession, apiVersion, operatingSystemName, userSettings);
  }
}
