/*
 * Sets the fragment's navigator from a Provider. The fragment triggers this through its
 * component's inject call in onCreate. injectMembers asks the provider on every call, and
 * injectNavigator sets an existing navigator directly.
 */
package com.garlaro.empikfoto.ui.shop.product.phone_case;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds a single provider, and each injection asks it for a navigator.
 */
public final class PhoneCaseFragment_MembersInjector implements MembersInjector<PhoneCaseFragment> {
  private final Provider<Navigator> navigatorProvider;

  public PhoneCaseFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PhoneCaseFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new PhoneCaseFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PhoneCaseFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(PhoneCaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
