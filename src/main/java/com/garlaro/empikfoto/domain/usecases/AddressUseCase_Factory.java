/*
 * Dagger factory that builds AddressUseCase instances, asking the ValidationUtils provider for the
 * dependency each time get is called.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressUseCase_Factory implements Factory<AddressUseCase> {
  private final Provider<ValidationUtils> mValidationUtilsProvider;

  public AddressUseCase_Factory(Provider<ValidationUtils> mValidationUtilsProvider) {
    this.mValidationUtilsProvider = mValidationUtilsProvider;
  }

  @Override
  public AddressUseCase get() {
    // A new use case is built on every call, so each one keeps its own validation flags.
    return new AddressUseCase(mValidationUtilsProvider.get());
  }

  public static AddressUseCase_Factory create(Provider<ValidationUtils> mValidationUtilsProvider) {
    return new AddressUseCase_Factory(mValidationUtilsProvider);
  }

  /**
   * Builds an instance directly from a supplied ValidationUtils, without going through a provider.
   */
  public static AddressUseCase newInstance(ValidationUtils validationUtils) {
    return new AddressUseCase(validationUtils);
  }
}
