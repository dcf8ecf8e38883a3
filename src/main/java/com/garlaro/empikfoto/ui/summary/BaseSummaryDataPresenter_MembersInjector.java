/*
 * Dagger members injector for BaseSummaryDataPresenter that fills its UserSettings and
 * BaseSummaryUseCase fields from providers. The static inject methods let other injectors set each
 * field on its own.
 */
package com.garlaro.empikfoto.ui.summary;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.BaseSummaryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSummaryDataPresenter_MembersInjector<
        ViewType extends BaseValidationInterface>
    implements MembersInjector<BaseSummaryDataPresenter<ViewType>> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider;

  public BaseSummaryDataPresenter_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mBaseSummaryUseCaseProvider = mBaseSummaryUseCaseProvider;
  }

  public static <ViewType extends BaseValidationInterface>
      MembersInjector<BaseSummaryDataPresenter<ViewType>> create(
          Provider<UserSettings> mUserSettingsProvider,
          Provider<BaseSummaryUseCase> mBaseSummaryUseCaseProvider) {
    return new BaseSummaryDataPresenter_MembersInjector<ViewType>(
        mUserSettingsProvider, mBaseSummaryUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseSummaryDataPresenter<ViewType> instance) {
    // Both providers are queried on every call. Direct assignment compiles because the injector
    // shares the presenter's package, where mUserSettings is protected and mBaseSummaryUseCase is
    // package-private.
    instance.mUserSettings = mUserSettingsProvider.get();
    instance.mBaseSummaryUseCase = mBaseSummaryUseCaseProvider.get();
  }

  public static <ViewType extends BaseValidationInterface>
      void injectMUserSettings(
          BaseSummaryDataPresenter<ViewType> instance, UserSettings mUserSettings) {
    // Sets only mUserSettings and leaves the use case untouched.
    instance.mUserSettings = mUserSettings;
  }

  public static <ViewType extends BaseValidationInterface>
      void injectMBaseSummaryUseCase(
          BaseSummaryDataPresenter<ViewType> instance, BaseSummaryUseCase mBaseSummaryUseCase) {
    instance.mBaseSummaryUseCase = mBaseSummaryUseCase;
  }
}
