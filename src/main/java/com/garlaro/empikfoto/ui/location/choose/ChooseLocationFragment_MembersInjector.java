/*
 * Injects ChooseLocationFragment's mNavigator with Dagger, calling the Navigator provider's get
 * once per injectMembers call and assigning the result straight to the field.
 */
package com.garlaro.empikfoto.ui.location.choose;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLocationFragment_MembersInjector
    implements MembersInjector<ChooseLocationFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public ChooseLocationFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ChooseLocationFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new ChooseLocationFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(ChooseLocationFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Writes the package-visible field directly, which works because this class shares the
   * fragment's package.
   */
  public static void injectMNavigator(ChooseLocationFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
