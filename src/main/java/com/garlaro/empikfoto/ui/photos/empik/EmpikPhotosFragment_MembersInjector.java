/*
 * Fills the fragment's two injected fields from providers. injectMembers asks each provider for a
 * value on every call: the Navigator first, then the SettingsStorage. The static inject methods
 * write one field each, so either field can be set on its own.
 */
package com.garlaro.empikfoto.ui.photos.empik;

import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpikPhotosFragment_MembersInjector implements MembersInjector<EmpikPhotosFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<SettingsStorage> mSettingsStorageProvider;

  public EmpikPhotosFragment_MembersInjector(Provider<Navigator> mNavigatorProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
  }

  @Override
  public void injectMembers(EmpikPhotosFragment instance) {
    // The values go straight into the fields, which are package-visible, so this class must stay
    // in the fragment's package.
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
  }

  public static MembersInjector<EmpikPhotosFragment> create(Provider<Navigator> mNavigatorProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
    return new EmpikPhotosFragment_MembersInjector(mNavigatorProvider, mSettingsStorageProvider);
  }

  public static void injectMNavigator(
      EmpikPhotosFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMSettingsStorage(
      EmpikPhotosFragment instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }
}
