/*
 * Sets the navigator field of a map fragment from a provider, getting a new value from the
 * provider on each injection.
 */
package com.garlaro.empikfoto.ui.summary.map.base.map_fragment;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSummaryGoogleMapFragment_MembersInjector<P extends BaseSummaryMapPresenter> implements MembersInjector<BaseSummaryGoogleMapFragment<P>> {
  private final Provider<Navigator> mNavigatorProvider;

  public BaseSummaryGoogleMapFragment_MembersInjector(
      Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static <P extends BaseSummaryMapPresenter> MembersInjector<BaseSummaryGoogleMapFragment<P>> create(
      Provider<Navigator> mNavigatorProvider) {
    return new BaseSummaryGoogleMapFragment_MembersInjector<P>(mNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseSummaryGoogleMapFragment<P> instance) {
    // Calls the provider on each injectMembers call, so the provider decides whether instances are
    // shared.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static <P extends BaseSummaryMapPresenter> void injectMNavigator(
      BaseSummaryGoogleMapFragment<P> instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
