/*
 * Holds one Provider per EditBookPresenter field and, on each injectMembers call, asks every
 * provider for a value and assigns it. create and the constructor do the same thing. The static
 * inject methods set a single field from a value the caller already has, without going through a
 * provider.
 */
package com.garlaro.empikfoto.ui.book.edit;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for EditBookPresenter; it writes the package-private fields directly,
 * so the field names and visibility in the presenter must stay in step with it.
 */
public final class EditBookPresenter_MembersInjector
    implements MembersInjector<EditBookPresenter> {
  /**
   * Providers rather than values are stored, so get runs again on every injection.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<SettingsStorage> mSettingsStorageProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  public EditBookPresenter_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<SettingsStorage> mSettingsStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
  }

  public static MembersInjector<EditBookPresenter> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<SettingsStorage> mSettingsStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider) {
    return new EditBookPresenter_MembersInjector(
        mUserStorageProvider,
        mSettingsStorageProvider,
        mBasketStorageProvider);
  }

  @Override
  public void injectMembers(EditBookPresenter instance) {
    // Whether get returns a new or a shared instance depends on the binding behind each provider,
    // not on this class.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mSettingsStorage = mSettingsStorageProvider.get();
    instance.mBasketStorage = mBasketStorageProvider.get();
  }

  /**
   * Sets only this field and leaves the other two as they are.
   */
  public static void injectMUserStorage(
      EditBookPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMSettingsStorage(
      EditBookPresenter instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }

  public static void injectMBasketStorage(
      EditBookPresenter instance, BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }
}
