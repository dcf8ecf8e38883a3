/*
 * Sets ProfilePasswordFragment's package-private mNavigator field from a Navigator provider;
 * create wraps the provider, and injectMembers fetches one value per call and passes it to the
 * static setter.
 */
package com.garlaro.empikfoto.ui.profile.settings.password;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePasswordFragment_MembersInjector implements MembersInjector<ProfilePasswordFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public ProfilePasswordFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ProfilePasswordFragment> create(Provider<Navigator> mNavigatorProvider) {
    return new ProfilePasswordFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(ProfilePasswordFragment instance) {
    // Provider.get runs on each injection, so whether fragments share a Navigator depends on the
    // provider's scope.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(ProfilePasswordFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
