/*
 * Assigns the fragment's navigator field, fetching one navigator from the held provider on each
 * injectMembers call.
 */
package com.garlaro.empikfoto.ui.location.not_delivery;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsupportedLocationFragment_MembersInjector implements MembersInjector<UnsupportedLocationFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public UnsupportedLocationFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public void injectMembers(UnsupportedLocationFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Factory matching the constructor; the static injectMNavigator sets the field directly, with no
   * null check.
   */
  public static MembersInjector<UnsupportedLocationFragment> create(Provider<Navigator> mNavigatorProvider) {
      return new UnsupportedLocationFragment_MembersInjector(mNavigatorProvider);
  }

  public static void injectMNavigator(UnsupportedLocationFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
