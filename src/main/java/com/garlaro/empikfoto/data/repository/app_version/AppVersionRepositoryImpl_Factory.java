/*
 * Dagger factory that builds AppVersionRepositoryImpl from four providers, held in
 * constructor-argument order. get() pulls a fresh value from every provider and constructs a new
 * repository on each call, with no caching of its own. create() only wraps the providers.
 * newInstance() skips providers and calls the constructor directly with values the caller already
 * has.
 */
package com.garlaro.empikfoto.data.repository.app_version;

import android.content.Context;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionRepositoryImpl_Factory
    implements Factory<AppVersionRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<EmpikMainAPIService> empikAPIServiceProvider;

  /**
   * Must be the provider for the String qualified as operatingSystemName on the constructor,
   * because the type alone cannot tell it apart from other String bindings.
   */
  private final Provider<String> operatingSystemNameProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public AppVersionRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.contextProvider = contextProvider;
    this.empikAPIServiceProvider = empikAPIServiceProvider;
    this.operatingSystemNameProvider = operatingSystemNameProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public AppVersionRepositoryImpl get() {
    // Provider values are passed in the constructor's parameter order: context, API service,
    // operating system name, user settings.
    return new AppVersionRepositoryImpl(
        contextProvider.get(),
        empikAPIServiceProvider.get(),
        operatingSystemNameProvider.get(),
        userSettingsProvider.get());
  }

  public static AppVersionRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<UserSettings> userSettingsProvider) {
    return new AppVersionRepositoryImpl_Factory(
        contextProvider,
        empikAPIServiceProvider,
        operatingSystemNameProvider,
        userSettingsProvider);
  }

  /** Proxies {@link AppVersionRepositoryImpl#AppVersionRepositoryImpl}. */
  public static AppVersionRepositoryImpl newInstance(
      Context context,
      EmpikMainAPIService empikAPIService,
      String operatingSystemName,
      UserSettings userSettings) {
    return new AppVersionRepositoryImpl(
        context, empikAPIService, operatingSystemName, userSettings);
  }
}
