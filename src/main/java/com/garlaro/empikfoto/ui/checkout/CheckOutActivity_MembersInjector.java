/*
 * Fills CheckOutActivity's injected fields from two providers. injectMembers first sets the user
 * settings through the base activity's injector, then the navigator; each call takes values from
 * the providers. injectMNavigator is static, so the navigator field can also be set directly
 * without building an injector.
 */
package com.garlaro.empikfoto.ui.checkout;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOutActivity_MembersInjector implements MembersInjector<CheckOutActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public CheckOutActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<CheckOutActivity> create(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    return new CheckOutActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(CheckOutActivity instance) {
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(CheckOutActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
