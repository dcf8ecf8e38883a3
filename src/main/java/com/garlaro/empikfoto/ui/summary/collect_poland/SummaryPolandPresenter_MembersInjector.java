/*
 * Sets every injected field of a SummaryPolandPresenter from ten providers, walking down the class
 * chain. The payment presenter's field is set first, then nine fields of the base summary
 * presenter, then this class's two fields. Each field is written by a static setter owned by the
 * class that declares it, so injectors for other classes can reuse those setters. The UserSettings
 * provider feeds three same-named fields, one per class level. get() is called separately for
 * each, so whether the three share one instance depends on how that provider is scoped.
 */
package com.garlaro.empikfoto.ui.summary.collect_poland;

import com.garlaro.empikfoto.domain.repository.AppVersionRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.OrdersRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.SummaryRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.domain.usecases.SummaryUseCase;
import com.garlaro.empikfoto.ui.summary.BaseSummaryPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.widget.BasePaymentPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryPolandPresenter_MembersInjector implements MembersInjector<SummaryPolandPresenter> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<OrdersRepository> mOrderRepositoryProvider;

  private final Provider<SummaryRepository> mSummaryRepositoryProvider;

  private final Provider<AppVersionRepository> mAppVersionRepositoryProvider;

  private final Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<SummaryUseCase> mSummaryUseCaseProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so no dependency is built
   * until injectMembers runs. The arguments must keep the same order as in create.
   */
  public SummaryPolandPresenter_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<OrdersRepository> mOrderRepositoryProvider,
      Provider<SummaryRepository> mSummaryRepositoryProvider,
      Provider<AppVersionRepository> mAppVersionRepositoryProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<SummaryUseCase> mSummaryUseCaseProvider) {  
    this.mUserSettingsProvider = mUserSettingsProvider;  
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;  
    this.mSummaryRepositoryProvider = mSummaryRepositoryProvider;  
    this.mAppVersionRepositoryProvider = mAppVersionRepositoryProvider;  
    this.mShippingMethodUseCaseProvider = mShippingMethodUseCaseProvider;  
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;  
    this.mBasketStorageProvider = mBasketStorageProvider;  
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;  
    this.mUserSessionProvider = mUserSessionProvider;  
    this.mSummaryUseCaseProvider = mSummaryUseCaseProvider;
  }

  /**
   * This static factory adds nothing beyond the constructor: it takes the same ten providers in
   * the same order and passes them straight through.
   */
  public static MembersInjector<SummaryPolandPresenter> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<OrdersRepository> mOrderRepositoryProvider,
      Provider<SummaryRepository> mSummaryRepositoryProvider,
      Provider<AppVersionRepository> mAppVersionRepositoryProvider,
      Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<SummaryUseCase> mSummaryUseCaseProvider) {
    return new SummaryPolandPresenter_MembersInjector(mUserSettingsProvider, mOrderRepositoryProvider, mSummaryRepositoryProvider, mAppVersionRepositoryProvider, mShippingMethodUseCaseProvider, mLocalStorageRepositoryProvider, mBasketStorageProvider, mProductsRepositoryProvider, mUserSessionProvider, mSummaryUseCaseProvider);
  }

  /**
   * Each call pulls fresh values from every provider, so injecting the same presenter twice
   * replaces all eleven fields.
   */
  @Override
  public void injectMembers(SummaryPolandPresenter instance) {
    // This sets the payment presenter's own mUserSettings. The same provider later fills the
    // same-named fields declared by the base summary presenter and by this class.
    BasePaymentPresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMOrderRepository(instance, mOrderRepositoryProvider.get());
    // The presenter's collection point restartable reads the repository set here when it calls
    // getCollectionPoints.
    BaseSummaryPresenter_MembersInjector.injectMSummaryRepository(instance, mSummaryRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMAppVersionRepository(instance, mAppVersionRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMShippingMethodUseCase(instance, mShippingMethodUseCaseProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMBasketStorage(instance, mBasketStorageProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMUserSession(instance, mUserSessionProvider.get());
    // This class's own fields go last. mSummaryUseCase backs the restriction check restartable.
    injectMSummaryUseCase(instance, mSummaryUseCaseProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  /**
   * Public and static, so an injector for any subclass can fill this class's fields the same way
   * this injector fills its parents' fields.
   */
  public static void injectMSummaryUseCase(SummaryPolandPresenter instance, SummaryUseCase mSummaryUseCase) {
    instance.mSummaryUseCase = mSummaryUseCase;
  }

  /**
   * This writes the field declared in SummaryPolandPresenter. By Java field hiding, that field
   * hides the same-named fields of its base classes when code accesses it through this type.
   */
  public static void injectMUserSettings(SummaryPolandPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
