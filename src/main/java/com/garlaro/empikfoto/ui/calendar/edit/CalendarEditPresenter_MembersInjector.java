/*
 * Fills the four injected fields of a CalendarEditPresenter from Dagger providers. The static
 * factory builds the injector from one provider per field. injectMembers then calls get() on each
 * provider in turn and assigns the result, so whether a field gets a fresh or a shared object
 * depends on how that provider is bound. The static per-field setters let a caller assign one
 * field directly, without any provider.
 */
package com.garlaro.empikfoto.ui.calendar.edit;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarEditPresenter_MembersInjector
    implements MembersInjector<CalendarEditPresenter> {
  /**
   * One provider per injected field, in the same order as the constructor parameters and the
   * presenter's fields.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<SettingsStorage> mSettingsStorageProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<ProductsRepository> mProductRepositoryProvider;

  public CalendarEditPresenter_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<SettingsStorage> mSettingsStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<ProductsRepository> mProductRepositoryProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mSettingsStorageProvider = mSettingsStorageProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mProductRepositoryProvider = mProductRepositoryProvider;
  }

  /**
   * Does the same as the constructor but returns the instance typed as a MembersInjector.
   */
  public static MembersInjector<CalendarEditPresenter> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<SettingsStorage> mSettingsStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<ProductsRepository> mProductRepositoryProvider) {
    return new CalendarEditPresenter_MembersInjector(
        mUserStorageProvider,
        mSettingsStorageProvider,
        mBasketStorageProvider,
        mProductRepositoryProvider);
  }

  /**
   * Overwrites all four fields on every call, so a second call replaces earlier values with
   * whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(CalendarEditPresenter instance) {
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mSettingsStorage = mSettingsStorageProvider.get();
    instance.mBasketStorage = mBasketStorageProvider.get();
    instance.mProductRepository = mProductRepositoryProvider.get();
  }

  /**
   * Sets only the user storage field and leaves the other three unchanged.
   */
  public static void injectMUserStorage(
      CalendarEditPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMSettingsStorage(
      CalendarEditPresenter instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }

  public static void injectMBasketStorage(
      CalendarEditPresenter instance, BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMProductRepository(
      CalendarEditPresenter instance, ProductsRepository mProductRepository) {
    instance.mProductRepository = mProductRepository;
  }
}
