/*
 * Sets the profile fragment's navigator from a provider. injectMembers reads the provider once per
 * call and delegates to the static setter.
 */
package com.garlaro.empikfoto.ui.profile.main;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileMainFragment_MembersInjector implements MembersInjector<ProfileMainFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public ProfileMainFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ProfileMainFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new ProfileMainFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(ProfileMainFragment instance) {
    // Every call asks the provider afresh, so the instance received depends on the provider's
    // scope.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(
      ProfileMainFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
