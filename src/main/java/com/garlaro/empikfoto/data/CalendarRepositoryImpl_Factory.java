/*
 * Dagger factory that builds a new CalendarRepositoryImpl on every get() from three providers: the
 * main API service, the @Named apiVersion string and user settings. The static create wraps the
 * providers, and newInstance builds one from values already at hand. get() keeps no instance, so
 * any singleton reuse has to come from the component that holds this factory.
 */
package com.garlaro.empikfoto.data;

import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarRepositoryImpl_Factory implements Factory<CalendarRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikAPIServiceProvider;

  private final Provider<String> apiVersionProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public CalendarRepositoryImpl_Factory(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<String> apiVersionProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.empikAPIServiceProvider = empikAPIServiceProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public CalendarRepositoryImpl get() {
    // The providers are queried in constructor parameter order, one call each, every time an
    // instance is built.
    return new CalendarRepositoryImpl(
        empikAPIServiceProvider.get(), apiVersionProvider.get(), userSettingsProvider.get());
  }

  public static CalendarRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<String> apiVersionProvider,
      Provider<UserSettings> userSettingsProvider) {
    return new CalendarRepositoryImpl_Factory(
        empikAPIServiceProvider, apiVersionProvider, userSettingsProvider);
  }

  public static CalendarRepositoryImpl newInstance(
      EmpikMainAPIService empikAPIService, String apiVersion, UserSettings userSettings) {
    return new CalendarRepositoryImpl(empikAPIService, apiVersion, userSettings);
  }
}
