/*
 * Fills the navigator and settings storage fields of a CollageFragment from Dagger providers.
 * injectMembers takes one value from each provider on every call, navigator first, and hands it to
 * a static setter that writes the field directly.
 */
package com.garlaro.empikfoto.ui.collage;

import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollageFragment_MembersInjector implements MembersInjector<CollageFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<SettingsStorage> mSettingsStorageProvider;

  public CollageFragment_MembersInjector(Provider<Navigator> mNavigatorProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
  }

  public static MembersInjector<CollageFragment> create(Provider<Navigator> mNavigatorProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
    return new CollageFragment_MembersInjector(mNavigatorProvider, mSettingsStorageProvider);
  }

  @Override
  public void injectMembers(CollageFragment instance) {
    // Each get() returns whatever the provider's scope gives, so two fragments may get the same or
    // different instances; nothing is cached here.
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
  }

  /**
   * Direct assignment works because the setter is in the fragment's package.
   */
  public static void injectMNavigator(CollageFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMSettingsStorage(CollageFragment instance,
      SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }
}
