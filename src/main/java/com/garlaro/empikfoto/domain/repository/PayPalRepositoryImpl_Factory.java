/*
 * Dagger factory for PayPalRepositoryImpl that holds providers for the API service, the user
 * settings and the API version string. get pulls one value from each provider per call, in
 * constructor order, and builds a new instance through newInstance. create only wraps the three
 * providers.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.data.EmpikMainAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPalRepositoryImpl_Factory implements Factory<PayPalRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikMainAPIServiceProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<String> apiVersionProvider;

  public PayPalRepositoryImpl_Factory(Provider<EmpikMainAPIService> empikMainAPIServiceProvider,
      Provider<UserSettings> userSettingsProvider, Provider<String> apiVersionProvider) {
    this.empikMainAPIServiceProvider = empikMainAPIServiceProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.apiVersionProvider = apiVersionProvider;
  }

  @Override
  public PayPalRepositoryImpl get() {
    return newInstance(empikMainAPIServiceProvider.get(), userSettingsProvider.get(), apiVersionProvider.get());
  }

  public static PayPalRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikMainAPIServiceProvider,
      Provider<UserSettings> userSettingsProvider, Provider<String> apiVersionProvider) {
    return new PayPalRepositoryImpl_Factory(empikMainAPIServiceProvider, userSettingsProvider, apiVersionProvider);
  }

  public static PayPalRepositoryImpl newInstance(EmpikMainAPIService empikMainAPIService,
      UserSettings userSettings, String apiVersion) {
    return new PayPalRepositoryImpl(empikMainAPIService, userSettings, apiVersion);
  }
}
