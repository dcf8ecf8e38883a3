/*
 * Dagger members injector that fills RegisterFragment's three injected fields: the navigator and
 * the Google and Facebook account providers. Each injectMembers call takes a fresh value from
 * every provider and assigns them in a fixed order: navigator, then Google, then Facebook. The
 * static create factory and constructor only store the providers. The per-field static methods
 * write the non-private fields directly, so component code can also set a single field without an
 * injector instance.
 */
package com.garlaro.empikfoto.ui.auth.register;

import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookAccountProvider;
import com.garlaro.empikfoto.ui.photos.google.GoogleAccountProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<GoogleAccountProvider> mGoogleAccountProvider;

  private final Provider<FacebookAccountProvider> mFacebookAccountProvider;

  public RegisterFragment_MembersInjector(
      Provider<Navigator> mNavigatorProvider,
      Provider<GoogleAccountProvider> mGoogleAccountProvider,
      Provider<FacebookAccountProvider> mFacebookAccountProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mGoogleAccountProvider = mGoogleAccountProvider;
    this.mFacebookAccountProvider = mFacebookAccountProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<Navigator> mNavigatorProvider,
      Provider<GoogleAccountProvider> mGoogleAccountProvider,
      Provider<FacebookAccountProvider> mFacebookAccountProvider) {
    return new RegisterFragment_MembersInjector(
        mNavigatorProvider, mGoogleAccountProvider, mFacebookAccountProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // A provider may return a new instance on every get, so each injectMembers call assigns
    // whatever the three providers return at that moment.
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMGoogleAccountProvider(instance, mGoogleAccountProvider.get());
    injectMFacebookAccountProvider(instance, mFacebookAccountProvider.get());
  }

  /**
   * Direct field assignment like this is why the injected fields in RegisterFragment are not
   * private.
   */
  public static void injectMNavigator(RegisterFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMGoogleAccountProvider(
      RegisterFragment instance, GoogleAccountProvider mGoogleAccountProvider) {
    instance.mGoogleAccountProvider = mGoogleAccountProvider;
  }

  public static void injectMFacebookAccountProvider(
      RegisterFragment instance, FacebookAccountProvider mFacebookAccountProvider) {
    instance.mFacebookAccountProvider = mFacebookAccountProvider;
  }
}
