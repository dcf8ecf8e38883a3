/*
 * Sets the fragment's navigator field from a provider; each injectMembers call takes a fresh value
 * from the provider and assigns it.
 */
package com.garlaro.empikfoto.ui.collage.collage_type;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollageTypeFragment_MembersInjector implements MembersInjector<CollageTypeFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public CollageTypeFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<CollageTypeFragment> create(Provider<Navigator> mNavigatorProvider) {
    return new CollageTypeFragment_MembersInjector(mNavigatorProvider);}

  @Override
  public void injectMembers(CollageTypeFragment instance) {
    // The provider is queried on every injection, so what comes back depends on how the provider
    // scopes its value.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(CollageTypeFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
