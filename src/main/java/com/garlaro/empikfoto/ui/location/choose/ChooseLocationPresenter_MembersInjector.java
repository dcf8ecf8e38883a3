/*
 * Fills the presenter's four injected fields from providers given at construction. injectMembers
 * asks each provider for a value on every call and assigns the fields in a fixed order: location
 * use case, shipping use case, user settings, settings storage. The static inject methods do one
 * plain field assignment each, so they can also be called on their own.
 */
package com.garlaro.empikfoto.ui.location.choose;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.LocationUseCase;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLocationPresenter_MembersInjector implements MembersInjector<ChooseLocationPresenter> {
  private final Provider<LocationUseCase> mLocationUseCaseProvider;

  private final Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<SettingsStorage> mSettingsStorageProvider;

  /**
   * The four providers are held, not resolved. Nothing is fetched until injectMembers runs, so
   * each injection may get new or shared instances depending on how each provider is scoped.
   */
  public ChooseLocationPresenter_MembersInjector(
      Provider<LocationUseCase> mLocationUseCaseProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
    this.mLocationUseCaseProvider = mLocationUseCaseProvider;
    this.mShippingMethodUseCaseProvider = mShippingMethodUseCaseProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
  }

  /**
   * The presenter must be built first, because this only assigns its package-visible fields. A
   * failing provider stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(ChooseLocationPresenter instance) {
    injectMLocationUseCase(instance, mLocationUseCaseProvider.get());
    injectMShippingMethodUseCase(instance, mShippingMethodUseCaseProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
  }

  /**
   * Factory that does the same as the constructor; it keeps the providers' argument order, which
   * must match the constructor's.
   */
  public static MembersInjector<ChooseLocationPresenter> create(
      Provider<LocationUseCase> mLocationUseCaseProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
      return new ChooseLocationPresenter_MembersInjector(mLocationUseCaseProvider, mShippingMethodUseCaseProvider, mUserSettingsProvider, mSettingsStorageProvider);
  }

  /**
   * Each static setter writes the value as given, without null checks, so a null provider result
   * would leave the field null.
   */
  public static void injectMLocationUseCase(ChooseLocationPresenter instance, LocationUseCase mLocationUseCase) {
    instance.mLocationUseCase = mLocationUseCase;
  }

  public static void injectMShippingMethodUseCase(ChooseLocationPresenter instance, ShippingMethodUseCase mShippingMethodUseCase) {
    instance.mShippingMethodUseCase = mShippingMethodUseCase;
  }

  public static void injectMUserSettings(ChooseLocationPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static void injectMSettingsStorage(ChooseLocationPresenter instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }
}
