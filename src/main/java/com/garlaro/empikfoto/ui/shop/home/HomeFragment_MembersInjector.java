/*
 * Sets HomeFragment's mNavigator from a Provider when injectMembers is called. A static setter
 * also lets other code assign the field directly.
 */
package com.garlaro.empikfoto.ui.shop.home;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public HomeFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Navigator> mNavigatorProvider) {
    return new HomeFragment_MembersInjector(mNavigatorProvider);}

  @Override
  public void injectMembers(HomeFragment instance) {
    // get() runs on each injection, so each fragment receives whatever the provider returns at
    // that moment.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(HomeFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
