/*
 * Supplies the fragment's Navigator through a Dagger Provider. Each injectMembers call asks the
 * provider once and writes the result into the package-visible field.
 */
package com.garlaro.empikfoto.ui.profile.orders;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileOrdersFragment_MembersInjector implements MembersInjector<ProfileOrdersFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public ProfileOrdersFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ProfileOrdersFragment> create(Provider<Navigator> mNavigatorProvider) {
    return new ProfileOrdersFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(ProfileOrdersFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Static, so the field can be set from a Navigator directly without going through a Provider.
   */
  public static void injectMNavigator(ProfileOrdersFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
