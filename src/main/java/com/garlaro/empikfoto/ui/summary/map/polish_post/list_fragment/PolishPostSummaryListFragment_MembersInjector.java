/*
 * Sets the fragment's Navigator field from a Provider: injectMembers asks the provider for an
 * instance on each call and hands it to injectMNavigator, which assigns the package-private
 * mNavigator field directly.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.list_fragment;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolishPostSummaryListFragment_MembersInjector
    implements MembersInjector<PolishPostSummaryListFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public PolishPostSummaryListFragment_MembersInjector(
      Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<PolishPostSummaryListFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new PolishPostSummaryListFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(PolishPostSummaryListFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(PolishPostSummaryListFragment instance,
      Navigator mNavigator) {
    // A direct field write, which is why mNavigator cannot be private.
    instance.mNavigator = mNavigator;
  }
}
