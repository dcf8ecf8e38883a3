/*
 * Gives ShopTransitionalFragment its Navigator through Dagger. injectMembers takes a Navigator
 * from the provider on each call and writes it into the package-visible field; the static
 * injectMNavigator does the same assignment for a given Navigator.
 */
package com.garlaro.empikfoto.ui.shop.transitional;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopTransitionalFragment_MembersInjector implements MembersInjector<ShopTransitionalFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public ShopTransitionalFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ShopTransitionalFragment> create(Provider<Navigator> mNavigatorProvider) {
      return new ShopTransitionalFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(ShopTransitionalFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(ShopTransitionalFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
