/*
 * Fills BasketPresenter's ten @Inject fields from javax.inject Providers. The constructor, or
 * create, takes the providers once in a fixed order; injectMembers then calls get on each in turn
 * and writes the result through a public static setter per field. Whether repeated injections
 * share objects depends on each provider's scope, not on this class. Only the injected fields are
 * written: mBasketDiscountItem and the requests set up in onCreate are left alone.
 */
package com.garlaro.empikfoto.ui.basket;

import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.domain.repository.AppVersionRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.domain.usecases.BasketUseCase;
import com.garlaro.empikfoto.domain.usecases.LocationUseCase;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the basket presenter's injected fields, one fresh value from each provider per call.
 */
public final class BasketPresenter_MembersInjector implements MembersInjector<BasketPresenter> {
  /**
   * One provider per injected field, final and kept for the injector's lifetime; they are only
   * read in injectMembers.
   */
  private final Provider<BasketUseCase> mBasketUseCaseProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<LocationUseCase> mLocationUseCaseProvider;

  private final Provider<AppVersionRepository> mAppVersionRepositoryProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider;

  private final Provider<GooglePhotosRepository> mGooglePhotosRepositoryProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  /**
   * Every parameter has a different type, so passing the providers in the wrong order fails to
   * compile rather than injecting the wrong object.
   */
  public BasketPresenter_MembersInjector(
      Provider<BasketUseCase> mBasketUseCaseProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<LocationUseCase> mLocationUseCaseProvider,
      Provider<AppVersionRepository> mAppVersionRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<GooglePhotosRepository> mGooglePhotosRepositoryProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Providers are stored as given; none is asked for a value until injectMembers runs.
    this.mBasketUseCaseProvider = mBasketUseCaseProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mUserSessionProvider = mUserSessionProvider;
    this.mLocationUseCaseProvider = mLocationUseCaseProvider;
    this.mAppVersionRepositoryProvider = mAppVersionRepositoryProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mShippingMethodUseCaseProvider = mShippingMethodUseCaseProvider;
    this.mGooglePhotosRepositoryProvider = mGooglePhotosRepositoryProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  /**
   * Static factory that returns the interface type and forwards its arguments to the constructor
   * unchanged, in the same order.
   */
  public static MembersInjector<BasketPresenter> create(
      Provider<BasketUseCase> mBasketUseCaseProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<LocationUseCase> mLocationUseCaseProvider,
      Provider<AppVersionRepository> mAppVersionRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<GooglePhotosRepository> mGooglePhotosRepositoryProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new BasketPresenter_MembersInjector(mBasketUseCaseProvider, mBasketStorageProvider, mUserSessionProvider, mLocationUseCaseProvider, mAppVersionRepositoryProvider, mUserSettingsProvider, mProductsRepositoryProvider, mShippingMethodUseCaseProvider, mGooglePhotosRepositoryProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(BasketPresenter instance) {
    // Fields are set in declaration order, one get each; if a provider throws, the fields before
    // it are already set and those after it stay unset.
    injectMBasketUseCase(instance, mBasketUseCaseProvider.get());
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMUserSession(instance, mUserSessionProvider.get());
    injectMLocationUseCase(instance, mLocationUseCaseProvider.get());
    injectMAppVersionRepository(instance, mAppVersionRepositoryProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMShippingMethodUseCase(instance, mShippingMethodUseCaseProvider.get());
    injectMGooglePhotosRepository(instance, mGooglePhotosRepositoryProvider.get());
    // The presenter's request factories and forwarding methods read these fields without null
    // checks, so injection must finish before onCreate's requests are started or any forwarding
    // method is called.
    injectMUserStorage(instance, mUserStorageProvider.get());
  }

  /**
   * Each setter writes one package-private field directly, which is why this class sits in the
   * presenter's package; a setter can also be used alone to set or replace a single dependency.
   */
  public static void injectMBasketUseCase(BasketPresenter instance, BasketUseCase mBasketUseCase) {
    instance.mBasketUseCase = mBasketUseCase;
  }

  public static void injectMBasketStorage(BasketPresenter instance, BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMUserSession(BasketPresenter instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  public static void injectMLocationUseCase(BasketPresenter instance, LocationUseCase mLocationUseCase) {
    instance.mLocationUseCase = mLocationUseCase;
  }

  public static void injectMAppVersionRepository(BasketPresenter instance, AppVersionRepository mAppVersionRepository) {
    instance.mAppVersionRepository = mAppVersionRepository;
  }

  public static void injectMUserSettings(BasketPresenter instance, UserSettings mUserSettings) {
    // UserSettings is used both for the English language check and for storing the chosen location
    // and shipping methods.
    instance.mUserSettings = mUserSettings;
  }

  public static void injectMProductsRepository(BasketPresenter instance, ProductsRepository mProductsRepository) {
    instance.mProductsRepository = mProductsRepository;
  }

  public static void injectMShippingMethodUseCase(BasketPresenter instance, ShippingMethodUseCase mShippingMethodUseCase) {
    instance.mShippingMethodUseCase = mShippingMethodUseCase;
  }

  public static void injectMGooglePhotosRepository(BasketPresenter instance, GooglePhotosRepository mGooglePhotosRepository) {
    // connectGooglePhotosIfNeeded reads this repository before deciding anything, so it is needed
    // even when the basket holds no Google Photos pictures.
    instance.mGooglePhotosRepository = mGooglePhotosRepository;
  }

  public static void injectMUserStorage(BasketPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
