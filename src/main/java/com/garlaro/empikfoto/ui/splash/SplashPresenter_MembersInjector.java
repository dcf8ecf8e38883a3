/*
 * Supplies SplashPresenter's four dependencies: the shipping and location use cases, user settings
 * and settings storage. The constructor or create keeps the providers. injectMembers then draws
 * one value from each per call, in a fixed order, and writes it through the static setters
 * straight into the presenter's package-visible fields. Injection has to finish before a request
 * starts, because the request factories read the use cases when they run.
 */
package com.garlaro.empikfoto.ui.splash;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.LocationUseCase;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector
    implements MembersInjector<SplashPresenter> {
  private final Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<SettingsStorage> mSettingsStorageProvider;

  private final Provider<LocationUseCase> mLocationUseCaseProvider;

  /**
   * Providers are kept, not invoked, so values are fetched only at injection time.
   */
  public SplashPresenter_MembersInjector(
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<SettingsStorage> mSettingsStorageProvider,
      Provider<LocationUseCase> mLocationUseCaseProvider) {
    this.mShippingMethodUseCaseProvider = mShippingMethodUseCaseProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
    this.mLocationUseCaseProvider = mLocationUseCaseProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<SettingsStorage> mSettingsStorageProvider,
      Provider<LocationUseCase> mLocationUseCaseProvider) {
    return new SplashPresenter_MembersInjector(
        mShippingMethodUseCaseProvider,
        mUserSettingsProvider,
        mSettingsStorageProvider,
        mLocationUseCaseProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // Order: shipping use case, user settings, settings storage, location use case; each get runs
    // once per injected presenter.
    injectMShippingMethodUseCase(instance, mShippingMethodUseCaseProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
    injectMLocationUseCase(instance, mLocationUseCaseProvider.get());
  }

  /**
   * Each static setter lets a caller that holds a ready value set one field without a provider.
   */
  public static void injectMShippingMethodUseCase(
      SplashPresenter instance, ShippingMethodUseCase mShippingMethodUseCase) {
    instance.mShippingMethodUseCase = mShippingMethodUseCase;
  }

  public static void injectMUserSettings(
      SplashPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static void injectMSettingsStorage(
      SplashPresenter instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }

  public static void injectMLocationUseCase(
      SplashPresenter instance, LocationUseCase mLocationUseCase) {
    instance.mLocationUseCase = mLocationUseCase;
  }
}
