/*
 * Fills a ChangeOrderPresenter's user storage, basket storage and user settings fields from three
 * Dagger providers. The constructor and create only keep the providers. Nothing is fetched until
 * injectMembers runs, which calls get on each provider once, in that order, and passes each result
 * to a static helper that assigns the field directly. Because those helpers write the fields
 * themselves, ChangeOrderPresenter's fields must stay reachable from this package. The helpers can
 * also set one field alone.
 */
package com.garlaro.empikfoto.ui.book.change_order;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeOrderPresenter_MembersInjector implements MembersInjector<ChangeOrderPresenter> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  public ChangeOrderPresenter_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static MembersInjector<ChangeOrderPresenter> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    return new ChangeOrderPresenter_MembersInjector(
        mUserStorageProvider, mBasketStorageProvider, mUserSettingsProvider);
  }

  @Override
  public void injectMembers(ChangeOrderPresenter instance) {
    // Whether each get returns a fresh object or a shared one depends on how the binding is scoped
    // in the component, not on this class.
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  public static void injectMUserStorage(ChangeOrderPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMBasketStorage(
      ChangeOrderPresenter instance, BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMUserSettings(
      ChangeOrderPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
