/*
 * Sets the fragment's navigator field from a provider, asking the provider afresh on every
 * injectMembers call.
 */
package com.garlaro.empikfoto.ui.auth.finish_registration;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishRegistrationFragment_MembersInjector
    implements MembersInjector<FinishRegistrationFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public FinishRegistrationFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<FinishRegistrationFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new FinishRegistrationFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(FinishRegistrationFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Static setter used by injectMembers, also usable with a navigator obtained without a provider.
   */
  public static void injectMNavigator(FinishRegistrationFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
