/*
 * Dagger members injector for the activity. It sets UserSettings through BaseActivity's injector
 * and sets Navigator directly on the protected field. Each injectMembers call reads both providers
 * once.
 */
package com.garlaro.empikfoto.ui.summary.map.base;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSummaryMapActivity_MembersInjector<P extends BaseSummaryMapActivityPresenter> implements MembersInjector<BaseSummaryMapActivity<P>> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public BaseSummaryMapActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {  
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static <P extends BaseSummaryMapActivityPresenter> MembersInjector<BaseSummaryMapActivity<P>> create(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {  
      return new BaseSummaryMapActivity_MembersInjector<P>(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseSummaryMapActivity<P> instance) {  
    // UserSettings belongs to BaseActivity, so that class's injector sets it.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    instance.mNavigator = mNavigatorProvider.get();
  }

  /**
   * Sets only mNavigator and leaves UserSettings as it is.
   */
  public static <P extends BaseSummaryMapActivityPresenter> void injectMNavigator(BaseSummaryMapActivity<P> instance, Navigator mNavigator) {  
    instance.mNavigator = mNavigator;
  }
}
