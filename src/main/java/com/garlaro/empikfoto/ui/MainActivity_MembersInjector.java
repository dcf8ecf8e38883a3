/*
 * Injects MainActivity's two fields. mUserSettings is declared in BaseActivity and set through
 * BaseActivity's injector, while mNavigator is set here. injectMembers asks each provider once per
 * call, base field first.
 */
package com.garlaro.empikfoto.ui;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public MainActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    return new MainActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Writes the package-visible mNavigator field directly, so that field cannot become private.
   */
  public static void injectMNavigator(
      MainActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
