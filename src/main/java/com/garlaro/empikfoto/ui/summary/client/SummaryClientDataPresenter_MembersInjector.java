/*
 * Dagger members injector for SummaryClientDataPresenter. injectMembers sets the user settings and
 * the base summary use case through BaseSummaryDataPresenter_MembersInjector, then sets the client
 * data use case with its own static setter. The providers are only stored here, and get() is
 * called on them each time an injection runs.
 */
package com.garlaro.empikfoto.ui.summary.client;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.BaseSummaryUseCase;
import com.garlaro.empikfoto.domain.usecases.ClientDataUseCase;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryClientDataPresenter_MembersInjector
    implements MembersInjector<SummaryClientDataPresenter> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider;

  private final Provider<ClientDataUseCase> mClientDataUseCaseProvider;

  public SummaryClientDataPresenter_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider,
      Provider<ClientDataUseCase> mClientDataUseCaseProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mBaseSummaryUseCaseProvider = mBaseSummaryUseCaseProvider;
    this.mClientDataUseCaseProvider = mClientDataUseCaseProvider;
  }

  public static MembersInjector<SummaryClientDataPresenter> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider,
      Provider<ClientDataUseCase> mClientDataUseCaseProvider) {
    return new SummaryClientDataPresenter_MembersInjector(mUserSettingsProvider, mBaseSummaryUseCaseProvider, mClientDataUseCaseProvider);
  }

  /**
   * Must run before any validation starts, because the presenter's restartable factory
   * dereferences mClientDataUseCase.
   */
  @Override
  public void injectMembers(SummaryClientDataPresenter instance) {
    BaseSummaryDataPresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseSummaryDataPresenter_MembersInjector.injectMBaseSummaryUseCase(instance, mBaseSummaryUseCaseProvider.get());
    injectMClientDataUseCase(instance, mClientDataUseCaseProvider.get());
  }

  /**
   * Static and a direct field write, so mClientDataUseCase must not be private in the presenter.
   */
  public static void injectMClientDataUseCase(SummaryClientDataPresenter instance,
      ClientDataUseCase mClientDataUseCase) {
    instance.mClientDataUseCase = mClientDataUseCase;
  }
}
