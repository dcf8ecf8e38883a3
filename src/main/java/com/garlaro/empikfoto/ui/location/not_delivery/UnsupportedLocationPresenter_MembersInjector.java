/*
 * Assigns the presenter's user settings and settings storage from two held providers.
 * injectMembers fetches from each provider on every call, settings first, then storage. The static
 * setters assign one field each.
 */
package com.garlaro.empikfoto.ui.location.not_delivery;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsupportedLocationPresenter_MembersInjector implements MembersInjector<UnsupportedLocationPresenter> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<SettingsStorage> mSettingsStorageProvider;

  /**
   * Only references are kept here; values are fetched during injectMembers, so creating this does
   * not create either dependency.
   */
  public UnsupportedLocationPresenter_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
  }

  /**
   * The presenter must already exist. If the first provider fails, storage is never assigned.
   */
  @Override
  public void injectMembers(UnsupportedLocationPresenter instance) {
    injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
  }

  /**
   * The argument order of this factory matches the constructor, user settings before storage.
   */
  public static MembersInjector<UnsupportedLocationPresenter> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<SettingsStorage> mSettingsStorageProvider) {
      return new UnsupportedLocationPresenter_MembersInjector(mUserSettingsProvider, mSettingsStorageProvider);
  }

  /**
   * Plain assignment without checks, usable apart from injectMembers.
   */
  public static void injectMUserSettings(UnsupportedLocationPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static void injectMSettingsStorage(UnsupportedLocationPresenter instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }
}
