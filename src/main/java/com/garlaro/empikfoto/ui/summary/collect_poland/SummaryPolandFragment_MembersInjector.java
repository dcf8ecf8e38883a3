/*
 * Fills a SummaryPolandFragment's dependencies. Its only input is a Navigator provider:
 * injectMembers takes one value from it on each call and passes it to the base summary fragment's
 * static setter. The field is written through the base summary fragment's setter, and no setter of
 * this class is used.
 */
package com.garlaro.empikfoto.ui.summary.collect_poland;

import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.summary.BaseSummaryFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryPolandFragment_MembersInjector implements MembersInjector<SummaryPolandFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public SummaryPolandFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<SummaryPolandFragment> create(Provider<Navigator> mNavigatorProvider) {
    return new SummaryPolandFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(SummaryPolandFragment instance) {
    BaseSummaryFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
  }
}
