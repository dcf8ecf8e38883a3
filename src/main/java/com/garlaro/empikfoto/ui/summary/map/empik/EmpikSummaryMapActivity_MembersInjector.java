/*
 * Fills the map activity's injected fields from two providers: user settings through the base
 * activity injector and the navigator through the summary-map base injector. Each injectMembers
 * call asks both providers for a value with get(), and whether that returns the same object each
 * time depends on how the providers are scoped. create is a static factory that wraps the same two
 * providers.
 */
package com.garlaro.empikfoto.ui.summary.map.empik;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpikSummaryMapActivity_MembersInjector implements MembersInjector<EmpikSummaryMapActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;
  private final Provider<Navigator> mNavigatorProvider;

  public EmpikSummaryMapActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {  
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<EmpikSummaryMapActivity> create(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {  
    return new EmpikSummaryMapActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
   }

  @Override
  public void injectMembers(EmpikSummaryMapActivity instance) {  
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseSummaryMapActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
  }
}
