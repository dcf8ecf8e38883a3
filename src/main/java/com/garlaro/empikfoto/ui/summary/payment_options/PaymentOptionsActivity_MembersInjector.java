/*
 * Keeps the providers passed to create. Whenever injectMembers runs, it asks each provider for a
 * value and assigns it straight to the activity, so a second call replaces both fields.
 */
package com.garlaro.empikfoto.ui.summary.payment_options;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the UserSettings member declared by BaseActivity, then the Navigator field declared here.
 */
public final class PaymentOptionsActivity_MembersInjector implements MembersInjector<PaymentOptionsActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public PaymentOptionsActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<PaymentOptionsActivity> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new PaymentOptionsActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(PaymentOptionsActivity instance) {
    // Goes through BaseActivity's injector because that field is inherited.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class shares the activity's
   * package.
   */
  public static void injectMNavigator(PaymentOptionsActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
