/*
 * Assigns the fragment's mNavigator and mUserSettings fields from two Dagger providers.
 */
package com.garlaro.empikfoto.ui.profile.orders.details;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileOrderDetailsFragment_MembersInjector implements MembersInjector<ProfileOrderDetailsFragment> {
  /**
   * Providers are held rather than values, so each injection takes whatever instance the provider
   * supplies at that moment.
   */
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  public ProfileOrderDetailsFragment_MembersInjector(
      Provider<Navigator> mNavigatorProvider, Provider<UserSettings> mUserSettingsProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static MembersInjector<ProfileOrderDetailsFragment> create(
      Provider<Navigator> mNavigatorProvider, Provider<UserSettings> mUserSettingsProvider) {
    return new ProfileOrderDetailsFragment_MembersInjector(mNavigatorProvider, mUserSettingsProvider);
  }

  @Override
  public void injectMembers(ProfileOrderDetailsFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  /**
   * Static setters assign one field each and need no injector instance.
   */
  public static void injectMNavigator(ProfileOrderDetailsFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMUserSettings(ProfileOrderDetailsFragment instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
