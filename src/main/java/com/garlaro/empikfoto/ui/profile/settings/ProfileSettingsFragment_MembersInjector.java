/*
 * Fills the Navigator field of ProfileSettingsFragment from a Provider; injectMembers asks the
 * provider for an instance on each call and hands it to injectMNavigator, which writes the field
 * directly, so mNavigator must stay non-private.
 */
package com.garlaro.empikfoto.ui.profile.settings;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public ProfileSettingsFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {  
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ProfileSettingsFragment> create(Provider<Navigator> mNavigatorProvider) {  
      return new ProfileSettingsFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsFragment instance) {  
    // Because get() runs per injection, the provider's scoping decides whether fragments share one
    // Navigator.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(ProfileSettingsFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
