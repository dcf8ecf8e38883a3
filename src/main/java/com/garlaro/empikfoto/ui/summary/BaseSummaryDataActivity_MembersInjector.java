/*
 * Dagger members injector for BaseSummaryDataActivity; it injects only the UserSettings field,
 * delegating to BaseActivity's injector.
 */
package com.garlaro.empikfoto.ui.summary;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSummaryDataActivity_MembersInjector<P extends BaseSummaryDataPresenter>
    implements MembersInjector<BaseSummaryDataActivity<P>> {
  private final Provider<UserSettings> mUserSettingsProvider;

  public BaseSummaryDataActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static <P extends BaseSummaryDataPresenter> MembersInjector<BaseSummaryDataActivity<P>>
      create(Provider<UserSettings> mUserSettingsProvider) {
    return new BaseSummaryDataActivity_MembersInjector<P>(mUserSettingsProvider);
  }

  @Override
  public void injectMembers(BaseSummaryDataActivity<P> instance) {
    // get() is called on every injection, so whether activities share one instance depends on how
    // the provider is bound.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
  }
  
}
