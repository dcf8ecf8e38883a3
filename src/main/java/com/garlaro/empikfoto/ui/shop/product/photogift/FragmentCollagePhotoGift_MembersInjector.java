/*
 * Sets the navigator on a collage photo-gift fragment, getting one from the provider on each
 * injectMembers call.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCollagePhotoGift_MembersInjector
    implements MembersInjector<FragmentCollagePhotoGift> {
  private final Provider<Navigator> mNavigatorProvider;

  public FragmentCollagePhotoGift_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<FragmentCollagePhotoGift> create(
      Provider<Navigator> mNavigatorProvider) {
    return new FragmentCollagePhotoGift_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(FragmentCollagePhotoGift instance) {
    // The field is declared in the base fragment, so the base injector's static setter writes it;
    // no other member of this class is set here.
    BaseFragmentPhotoGift_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
  }
}
