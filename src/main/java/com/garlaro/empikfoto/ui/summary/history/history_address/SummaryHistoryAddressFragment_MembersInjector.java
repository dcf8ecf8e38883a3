/*
 * Supplies the fragment's Navigator field through Dagger: the MembersInjector holds a Provider,
 * and each injectMembers call takes a Navigator from it and writes it into the fragment through
 * the static injectMNavigator.
 */
package com.garlaro.empikfoto.ui.summary.history.history_address;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryHistoryAddressFragment_MembersInjector implements MembersInjector<SummaryHistoryAddressFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public SummaryHistoryAddressFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<SummaryHistoryAddressFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new SummaryHistoryAddressFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(SummaryHistoryAddressFragment instance) {
    // get() is called once per injection, so whether fragments share one Navigator depends on how
    // the provider's binding is scoped.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(SummaryHistoryAddressFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
