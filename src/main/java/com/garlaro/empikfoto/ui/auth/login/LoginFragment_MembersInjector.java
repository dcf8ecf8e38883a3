/*
 * Dagger members injector for LoginFragment: it keeps one Provider for each injected field and, in
 * injectMembers, asks each for an object and writes it straight into the fragment's non-private
 * field. The navigator is set first, then the Google and then the Facebook account provider. The
 * static inject methods each set a single field and can be called on their own.
 */
package com.garlaro.empikfoto.ui.auth.login;

import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookAccountProvider;
import com.garlaro.empikfoto.ui.photos.google.GoogleAccountProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<GoogleAccountProvider> mGoogleAccountProvider;

  private final Provider<FacebookAccountProvider> mFacebookAccountProvider;

  public LoginFragment_MembersInjector(
      Provider<Navigator> mNavigatorProvider,
      Provider<GoogleAccountProvider> mGoogleAccountProvider,
      Provider<FacebookAccountProvider> mFacebookAccountProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mGoogleAccountProvider = mGoogleAccountProvider;
    this.mFacebookAccountProvider = mFacebookAccountProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<Navigator> mNavigatorProvider,
      Provider<GoogleAccountProvider> mGoogleAccountProvider,
      Provider<FacebookAccountProvider> mFacebookAccountProvider) {
    return new LoginFragment_MembersInjector(
        mNavigatorProvider, mGoogleAccountProvider, mFacebookAccountProvider);
  }

  /**
   * If a provider throws while building its object, the fields written before it stay set and the
   * later ones stay as they were.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    // Each get may return a new or a shared object, as the component's scope for that binding
    // decides.
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMGoogleAccountProvider(instance, mGoogleAccountProvider.get());
    injectMFacebookAccountProvider(instance, mFacebookAccountProvider.get());
  }

  public static void injectMNavigator(LoginFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMGoogleAccountProvider(
      LoginFragment instance, GoogleAccountProvider mGoogleAccountProvider) {
    instance.mGoogleAccountProvider = mGoogleAccountProvider;
  }

  public static void injectMFacebookAccountProvider(
      LoginFragment instance, FacebookAccountProvider mFacebookAccountProvider) {
    instance.mFacebookAccountProvider = mFacebookAccountProvider;
  }
}
