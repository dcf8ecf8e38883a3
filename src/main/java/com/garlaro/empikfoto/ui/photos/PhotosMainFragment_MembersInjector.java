/*
 * Sets PhotosMainFragment's Navigator from a Provider: injectMembers asks the provider for an
 * instance on each call and passes it to the static injectMNavigator, which writes the
 * package-visible field directly.
 */
package com.garlaro.empikfoto.ui.photos;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotosMainFragment_MembersInjector implements MembersInjector<PhotosMainFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public PhotosMainFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public void injectMembers(PhotosMainFragment instance) {
    // Each call takes a fresh get() from the provider; whether that is a new Navigator depends on
    // the provider's scope.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static MembersInjector<PhotosMainFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new PhotosMainFragment_MembersInjector(mNavigatorProvider);
  }

  public static void injectMNavigator(PhotosMainFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
