/*
 * Supplies ConfirmBookFragment's Navigator from a Dagger provider. create only stores the
 * provider, and each injectMembers call fetches one Navigator and writes it straight into the
 * fragment's package-visible field through injectMNavigator.
 */
package com.garlaro.empikfoto.ui.book.confirm;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmBookFragment_MembersInjector implements MembersInjector<ConfirmBookFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public ConfirmBookFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ConfirmBookFragment> create(Provider<Navigator> mNavigatorProvider) {
    return new ConfirmBookFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(ConfirmBookFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(ConfirmBookFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
