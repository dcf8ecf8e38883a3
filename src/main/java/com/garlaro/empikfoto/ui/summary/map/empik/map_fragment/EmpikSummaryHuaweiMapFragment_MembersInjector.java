/*
 * Supplies the Navigator to a fragment instance, writing it through the base fragment's static
 * injector because the field is declared in the base class.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.map_fragment;

import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryHuaweiMapFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpikSummaryHuaweiMapFragment_MembersInjector
    implements MembersInjector<EmpikSummaryHuaweiMapFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  /**
   * Holds the provider rather than a value; get() is called on every injectMembers, so each
   * injection takes whatever the provider yields then.
   */
  public EmpikSummaryHuaweiMapFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<EmpikSummaryHuaweiMapFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new EmpikSummaryHuaweiMapFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(EmpikSummaryHuaweiMapFragment instance) {
    BaseSummaryHuaweiMapFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
  }
}
