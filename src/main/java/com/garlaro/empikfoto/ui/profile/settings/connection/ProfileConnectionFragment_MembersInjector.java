/*
 * Dagger members injector that fills ProfileConnectionFragment's Facebook account provider, Google
 * account provider and navigator fields, using three providers kept since construction. Each
 * injectMembers call asks every provider for a value and passes it to a static setter. Those
 * setters can also be called alone to set a single field. They write the fragment's fields
 * directly, so those fields must stay visible to this package.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookAccountProvider;
import com.garlaro.empikfoto.ui.photos.google.GoogleAccountProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileConnectionFragment_MembersInjector implements MembersInjector<ProfileConnectionFragment> {
  private final Provider<FacebookAccountProvider> mFacebookAccountProvider;

  private final Provider<GoogleAccountProvider> mGoogleAccountProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public ProfileConnectionFragment_MembersInjector(
      Provider<FacebookAccountProvider> mFacebookAccountProvider,
      Provider<GoogleAccountProvider> mGoogleAccountProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mFacebookAccountProvider = mFacebookAccountProvider;
    this.mGoogleAccountProvider = mGoogleAccountProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  /**
   * Only wraps the three providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ProfileConnectionFragment> create(
      Provider<FacebookAccountProvider> mFacebookAccountProvider,
      Provider<GoogleAccountProvider> mGoogleAccountProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new ProfileConnectionFragment_MembersInjector(
        mFacebookAccountProvider, mGoogleAccountProvider, mNavigatorProvider);
  }

  /**
   * Both account providers are bound to this fragment, so each is taken fresh for every injection.
   */
  @Override
  public void injectMembers(ProfileConnectionFragment instance) {
    // Fields are set in the order Facebook, Google, navigator. A provider that throws leaves the
    // fields after it unset.
    injectMFacebookAccountProvider(instance, mFacebookAccountProvider.get());
    injectMGoogleAccountProvider(instance, mGoogleAccountProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMFacebookAccountProvider(
      ProfileConnectionFragment instance, FacebookAccountProvider mFacebookAccountProvider) {
    instance.mFacebookAccountProvider = mFacebookAccountProvider;
  }

  public static void injectMGoogleAccountProvider(
      ProfileConnectionFragment instance, GoogleAccountProvider mGoogleAccountProvider) {
    instance.mGoogleAccountProvider = mGoogleAccountProvider;
  }

  /**
   * Overwrites any navigator already present, so injecting the same fragment twice replaces all
   * three fields.
   */
  public static void injectMNavigator(ProfileConnectionFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
