/*
 * Fills InstagramPhotosFragment's mSettingsStorage and mNavigator, taking one value from each of
 * the two providers per injectMembers call. The static helpers assign the fields directly and can
 * be used alone.
 */
package com.garlaro.empikfoto.ui.photos.instagram;

import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramPhotosFragment_MembersInjector implements MembersInjector<InstagramPhotosFragment> {
  private final Provider<SettingsStorage> mSettingsStorageProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public InstagramPhotosFragment_MembersInjector(
      Provider<SettingsStorage> mSettingsStorageProvider, Provider<Navigator> mNavigatorProvider) {
    this.mSettingsStorageProvider = mSettingsStorageProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<InstagramPhotosFragment> create(
      Provider<SettingsStorage> mSettingsStorageProvider, Provider<Navigator> mNavigatorProvider) {
    return new InstagramPhotosFragment_MembersInjector(mSettingsStorageProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(InstagramPhotosFragment instance) {
    // Settings storage is assigned before the navigator; neither assignment reads the other field.
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Direct assignment reaches the package-private and protected fields because this class shares
   * the fragment's package.
   */
  public static void injectMSettingsStorage(
      InstagramPhotosFragment instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }

  public static void injectMNavigator(
      InstagramPhotosFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
