/*
 * Fills FinishRegistrationActivity's injected fields from two providers: one for the user settings
 * field declared in BaseActivity and one for the navigator. Each injectMembers call asks both
 * providers again, so whether the same objects are shared depends on how the providers are scoped.
 */
package com.garlaro.empikfoto.ui.auth.finish_registration;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishRegistrationActivity_MembersInjector
    implements MembersInjector<FinishRegistrationActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public FinishRegistrationActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<FinishRegistrationActivity> create(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    return new FinishRegistrationActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  /**
   * The BaseActivity field is injected first, then this class's own navigator.
   */
  @Override
  public void injectMembers(FinishRegistrationActivity instance) {
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Static, so the navigator can be set on an instance by code that already holds one, without a
   * provider.
   */
  public static void injectMNavigator(FinishRegistrationActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
