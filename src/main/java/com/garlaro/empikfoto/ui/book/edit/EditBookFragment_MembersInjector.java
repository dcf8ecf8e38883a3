/*
 * Sets the fragment's navigator field from a Dagger provider. injectMembers asks the provider for
 * a Navigator on each call and stores it through injectMNavigator, which can also be called on its
 * own. onCreate relies on this through getFragmentComponent().inject(this) before any navigation
 * happens.
 */
package com.garlaro.empikfoto.ui.book.edit;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBookFragment_MembersInjector implements MembersInjector<EditBookFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public EditBookFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<EditBookFragment> create(Provider<Navigator> mNavigatorProvider) {
    return new EditBookFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(EditBookFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(EditBookFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
