/*
 * Fills the fragment's two @Inject fields, Navigator and SettingsStorage, from Dagger providers.
 * injectMembers asks each provider for a value and assigns it through the matching static method.
 * Those static methods can also be called directly with ready instances, for example to set one
 * field alone. The fragment calls this through its component in onCreate, before any field is
 * read.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoCopyEditFragment_MembersInjector implements MembersInjector<PhotoCopyEditFragment> {
  private final Provider<Navigator> mNavigatorProvider;
  private final Provider<SettingsStorage> mSettingsStorageProvider;

  public PhotoCopyEditFragment_MembersInjector(Provider<Navigator> mNavigatorProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
  }

  public static MembersInjector<PhotoCopyEditFragment> create(Provider<Navigator> mNavigatorProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
    return new PhotoCopyEditFragment_MembersInjector(mNavigatorProvider, mSettingsStorageProvider);
  }

  /**
   * Each call asks the providers again, so whether the fragment gets a shared or a new Navigator
   * depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(PhotoCopyEditFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
  }

  public static void injectMNavigator(PhotoCopyEditFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMSettingsStorage(PhotoCopyEditFragment instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }
}
