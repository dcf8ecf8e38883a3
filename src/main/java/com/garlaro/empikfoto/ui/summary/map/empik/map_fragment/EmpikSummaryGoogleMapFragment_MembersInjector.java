/*
 * Injects the Navigator into the map fragment. On each injectMembers call it fetches an instance
 * from the provider and writes it through the base fragment's injector, since the field lives in
 * the base class. None of the subclass's own fields are injected.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.map_fragment;

import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryGoogleMapFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpikSummaryGoogleMapFragment_MembersInjector implements MembersInjector<EmpikSummaryGoogleMapFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public EmpikSummaryGoogleMapFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {  
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<EmpikSummaryGoogleMapFragment> create(Provider<Navigator> mNavigatorProvider) {
      return new EmpikSummaryGoogleMapFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(EmpikSummaryGoogleMapFragment instance) {  
    BaseSummaryGoogleMapFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
  }

}
