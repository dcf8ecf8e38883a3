/*
 * Sets BaseActivity's mUserSettings field. injectMembers asks the provider for a value on each
 * call, while the static injectMUserSettings assigns a value the caller already has.
 */
package com.garlaro.empikfoto.ui.base;

import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

import nucleus.presenter.Presenter;

public final class BaseActivity_MembersInjector<P extends Presenter> implements MembersInjector<BaseActivity<P>> {
  private final Provider<UserSettings> mUserSettingsProvider;

  public BaseActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static <P extends Presenter> MembersInjector<BaseActivity<P>> create(
      Provider<UserSettings> mUserSettingsProvider) {
    return new BaseActivity_MembersInjector<P>(mUserSettingsProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  public static <P extends Presenter> void injectMUserSettings(BaseActivity<P> instance,
      UserSettings mUserSettings) {
    // Writes the package-private field directly, so this class must stay in BaseActivity's
    // package.
    instance.mUserSettings = mUserSettings;
  }
}
