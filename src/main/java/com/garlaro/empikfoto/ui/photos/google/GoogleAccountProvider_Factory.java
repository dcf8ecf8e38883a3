/*
 * Builds GoogleAccountProvider instances for Dagger from a Fragment provider and a UserSettings
 * provider. create only wraps the two providers, get reads both and calls the constructor, and
 * newInstance calls the constructor with values the caller already has.
 */
package com.garlaro.empikfoto.ui.photos.google;

import androidx.fragment.app.Fragment;

import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAccountProvider_Factory implements Factory<GoogleAccountProvider> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public GoogleAccountProvider_Factory(
      Provider<Fragment> fragmentProvider, Provider<UserSettings> userSettingsProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public GoogleAccountProvider get() {
    // Each call reads both providers again and builds a new instance, including a new
    // GoogleApiClient.
    return new GoogleAccountProvider(fragmentProvider.get(), userSettingsProvider.get());
  }

  public static GoogleAccountProvider_Factory create(
      Provider<Fragment> fragmentProvider, Provider<UserSettings> userSettingsProvider) {
    return new GoogleAccountProvider_Factory(fragmentProvider, userSettingsProvider);
  }

  /** Proxies {@link GoogleAccountProvider#GoogleAccountProvider(Fragment, UserSettings)}. */
  public static GoogleAccountProvider newInstance(
      Fragment fragment, UserSettings userSettings) {
    return new GoogleAccountProvider(fragment, userSettings);
  }
}
