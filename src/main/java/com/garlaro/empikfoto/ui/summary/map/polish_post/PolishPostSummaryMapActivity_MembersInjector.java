/*
 * Injects the activity's UserSettings and Navigator through its base classes' injectors. The
 * activity declares no injected fields of its own, so injectMembers only delegates. mNavigator
 * must be set before the activity's map and list navigation methods run.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolishPostSummaryMapActivity_MembersInjector implements MembersInjector<PolishPostSummaryMapActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;
  private final Provider<Navigator> mNavigatorProvider;

  public PolishPostSummaryMapActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {  
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<PolishPostSummaryMapActivity> create(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {  
      return new PolishPostSummaryMapActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(PolishPostSummaryMapActivity instance) {  
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    // Both providers are called once per injection, so a fresh or shared Navigator depends on
    // their scoping.
    BaseSummaryMapActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
  }
}
