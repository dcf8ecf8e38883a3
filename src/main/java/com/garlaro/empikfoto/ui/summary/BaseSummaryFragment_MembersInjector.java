/*
 * Dagger members injector for BaseSummaryFragment that sets mNavigator from a provider on each
 * injectMembers call; injectMNavigator can also set the field directly.
 */
package com.garlaro.empikfoto.ui.summary;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSummaryFragment_MembersInjector<P extends BaseSummaryPresenter>
    implements MembersInjector<BaseSummaryFragment<P>> {
  private final Provider<Navigator> mNavigatorProvider;

  public BaseSummaryFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static <P extends BaseSummaryPresenter> MembersInjector<BaseSummaryFragment<P>> create(
      Provider<Navigator> mNavigatorProvider) {
    return new BaseSummaryFragment_MembersInjector<P>(mNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseSummaryFragment<P> instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static <P extends BaseSummaryPresenter> void injectMNavigator(
      BaseSummaryFragment<P> instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
