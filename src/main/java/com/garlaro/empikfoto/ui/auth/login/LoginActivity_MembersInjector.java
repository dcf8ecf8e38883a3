/*
 * Fills LoginActivity's injected fields from two Dagger Providers. The mUserSettings field
 * declared in BaseActivity is set through BaseActivity_MembersInjector, and mNavigator is set
 * through this class's own static setter. Each injectMembers call takes a get from each provider,
 * and the base-class field is set first.
 */
package com.garlaro.empikfoto.ui.auth.login;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;
  private final Provider<Navigator> mNavigatorProvider;

  public LoginActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {  
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
      return new LoginActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Being static, this can set the field from a ready value without a provider. It writes the
   * package-private field directly, which Java allows only from the same package.
   */
  public static void injectMNavigator(LoginActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
