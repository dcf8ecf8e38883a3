/*
 * Fills every injected field of a SummaryHomePresenter from nine providers held for the injector's
 * lifetime. injectMembers first fills the fields of the payment and summary base presenters
 * through their own injectors, then sets this class's mUserSettings last. The user settings
 * provider is read three times, once for each of three injectors, so each level holds its own user
 * settings reference. Because values come from Provider.get() at injection time, whether those
 * three references are the same object depends on how the provider is scoped.
 */
package com.garlaro.empikfoto.ui.summary.collect_home;

import com.garlaro.empikfoto.domain.repository.AppVersionRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.OrdersRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.SummaryRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.ui.summary.BaseSummaryPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.widget.BasePaymentPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryHomePresenter_MembersInjector implements MembersInjector<SummaryHomePresenter> {
  /**
   * Each provider is read only inside injectMembers, never in the constructor, so building the
   * injector resolves no dependency.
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
   * The parameter order must match create and the callers that pass providers positionally;
   * swapping two providers of different types would not compile, but the order is still fixed.
   */
  public SummaryHomePresenter_MembersInjector(Provider<UserSettings> mUserSettingsProvider, Provider<OrdersRepository> mOrderRepositoryProvider, Provider<SummaryRepository> mSummaryRepositoryProvider, Provider<AppVersionRepository> mAppVersionRepositoryProvider, Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider, Provider<LocalStorageRepository> mLocalStorageRepositoryProvider, Provider<BasketStorage> mBasketStorageProvider, Provider<ProductsRepository> mProductsRepositoryProvider, Provider<UserSession> mUserSessionProvider) {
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
   * Static factory that only forwards to the constructor, keeping the same parameter order.
   */
  public static MembersInjector<SummaryHomePresenter> create(Provider<UserSettings> mUserSettingsProvider, Provider<OrdersRepository> mOrderRepositoryProvider, Provider<SummaryRepository> mSummaryRepositoryProvider, Provider<AppVersionRepository> mAppVersionRepositoryProvider, Provider<ShippingMethodUseCase> mShippingMethodUseCaseProvider, Provider<LocalStorageRepository> mLocalStorageRepositoryProvider, Provider<BasketStorage> mBasketStorageProvider, Provider<ProductsRepository> mProductsRepositoryProvider, Provider<UserSession> mUserSessionProvider) {
    return new SummaryHomePresenter_MembersInjector(mUserSettingsProvider, mOrderRepositoryProvider, mSummaryRepositoryProvider, mAppVersionRepositoryProvider, mShippingMethodUseCaseProvider, mLocalStorageRepositoryProvider, mBasketStorageProvider, mProductsRepositoryProvider, mUserSessionProvider);
  }

  /**
   * Base-class fields are filled before this class's field; the summary base presenter receives
   * eight of its dependencies here, and the payment base presenter receives only user settings.
   */
  @Override
  public void injectMembers(SummaryHomePresenter instance) {
    // First of three reads of mUserSettingsProvider; the others follow for the summary base
    // presenter and, last, for this class.
    BasePaymentPresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMOrderRepository(instance, mOrderRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMSummaryRepository(instance, mSummaryRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMAppVersionRepository(instance, mAppVersionRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMShippingMethodUseCase(instance, mShippingMethodUseCaseProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMBasketStorage(instance, mBasketStorageProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMUserSession(instance, mUserSessionProvider.get());
    // Sets the field declared in SummaryHomePresenter, which isPaymentOptionsRequired and
    // getUserSettings read.
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  /**
   * Static and public so other injectors can fill this field directly; it writes the
   * package-private field, which the shared package allows.
   */
  public static void injectMUserSettings(SummaryHomePresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
