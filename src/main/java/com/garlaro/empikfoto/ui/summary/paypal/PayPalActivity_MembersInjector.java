/*
 * Keeps the two providers from create. On every injectMembers call, it asks each provider for a
 * value and writes it into the activity, using BaseActivity's own injector for the inherited
 * field.
 */
package com.garlaro.empikfoto.ui.summary.paypal;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the UserSettings member declared by BaseActivity, then the Navigator field declared here.
 */
public final class PayPalActivity_MembersInjector implements MembersInjector<PayPalActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public PayPalActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<PayPalActivity> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new PayPalActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(PayPalActivity instance) {
    // The superclass field is set first, then the Navigator that the finish paths use.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Writes the package-visible field directly; every finishActivityWithResult call in the activity
   * goes through it.
   */
  public static void injectMNavigator(PayPalActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
