/*
 * Sets the list fragment's Navigator field from a provider, calling get() once per injectMembers
 * call.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.list_fragment;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpikSummaryListFragment_MembersInjector implements MembersInjector<EmpikSummaryListFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public EmpikSummaryListFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<EmpikSummaryListFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new EmpikSummaryListFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(EmpikSummaryListFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class has to share the fragment's package.
   */
  public static void injectMNavigator(EmpikSummaryListFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
