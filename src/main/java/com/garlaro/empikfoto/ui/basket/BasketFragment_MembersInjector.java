/*
 * Dagger members injector for BasketFragment: it holds one Provider per injected field, and
 * injectMembers asks each for an object and writes it straight into the fragment's field, the
 * Google account provider first, then the navigator. The static inject methods each set one field
 * and can be used alone.
 */
package com.garlaro.empikfoto.ui.basket;

import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.photos.google.GoogleAccountProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the account provider and navigator of the basket fragment.
 */
public final class BasketFragment_MembersInjector implements MembersInjector<BasketFragment> {
  private final Provider<GoogleAccountProvider> mGoogleAccountProviderProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public BasketFragment_MembersInjector(
      Provider<GoogleAccountProvider> mGoogleAccountProviderProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mGoogleAccountProviderProvider = mGoogleAccountProviderProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<BasketFragment> create(
      Provider<GoogleAccountProvider> mGoogleAccountProviderProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new BasketFragment_MembersInjector(mGoogleAccountProviderProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(BasketFragment instance) {
    // Each get may return a new or a shared object, depending on the binding's scope in the
    // component; if one throws, fields set before it stay set.
    injectMGoogleAccountProvider(instance, mGoogleAccountProviderProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMGoogleAccountProvider(BasketFragment instance, GoogleAccountProvider mGoogleAccountProvider) {
    instance.mGoogleAccountProvider = mGoogleAccountProvider;
  }

  public static void injectMNavigator(BasketFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
