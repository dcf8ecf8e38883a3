/*
 * Fills a SummaryInvoicePresenter's injected fields from three providers. injectMembers sets the
 * base presenter's fields through the base injector, then the invoice use case, then the
 * subclass's own mUserSettings. get() is called once per assignment, so the settings provider is
 * asked twice, and the two fields hold different objects unless that provider returns the same
 * instance.
 */
package com.garlaro.empikfoto.ui.summary.invoice;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.BaseSummaryUseCase;
import com.garlaro.empikfoto.domain.usecases.InvoiceUseCase;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryInvoicePresenter_MembersInjector implements MembersInjector<SummaryInvoicePresenter> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider;

  private final Provider<InvoiceUseCase> mInvoiceUseCaseProvider;

  public SummaryInvoicePresenter_MembersInjector(Provider<UserSettings> mUserSettingsProvider,
      Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider,
      Provider<InvoiceUseCase> mInvoiceUseCaseProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mBaseSummaryUseCaseProvider = mBaseSummaryUseCaseProvider;
    this.mInvoiceUseCaseProvider = mInvoiceUseCaseProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same three providers.
   */
  public static MembersInjector<SummaryInvoicePresenter> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider,
      Provider<InvoiceUseCase> mInvoiceUseCaseProvider) {
    return new SummaryInvoicePresenter_MembersInjector(mUserSettingsProvider, mBaseSummaryUseCaseProvider, mInvoiceUseCaseProvider);
  }

  @Override
  public void injectMembers(SummaryInvoicePresenter instance) {
    BaseSummaryDataPresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseSummaryDataPresenter_MembersInjector.injectMBaseSummaryUseCase(instance, mBaseSummaryUseCaseProvider.get());
    injectMInvoiceUseCase(instance, mInvoiceUseCaseProvider.get());
    // SummaryInvoicePresenter declares its own mUserSettings field, separate from the one set by
    // the base injector above, so both are assigned.
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  public static void injectMInvoiceUseCase(SummaryInvoicePresenter instance,
      InvoiceUseCase mInvoiceUseCase) {
    instance.mInvoiceUseCase = mInvoiceUseCase;
  }

  public static void injectMUserSettings(SummaryInvoicePresenter instance,
      UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
