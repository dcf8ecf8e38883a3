/*
 * Fills RateDialogFragment's two injected fields from providers. Each call to injectMembers takes
 * one value from each provider and assigns it through the static setters, which can also be called
 * on their own.
 */
package com.garlaro.empikfoto.ui.shop.rate_dialog;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateDialogFragment_MembersInjector implements MembersInjector<RateDialogFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  public RateDialogFragment_MembersInjector(Provider<Navigator> mNavigatorProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static MembersInjector<RateDialogFragment> create(
      Provider<Navigator> mNavigatorProvider, Provider<UserSettings> mUserSettingsProvider) {
    return new RateDialogFragment_MembersInjector(mNavigatorProvider, mUserSettingsProvider);
  }

  @Override
  public void injectMembers(RateDialogFragment instance) {
    // The navigator is set before the user settings. The providers are asked again on every call,
    // so whether two fragments share an instance depends on how the providers are scoped.
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  public static void injectMNavigator(RateDialogFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMUserSettings(RateDialogFragment instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
