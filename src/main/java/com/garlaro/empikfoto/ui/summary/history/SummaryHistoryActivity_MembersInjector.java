/*
 * Supplies SummaryHistoryActivity's injected fields from two providers. injectMembers first fills
 * the UserSettings field declared by BaseActivity through that class's injector, then this class's
 * navigator and UserSettings fields. The static inject methods can also set a single field without
 * going through injectMembers.
 */
package com.garlaro.empikfoto.ui.summary.history;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SummaryHistoryActivity_MembersInjector implements MembersInjector<SummaryHistoryActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;
  private final Provider<Navigator> mNavigatorProvider;

  public SummaryHistoryActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider,Provider<Navigator> mNavigatorProvider) {
          this.mUserSettingsProvider = mUserSettingsProvider;
          this.mNavigatorProvider = mNavigatorProvider;
        }

  public static MembersInjector<SummaryHistoryActivity> create(Provider<UserSettings> mUserSettingsProvider,Provider<Navigator> mNavigatorProvider) {
          return new SummaryHistoryActivity_MembersInjector(mUserSettingsProvider,mNavigatorProvider);
        }

  @Override
  public void injectMembers(SummaryHistoryActivity instance) {
    // The settings provider is asked twice, once here for the base class field and again below for
    // this class's field. Whether both calls return the same object depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  public static void injectMNavigator(SummaryHistoryActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMUserSettings(SummaryHistoryActivity instance,
      UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
