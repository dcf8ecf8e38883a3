/*
 * Dagger members injector for SummaryDeliveryAddressPresenter. It holds one Provider per injected
 * field, and on each injectMembers call it pulls a value from every provider and writes it into
 * the presenter. The two fields declared in the base presenter are set through the base class's
 * injector, and the two declared here through the static setters below. A new @Inject field in
 * either class therefore needs a matching provider and setter call.
 */
package com.garlaro.empikfoto.ui.summary.delivery_address;

import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.AddressUseCase;
import com.garlaro.empikfoto.domain.usecases.BaseSummaryUseCase;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryDeliveryAddressPresenter_MembersInjector implements MembersInjector<SummaryDeliveryAddressPresenter> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<AddressUseCase> mAddressUseCaseProvider;

  public SummaryDeliveryAddressPresenter_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<AddressUseCase> mAddressUseCaseProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mBaseSummaryUseCaseProvider = mBaseSummaryUseCaseProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mAddressUseCaseProvider = mAddressUseCaseProvider;
  }

  public static MembersInjector<SummaryDeliveryAddressPresenter> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<AddressUseCase> mAddressUseCaseProvider) {
    // The four providers must be passed in the same order as the fields they feed.
    return new SummaryDeliveryAddressPresenter_MembersInjector(mUserSettingsProvider, mBaseSummaryUseCaseProvider, mProductsRepositoryProvider, mAddressUseCaseProvider);
  }

  @Override
  public void injectMembers(SummaryDeliveryAddressPresenter instance) {
    // Base-class fields are filled first, through the base injector's static setters, so that
    // setting code is shared with other subclasses.
    BaseSummaryDataPresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseSummaryDataPresenter_MembersInjector.injectMBaseSummaryUseCase(instance, mBaseSummaryUseCaseProvider.get());
    injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMAddressUseCase(instance, mAddressUseCaseProvider.get());
  }

  /**
   * The static setters assign the fields directly, so the presenter's injected fields must not be
   * private.
   */
  public static void injectMProductsRepository(SummaryDeliveryAddressPresenter instance,
      ProductsRepository mProductsRepository) {
    instance.mProductsRepository = mProductsRepository;
  }

  public static void injectMAddressUseCase(SummaryDeliveryAddressPresenter instance,
      AddressUseCase mAddressUseCase) {
    instance.mAddressUseCase = mAddressUseCase;
  }
}
