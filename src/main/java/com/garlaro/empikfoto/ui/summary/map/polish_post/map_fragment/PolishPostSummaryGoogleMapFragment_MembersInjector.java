/*
 * Injects the Navigator into the fragment for Dagger. A Provider is held, and each injectMembers
 * call takes one instance from it and sets it through the base fragment's injector, which owns the
 * mNavigator field.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment;

import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryGoogleMapFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolishPostSummaryGoogleMapFragment_MembersInjector
    implements MembersInjector<PolishPostSummaryGoogleMapFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public PolishPostSummaryGoogleMapFragment_MembersInjector(
      Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<PolishPostSummaryGoogleMapFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new PolishPostSummaryGoogleMapFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(PolishPostSummaryGoogleMapFragment instance) {
    // Only the inherited Navigator is injected, since this fragment declares no injected fields of
    // its own.
    BaseSummaryGoogleMapFragment_MembersInjector.injectMNavigator(instance,
        mNavigatorProvider.get());
  }
}
