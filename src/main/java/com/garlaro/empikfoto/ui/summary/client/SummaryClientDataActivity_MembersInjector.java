/*
 * Dagger members injector for SummaryClientDataActivity. injectMembers sets the user settings
 * through the base activity injector, then the navigator through its own static setter. The
 * providers are only stored at construction and are queried again on every injection.
 */
package com.garlaro.empikfoto.ui.summary.client;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryClientDataActivity_MembersInjector
    implements MembersInjector<SummaryClientDataActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public SummaryClientDataActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<SummaryClientDataActivity> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new SummaryClientDataActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(SummaryClientDataActivity instance) {
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * A direct field write, so mNavigator must not be private. onValidationSuccess dereferences it.
   */
  public static void injectMNavigator(SummaryClientDataActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
