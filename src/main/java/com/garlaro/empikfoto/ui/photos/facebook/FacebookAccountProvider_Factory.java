/*
 * Dagger factory that builds a FacebookAccountProvider from a Fragment provider. get asks the
 * provider for a fragment on every call and returns a new instance each time, while newInstance
 * takes the fragment directly.
 */
package com.garlaro.empikfoto.ui.photos.facebook;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookAccountProvider_Factory implements Factory<FacebookAccountProvider> {
  private final Provider<Fragment> fragmentProvider;

  public FacebookAccountProvider_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FacebookAccountProvider get() {
    return newInstance(fragmentProvider.get());
  }

  public static FacebookAccountProvider_Factory create(Provider<Fragment> fragmentProvider) {
    return new FacebookAccountProvider_Factory(fragmentProvider);
  }

  public static FacebookAccountProvider newInstance(Fragment fragment) {
    return new FacebookAccountProvider(fragment);
  }
}
