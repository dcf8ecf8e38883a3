/*
 * Dagger members injector that fills the dependency fields of a BaseSummaryPresenter after it has
 * been constructed. It holds one Provider per dependency. injectMembers asks each provider for a
 * value and passes it to a static setter, one per field, which writes straight into the presenter.
 * The user settings are set twice: first through BasePaymentPresenter_MembersInjector, then
 * through this class's own setter. Nothing is cached here, so each injectMembers call takes
 * whatever the providers return at that moment, and whether those are shared instances depends on
 * how the providers are scoped.
 */
package com.garlaro.empikfoto.ui.summary;

import com.garlaro.empikfoto.domain.repository.AppVersionRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.OrdersRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.SummaryRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.ui.widget.BasePaymentPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The view type parameter only shapes the method signatures, so one injector serves presenters for
 * any BaseCreateOrderView; it is erased at runtime.
 */
public final class BaseSummaryPresenter_MembersInjector<ViewType extends BaseCreateOrderView>
    implements MembersInjector<BaseSummaryPresenter<ViewType>> {
  /**
   * Queried twice in each injectMembers call, once for each user settings setter.
   */
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<OrdersRepository> mOrderRepositoryProvider;

  private final Provider<SummaryRepository> mSummaryRepositoryProvider;

  private final Provider<AppVersionRepository> mAppVersionRepositoryProvider;

  private final Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<UserSession> mUserSessionProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so building the
   * injector creates no dependency.
   */
  public BaseSummaryPresenter_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<OrdersRepository> mOrderRepositoryProvider,
      Provider<SummaryRepository> mSummaryRepositoryProvider,
      Provider<AppVersionRepository> mAppVersionRepositoryProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSession> mUserSessionProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
    this.mSummaryRepositoryProvider = mSummaryRepositoryProvider;
    this.mAppVersionRepositoryProvider = mAppVersionRepositoryProvider;
    this.mShippingMethodUseCaseProvider = mShippingMethodUseCaseProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mUserSessionProvider = mUserSessionProvider;
  }

  /**
   * Static factory that passes the nine providers to the constructor in the same order.
   */
  public static <ViewType extends BaseCreateOrderView>
      MembersInjector<BaseSummaryPresenter<ViewType>> create(
          Provider<UserSettings> mUserSettingsProvider,
          Provider<OrdersRepository> mOrderRepositoryProvider,
          Provider<SummaryRepository> mSummaryRepositoryProvider,
          Provider<AppVersionRepository> mAppVersionRepositoryProvider,
          Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
          Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
          Provider<BasketStorage> mBasketStorageProvider,
          Provider<ProductsRepository> mProductsRepositoryProvider,
          Provider<UserSession> mUserSessionProvider) {
    return new BaseSummaryPresenter_MembersInjector<ViewType>(
        mUserSettingsProvider, mOrderRepositoryProvider,
            mSummaryRepositoryProvider, mAppVersionRepositoryProvider,
            mShippingMethodUseCaseProvider, mLocalStorageRepositoryProvider,
            mBasketStorageProvider, mProductsRepositoryProvider, mUserSessionProvider);
  }

  /**
   * Writes every field of an already constructed presenter. Calling it again replaces each field
   * with what the providers return at that time.
   */
  @Override
  public void injectMembers(BaseSummaryPresenter<ViewType> instance) {
    // The user settings provider is asked here for the superclass setter, and again below for this
    // class's setter, so its get() runs twice per injection.
    BasePaymentPresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMOrderRepository(instance, mOrderRepositoryProvider.get());
    injectMSummaryRepository(instance, mSummaryRepositoryProvider.get());
    injectMAppVersionRepository(instance, mAppVersionRepositoryProvider.get());
    // With an unscoped provider this may be a different instance from the one given to the
    // superclass setter. If both setters reach the same field, this later value is the one that
    // stays.
    injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMShippingMethodUseCase(instance, mShippingMethodUseCaseProvider.get());
    injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMUserSession(instance, mUserSessionProvider.get());
  }

  /**
   * Static, so other code can set this field without an injector instance. The direct assignment
   * needs the presenter field to be visible in this package, not private.
   */
  public static <ViewType extends BaseCreateOrderView>
      void injectMOrderRepository(BaseSummaryPresenter<ViewType> instance,
      OrdersRepository mOrderRepository) {
    instance.mOrderRepository = mOrderRepository;
  }

  public static <ViewType extends BaseCreateOrderView>
      void injectMSummaryRepository(BaseSummaryPresenter<ViewType> instance,
      SummaryRepository mSummaryRepository) {
    instance.mSummaryRepository = mSummaryRepository;
  }

  public static <ViewType extends BaseCreateOrderView>
      void injectMAppVersionRepository(BaseSummaryPresenter<ViewType> instance,
      AppVersionRepository mAppVersionRepository) {
    instance.mAppVersionRepository = mAppVersionRepository;
  }

  public static <ViewType extends BaseCreateOrderView>
      void injectMUserSettings(BaseSummaryPresenter<ViewType> instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static <ViewType extends BaseCreateOrderView>
      void injectMShippingMethodUseCase(BaseSummaryPresenter<ViewType> instance,
      ShippingMethodUseCase mShippingMethodUseCase) {
    instance.mShippingMethodUseCase = mShippingMethodUseCase;
  }

  public static <ViewType extends BaseCreateOrderView>
      void injectMLocalStorageRepository(BaseSummaryPresenter<ViewType> instance,
      LocalStorageRepository mLocalStorageRepository) {
    instance.mLocalStorageRepository = mLocalStorageRepository;
  }

  public static <ViewType extends BaseCreateOrderView>
      void injectMBasketStorage(BaseSummaryPresenter<ViewType> instance,
      BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static <ViewType extends BaseCreateOrderView>
      void injectMProductsRepository(BaseSummaryPresenter<ViewType> instance,
      ProductsRepository mProductsRepository) {
    instance.mProductsRepository = mProductsRepository;
  }

  public static <ViewType extends BaseCreateOrderView>
      void injectMUserSession(BaseSummaryPresenter<ViewType> instance,
      UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }
}
