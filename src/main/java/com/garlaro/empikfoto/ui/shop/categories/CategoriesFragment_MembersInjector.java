/*
 * Fills CategoriesFragment's mNavigator from a Dagger provider: injectMembers gets one Navigator
 * per call and passes it to the static setter, which writes the package-visible field directly.
 * CategoriesFragment requests injection in onCreate, before its views are created.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public CategoriesFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<CategoriesFragment> create(Provider<Navigator> mNavigatorProvider) {
    return new CategoriesFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(CategoriesFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
