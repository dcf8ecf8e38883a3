/*
 * Sets the fragment's two injected fields, Navigator and SettingsStorage, from providers.
 * injectMembers calls get() on each provider at injection time, so the instances received depend
 * on how those providers are scoped. The static inject methods assign the fields directly, which
 * works because the fields are package-private and this class shares the fragment's package.
 */
package com.garlaro.empikfoto.ui.book.change_order;

import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeOrderFragment_MembersInjector
    implements MembersInjector<ChangeOrderFragment> {
  private final Provider<Navigator> mNavigatorProvider;
  private final Provider<SettingsStorage> mSettingsStorageProvider;

  public ChangeOrderFragment_MembersInjector(
      Provider<Navigator> mNavigatorProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
  }

  public static MembersInjector<ChangeOrderFragment> create(
      Provider<Navigator> mNavigatorProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
    return new ChangeOrderFragment_MembersInjector(mNavigatorProvider, mSettingsStorageProvider);
  }

  @Override
  public void injectMembers(ChangeOrderFragment instance) {
    // Navigator is set first, then settings storage, and neither assignment reads the other.
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
  }

  public static void injectMNavigator(ChangeOrderFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMSettingsStorage(ChangeOrderFragment instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }
}
