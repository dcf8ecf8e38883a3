/*
 * Fills the five repository and settings fields of a ConfirmBookPresenter from Dagger providers.
 * The providers are captured at construction and read only inside injectMembers, which calls get
 * on each one once, in declaration order, and passes the result to the matching static helper.
 * Each helper writes its field directly, so the presenter's fields must stay non-private and in
 * this package. The helpers also let a single field be set alone.
 */
package com.garlaro.empikfoto.ui.book.confirm;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmBookPresenter_MembersInjector implements MembersInjector<ConfirmBookPresenter> {
  /**
   * There is one provider for each injected presenter field. They are final and never replaced, so
   * every injection through this object draws from the same five sources.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  public ConfirmBookPresenter_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static MembersInjector<ConfirmBookPresenter> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    return new ConfirmBookPresenter_MembersInjector(
        mUserStorageProvider,
        mBasketStorageProvider,
        mLocalStorageRepositoryProvider,
        mProductsRepositoryProvider,
        mUserSettingsProvider);
  }

  @Override
  public void injectMembers(ConfirmBookPresenter instance) {
    // No provider is read before this call, so each call fetches values again; whether those are
    // new objects or shared ones depends on how each binding is scoped.
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  public static void injectMUserStorage(ConfirmBookPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMBasketStorage(ConfirmBookPresenter instance, BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  /**
   * Sets only the repository the presenter uses to save, load and delete its stored basket item;
   * each other field has its own helper.
   */
  public static void injectMLocalStorageRepository(ConfirmBookPresenter instance,
      LocalStorageRepository mLocalStorageRepository) {
    instance.mLocalStorageRepository = mLocalStorageRepository;
  }

  public static void injectMProductsRepository(ConfirmBookPresenter instance,
      ProductsRepository mProductsRepository) {
    instance.mProductsRepository = mProductsRepository;
  }

  public static void injectMUserSettings(ConfirmBookPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
