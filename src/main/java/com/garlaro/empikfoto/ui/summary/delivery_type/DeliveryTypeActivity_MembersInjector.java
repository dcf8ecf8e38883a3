/*
 * Dagger members injector for DeliveryTypeActivity. Its only injected value is the user settings
 * field declared in BaseActivity, so injectMembers fills that field through the base injector with
 * a value from the single provider.
 */
package com.garlaro.empikfoto.ui.summary.delivery_type;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryTypeActivity_MembersInjector implements MembersInjector<DeliveryTypeActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  public DeliveryTypeActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static MembersInjector<DeliveryTypeActivity> create(
      Provider<UserSettings> mUserSettingsProvider) {
    return new DeliveryTypeActivity_MembersInjector(mUserSettingsProvider);
  }

  @Override
  public void injectMembers(DeliveryTypeActivity instance) {
    // A value is pulled from the provider on each injection.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
  }
}
