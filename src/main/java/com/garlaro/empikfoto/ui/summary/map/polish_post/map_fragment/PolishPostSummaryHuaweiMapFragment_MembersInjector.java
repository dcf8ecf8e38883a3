/*
 * Supplies the fragment's Navigator by taking an instance from the Provider and handing it to the
 * base fragment's injector method, which sets mNavigator.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment;

import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryHuaweiMapFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolishPostSummaryHuaweiMapFragment_MembersInjector implements MembersInjector<PolishPostSummaryHuaweiMapFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public PolishPostSummaryHuaweiMapFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<PolishPostSummaryHuaweiMapFragment> create(Provider<Navigator> mNavigatorProvider) {
    return new PolishPostSummaryHuaweiMapFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(PolishPostSummaryHuaweiMapFragment instance) {
    // The provider is asked for a Navigator on every injection, so whether fragments share one
    // instance depends on how the provider is bound.
    BaseSummaryHuaweiMapFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
  }
}
