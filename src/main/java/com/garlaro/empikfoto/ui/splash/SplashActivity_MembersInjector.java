/*
 * Supplies SplashActivity's navigator and the user settings field it inherits. injectMembers takes
 * one value from each provider per call: user settings go through the base activity's static
 * setter, then the navigator is written directly to its package-visible field.
 */
package com.garlaro.empikfoto.ui.splash;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public SplashActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    return new SplashActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The inherited field is set first, through the base class's setter rather than one defined
    // here.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(
      SplashActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
