/*
 * Sets the navigator field of a photo-gift fragment from a provider: injectMembers fetches one
 * Navigator and passes it to the static injectMNavigator, which writes the field directly and can
 * also be called by the injectors of subclasses.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentPhotoGift_MembersInjector
    implements MembersInjector<BaseFragmentPhotoGift> {
  private final Provider<Navigator> mNavigatorProvider;

  public BaseFragmentPhotoGift_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<BaseFragmentPhotoGift> create(
      Provider<Navigator> mNavigatorProvider) {
    return new BaseFragmentPhotoGift_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseFragmentPhotoGift instance) {
    // Provider.get() runs on every injection, so instances share one navigator only if the
    // provider returns the same object.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(
      BaseFragmentPhotoGift instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
