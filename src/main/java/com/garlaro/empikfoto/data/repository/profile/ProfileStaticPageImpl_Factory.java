/*
 * Dagger factory that builds ProfileStaticPageImpl from four providers, either through get() on an
 * instance made by create() or directly through newInstance() with values already resolved.
 */
package com.garlaro.empikfoto.data.repository.profile;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileStaticPageImpl_Factory implements Factory<ProfileStaticPageImpl> {
  private final Provider<EmpikMainAPIService> mEmpikApiServiceProvider;

  /**
   * This and platformProvider are both Provider<String>, so only argument order tells them apart;
   * the constructor and create() take apiVersion before platform, matching the order
   * ProfileStaticPageImpl's constructor expects, and a swap would still compile.
   */
  private final Provider<String> apiVersionProvider;

  private final Provider<String> platformProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public ProfileStaticPageImpl_Factory(
      Provider<EmpikMainAPIService> mEmpikApiServiceProvider,
      Provider<String> apiVersionProvider,
      Provider<String> platformProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.mEmpikApiServiceProvider = mEmpikApiServiceProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.platformProvider = platformProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public ProfileStaticPageImpl get() {
    // Calls every provider's get() each time, so each call yields a new ProfileStaticPageImpl;
    // whether its dependencies are shared depends on how those providers are scoped.
    return new ProfileStaticPageImpl(
        mEmpikApiServiceProvider.get(),
        apiVersionProvider.get(),
        platformProvider.get(),
        userSettingsProvider.get());
  }

  public static ProfileStaticPageImpl_Factory create(
      Provider<EmpikMainAPIService> mEmpikApiServiceProvider,
      Provider<String> apiVersionProvider,
      Provider<String> platformProvider,
      Provider<UserSettings> userSettingsProvider) {
    return new ProfileStaticPageImpl_Factory(
      mEmpikApiServiceProvider,
      apiVersionProvider,
      platformProvider,
      userSettingsProvider);
  }

  /**
   * Skips providers entirely and passes the given values straight to the constructor in the same
   * order.
   */
  public static ProfileStaticPageImpl newInstance(
      EmpikMainAPIService mEmpikApiService,
      String apiVersion,
      String platform,
      UserSettings userSettings) {
    return new ProfileStaticPageImpl(
      mEmpikApiService,
      apiVersion,
      platform,
      userSettings);
  }
}
