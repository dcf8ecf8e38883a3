/*
 * Dagger members injector for BasePaymentPresenter: it holds a Provider of UserSettings and, on
 * each injectMembers call, takes a value from the provider and writes it straight into the
 * presenter's package-visible mUserSettings field.
 */
package com.garlaro.empikfoto.ui.widget;

import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePaymentPresenter_MembersInjector<ViewType> implements MembersInjector<BasePaymentPresenter<ViewType>> {
  private final Provider<UserSettings> mUserSettingsProvider;

  public BasePaymentPresenter_MembersInjector(Provider<UserSettings> mUserSettingsProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static <ViewType> MembersInjector<BasePaymentPresenter<ViewType>> create(Provider<UserSettings> mUserSettingsProvider) {
    return new BasePaymentPresenter_MembersInjector<ViewType>(mUserSettingsProvider);
  }

  @Override
  public void injectMembers(BasePaymentPresenter<ViewType> instance) {
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  /**
   * Static, so the field can also be set with a given value without going through a provider.
   */
  public static <ViewType> void injectMUserSettings(BasePaymentPresenter<ViewType> instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
