/*
 * Injects LocationActivity's fields with Dagger. injectMembers takes a UserSettings from its
 * provider and hands it to the BaseActivity injector, then takes a Navigator and assigns it to
 * mNavigator. Each call calls get on both providers once, so whether instances are shared depends
 * on how the providers are scoped.
 */
package com.garlaro.empikfoto.ui.location;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public LocationActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    return new LocationActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-visible and this class
   * shares its package.
   */
  public static void injectMNavigator(LocationActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
