/*
 * Fills the three injected fields of GooglePhotosFragment. The constructor and create only store
 * providers; injectMembers reads each provider when it is called and assigns the account provider,
 * settings storage and navigator in that order. The static inject methods each write a single
 * field and can be called on their own.
 */
package com.garlaro.empikfoto.ui.photos.google;

import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooglePhotosFragment_MembersInjector implements MembersInjector<GooglePhotosFragment> {
  /**
   * Supplies the fragment's GoogleAccountProvider field.
   */
  private final Provider<GoogleAccountProvider> mGoogleAccountProvider;

  private final Provider<SettingsStorage> mSettingsStorageProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public GooglePhotosFragment_MembersInjector(
      Provider<GoogleAccountProvider> mGoogleAccountProvider,
      Provider<SettingsStorage> mSettingsStorageProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mGoogleAccountProvider = mGoogleAccountProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public void injectMembers(GooglePhotosFragment instance) {
    // Values are fetched from the providers on each call, so whether instances are shared depends
    // on how those providers are scoped.
    injectMGoogleAccountProvider(instance, mGoogleAccountProvider.get());
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static MembersInjector<GooglePhotosFragment> create(
      Provider<GoogleAccountProvider> mGoogleAccountProvider,
      Provider<SettingsStorage> mSettingsStorageProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new GooglePhotosFragment_MembersInjector(
        mGoogleAccountProvider, mSettingsStorageProvider, mNavigatorProvider);
  }

  /**
   * Writes the package-private field directly, which works because this class shares the
   * fragment's package.
   */
  public static void injectMGoogleAccountProvider(
      GooglePhotosFragment instance, GoogleAccountProvider mGoogleAccountProvider) {
    instance.mGoogleAccountProvider = mGoogleAccountProvider;
  }

  public static void injectMSettingsStorage(
      GooglePhotosFragment instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }

  /**
   * mNavigator is protected and reachable here through the same package.
   */
  public static void injectMNavigator(GooglePhotosFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
