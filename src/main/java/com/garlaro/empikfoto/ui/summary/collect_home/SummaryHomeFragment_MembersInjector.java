/*
 * Supplies a SummaryHomeFragment with its navigator. Each injectMembers call takes a value from
 * the provider and stores it through the base summary fragment's injector, so the mNavigator used
 * by the click handlers is set.
 */
package com.garlaro.empikfoto.ui.summary.collect_home;

import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.summary.BaseSummaryFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryHomeFragment_MembersInjector implements MembersInjector<SummaryHomeFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public SummaryHomeFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<SummaryHomeFragment> create(Provider<Navigator> mNavigatorProvider) {
    return new SummaryHomeFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(SummaryHomeFragment instance) {
    BaseSummaryFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
  }
}
