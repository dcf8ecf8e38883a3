/*
 * Supplies the delivery-address activity's injected fields: UserSettings through the base-activity
 * injector and Navigator directly into mNavigator. Each provider is asked for a value on every
 * injectMembers call, so the instance received depends on the provider's scope.
 */
package com.garlaro.empikfoto.ui.summary.delivery_address;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryDeliveryAddressActivity_MembersInjector implements MembersInjector<SummaryDeliveryAddressActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public SummaryDeliveryAddressActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<SummaryDeliveryAddressActivity> create(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    return new SummaryDeliveryAddressActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(SummaryDeliveryAddressActivity instance) {
    // Base-class fields are set before this class's own field.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(SummaryDeliveryAddressActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
