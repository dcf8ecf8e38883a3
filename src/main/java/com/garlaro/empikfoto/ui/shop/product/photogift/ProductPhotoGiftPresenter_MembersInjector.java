/*
 * Fills the dependency fields of a ProductPhotoGiftPresenter under Dagger's MembersInjector
 * contract. The seven Provider objects are held from construction. injectMembers asks each one for
 * a value at that moment and hands the value to a matching static setter, which writes straight
 * into the presenter's field. The static setters can also be called on their own to set one field
 * at a time. Because Provider.get runs at injection time, what each call receives depends on how
 * those providers are scoped.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.RajawaliHelperRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductPhotoGiftPresenter_MembersInjector implements MembersInjector<ProductPhotoGiftPresenter> {
  /**
   * Providers are kept rather than their values, so nothing is resolved until injectMembers runs.
   * The same holds for the six provider fields below.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  private final Provider<RajawaliHelperRepository> mRajawaliHelperRepositoryProvider;

  private final Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider;

  /**
   * Only stores the providers and requests no value from any of them.
   */
  public ProductPhotoGiftPresenter_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<RajawaliHelperRepository> mRajawaliHelperRepositoryProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
    this.mRajawaliHelperRepositoryProvider = mRajawaliHelperRepositoryProvider;
    this.mShippingMethodUseCaseProvider = mShippingMethodUseCaseProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. It returns the
   * interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<ProductPhotoGiftPresenter> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<RajawaliHelperRepository> mRajawaliHelperRepositoryProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider) {
    return new ProductPhotoGiftPresenter_MembersInjector(
        mUserStorageProvider,
        mBasketStorageProvider,
        mProductsRepositoryProvider,
        mUserSettingsProvider,
        mLocalStorageRepositoryProvider,
        mRajawaliHelperRepositoryProvider,
        mShippingMethodUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductPhotoGiftPresenter instance) {
    // The get calls run one at a time in a fixed order, from user storage through the shipping use
    // case. If one provider throws, the fields set before it keep their new values and the fields
    // after it stay unchanged.
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    injectMRajawaliHelperRepository(instance, mRajawaliHelperRepositoryProvider.get());
    injectMShippingMethodUseCase(instance, mShippingMethodUseCaseProvider.get());
  }

  /**
   * Plain assignment with no null check, so passing null clears the field. The presenter's field
   * must be visible from this package for the write to compile.
   */
  public static void injectMUserStorage(
      ProductPhotoGiftPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMBasketStorage(
      ProductPhotoGiftPresenter instance, BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMProductsRepository(
      ProductPhotoGiftPresenter instance, ProductsRepository mProductsRepository) {
    instance.mProductsRepository = mProductsRepository;
  }

  public static void injectMUserSettings(
      ProductPhotoGiftPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static void injectMLocalStorageRepository(
      ProductPhotoGiftPresenter instance, LocalStorageRepository mLocalStorageRepository) {
    instance.mLocalStorageRepository = mLocalStorageRepository;
  }

  /**
   * Like every setter here, it touches only its own field and can be used alone.
   */
  public static void injectMRajawaliHelperRepository(
      ProductPhotoGiftPresenter instance, RajawaliHelperRepository mRajawaliHelperRepository) {
    instance.mRajawaliHelperRepository = mRajawaliHelperRepository;
  }

  public static void injectMShippingMethodUseCase(
      ProductPhotoGiftPresenter instance, ShippingMethodUseCase mShippingMethodUseCase) {
    instance.mShippingMethodUseCase = mShippingMethodUseCase;
  }
}
