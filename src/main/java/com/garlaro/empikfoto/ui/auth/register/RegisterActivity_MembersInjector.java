/*
 * Dagger members injector that fills RegisterActivity's injected fields. Each injectMembers call
 * takes one UserSettings and one Navigator from the providers given to the constructor or to
 * create. It hands UserSettings to the base activity's injector and sets the navigator field
 * itself.
 */
package com.garlaro.empikfoto.ui.auth.register;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public RegisterActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    return new RegisterActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Static so that component code can set this one field without building an injector; it writes
   * the non-private field directly.
   */
  public static void injectMNavigator(RegisterActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
