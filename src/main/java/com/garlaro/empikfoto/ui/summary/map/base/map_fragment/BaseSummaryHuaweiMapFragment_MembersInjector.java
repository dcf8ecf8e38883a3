/*
 * Fills a map fragment's navigator field from a provider. The static injectMNavigator lets another
 * injector set that field without creating this object.
 */
package com.garlaro.empikfoto.ui.summary.map.base.map_fragment;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSummaryHuaweiMapFragment_MembersInjector<P extends BaseSummaryMapPresenter> implements MembersInjector<BaseSummaryHuaweiMapFragment<P>> {
  private final Provider<Navigator> mNavigatorProvider;

  public BaseSummaryHuaweiMapFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static <P extends BaseSummaryMapPresenter> MembersInjector<BaseSummaryHuaweiMapFragment<P>> create(
      Provider<Navigator> mNavigatorProvider) {
    return new BaseSummaryHuaweiMapFragment_MembersInjector<P>(mNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseSummaryHuaweiMapFragment<P> instance) {
    // The provider is queried once per injected fragment.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static <P extends BaseSummaryMapPresenter> void injectMNavigator(
      BaseSummaryHuaweiMapFragment<P> instance, Navigator mNavigator) {
    // Writes the protected field directly, which works because this class is in the fragment's
    // package.
    instance.mNavigator = mNavigator;
  }
}
