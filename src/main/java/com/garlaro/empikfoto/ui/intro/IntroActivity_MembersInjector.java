/*
 * Fills an IntroActivity's injected fields from two providers. The base activity's user settings
 * field goes through BaseActivity_MembersInjector, and the Navigator goes into the activity's own
 * field. Each injectMembers call takes one value from each provider.
 */
package com.garlaro.empikfoto.ui.intro;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;
  private final Provider<Navigator> mNavigatorProvider;

  public IntroActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<IntroActivity> create(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    return new IntroActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // The base class field first, then the Navigator that onCreate passes to the pager adapter.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(IntroActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
