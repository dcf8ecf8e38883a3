/*
 * Dagger members injector for FacebookPhotosFragment. It holds one provider per injected field
 * and, on injectMembers, pulls a value from each and assigns it straight into the fragment's
 * fields. The static inject methods each set a single field and can be used alone.
 */
package com.garlaro.empikfoto.ui.photos.facebook;

import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookPhotosFragment_MembersInjector implements MembersInjector<FacebookPhotosFragment> {
  private final Provider<FacebookAccountProvider> mFacebookAccountProvider;

  private final Provider<SettingsStorage> mSettingsStorageProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public FacebookPhotosFragment_MembersInjector(Provider<FacebookAccountProvider> mFacebookAccountProvider, Provider<SettingsStorage> mSettingsStorageProvider, Provider<Navigator> mNavigatorProvider) {
    this.mFacebookAccountProvider = mFacebookAccountProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<FacebookPhotosFragment> create(Provider<FacebookAccountProvider> mFacebookAccountProvider, Provider<SettingsStorage> mSettingsStorageProvider, Provider<Navigator> mNavigatorProvider) {
    return new FacebookPhotosFragment_MembersInjector(mFacebookAccountProvider, mSettingsStorageProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(FacebookPhotosFragment instance) {
    // Each call asks every provider again, so whether the fragment gets shared or fresh objects
    // depends on how those bindings are scoped.
    injectMFacebookAccountProvider(instance, mFacebookAccountProvider.get());
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMFacebookAccountProvider(FacebookPhotosFragment instance, FacebookAccountProvider mFacebookAccountProvider) {
    // The assignment is direct, so these fields must stay visible to this package in the fragment.
    instance.mFacebookAccountProvider = mFacebookAccountProvider;
  }

  public static void injectMSettingsStorage(FacebookPhotosFragment instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }

  public static void injectMNavigator(FacebookPhotosFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
