/*
 * Dagger members injector for DeliveryTypePresenter. The constructor keeps one Provider per
 * injected field. injectMembers pulls a value from each provider and writes it through the static
 * setters, first the shipping-method use case and then the user settings. Both fields are declared
 * in the presenter itself, so no base injector is called.
 */
package com.garlaro.empikfoto.ui.summary.delivery_type;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryTypePresenter_MembersInjector implements MembersInjector<DeliveryTypePresenter> {
  private final Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  public DeliveryTypePresenter_MembersInjector(
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    this.mShippingMethodUseCaseProvider = mShippingMethodUseCaseProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static MembersInjector<DeliveryTypePresenter> create(
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    // The providers must be passed in the same order as the fields they feed.
    return new DeliveryTypePresenter_MembersInjector(mShippingMethodUseCaseProvider, mUserSettingsProvider);
  }

  @Override
  public void injectMembers(DeliveryTypePresenter instance) {
    injectMShippingMethodUseCase(instance, mShippingMethodUseCaseProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  /**
   * The setters assign the fields directly, so those presenter fields must stay non-private.
   */
  public static void injectMShippingMethodUseCase(DeliveryTypePresenter instance,
      ShippingMethodUseCase mShippingMethodUseCase) {
    instance.mShippingMethodUseCase = mShippingMethodUseCase;
  }

  public static void injectMUserSettings(DeliveryTypePresenter instance,
      UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
