/*
 * Dagger factory for BaseSummaryUseCase that passes a ValidationUtils from its provider to the
 * constructor.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseSummaryUseCase_Factory implements Factory<BaseSummaryUseCase> {
  private final Provider<ValidationUtils> mValidationUtilsProvider;

  public BaseSummaryUseCase_Factory(Provider<ValidationUtils> mValidationUtilsProvider) {
    this.mValidationUtilsProvider = mValidationUtilsProvider;
  }

  @Override
  public BaseSummaryUseCase get() {
    // Creates a fresh instance per call, so flag state is not shared between objects returned by
    // get.
    return new BaseSummaryUseCase(mValidationUtilsProvider.get());
  }

  public static BaseSummaryUseCase_Factory create(Provider<ValidationUtils> mValidationUtilsProvider) {
    return new BaseSummaryUseCase_Factory(mValidationUtilsProvider);
  }

  /**
   * Direct construction path for when the dependency is already at hand rather than wrapped in a
   * Provider.
   */
  public static BaseSummaryUseCase newInstance(ValidationUtils validationUtils) {
    return new BaseSummaryUseCase(validationUtils);
  }
}
