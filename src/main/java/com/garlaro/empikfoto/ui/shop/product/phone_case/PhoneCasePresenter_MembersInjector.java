/*
 * Fills the six @Inject fields of PhoneCasePresenter for Dagger. It keeps one Provider per
 * dependency, and injectMembers pulls a fresh value from each provider and assigns it straight to
 * the presenter's field. The static inject methods set one field each, so a single dependency can
 * be assigned without the others. The fields are written directly, which works only while they
 * stay non-private and the injector stays in the presenter's package.
 */
package com.garlaro.empikfoto.ui.shop.product.phone_case;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCasePresenter_MembersInjector implements MembersInjector<PhoneCasePresenter> {
  /**
   * A provider is asked for a value only when injectMembers runs, not when the injector is built.
   */
  private final Provider<ProductsRepository> mProductsRepositoryProvider;
  private final Provider<UserSettings> mUserSettingsProvider;
  private final Provider<BasketStorage> mBasketStorageProvider;
  private final Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider;
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  public PhoneCasePresenter_MembersInjector(
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider) {
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mShippingMethodUseCaseProvider = mShippingMethodUseCaseProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking providers in the same order as
   * the fields.
   */
  public static MembersInjector<PhoneCasePresenter> create(
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider) {
    return new PhoneCasePresenter_MembersInjector(mProductsRepositoryProvider, mUserSettingsProvider, mBasketStorageProvider, mShippingMethodUseCaseProvider, mUserStorageProvider, mLocalStorageRepositoryProvider);
  }

  @Override
  public void injectMembers(PhoneCasePresenter instance) {
    // Fields are set in declaration order, one provider call each. A provider that throws leaves
    // the later fields unset.
    this.injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    this.injectMUserSettings(instance, mUserSettingsProvider.get());
    this.injectMBasketStorage(instance, mBasketStorageProvider.get());
    this.injectMShippingMethodUseCase(instance, mShippingMethodUseCaseProvider.get());
    this.injectMUserStorage(instance, mUserStorageProvider.get());
    this.injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
  }

  /**
   * Each setter assigns its argument as is and does no null check.
   */
  public static void injectMProductsRepository(PhoneCasePresenter instance,
      ProductsRepository mProductsRepository) {
    instance.mProductsRepository = mProductsRepository;
  }

  public static void injectMUserSettings(PhoneCasePresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static void injectMBasketStorage(PhoneCasePresenter instance,
      BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMShippingMethodUseCase(PhoneCasePresenter instance,
      ShippingMethodUseCase mShippingMethodUseCase) {
    instance.mShippingMethodUseCase = mShippingMethodUseCase;
  }

  public static void injectMUserStorage(PhoneCasePresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMLocalStorageRepository(PhoneCasePresenter instance,
      LocalStorageRepository mLocalStorageRepository) {
    instance.mLocalStorageRepository = mLocalStorageRepository;
  }
}
