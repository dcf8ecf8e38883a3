/*
 * Injects the point-history fragment's Navigator: injectMembers takes one from the held Provider
 * and writes it to mNavigator through the static injectMNavigator, which can also be called on its
 * own.
 */
package com.garlaro.empikfoto.ui.summary.history.history_point;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryHistoryPointFragment_MembersInjector implements MembersInjector<SummaryHistoryPointFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public SummaryHistoryPointFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<SummaryHistoryPointFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new SummaryHistoryPointFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(SummaryHistoryPointFragment instance) {
    // Each call asks the provider again; the binding's scope decides whether the same Navigator
    // comes back.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(SummaryHistoryPointFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
