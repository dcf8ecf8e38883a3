/*
 * Dagger factory producing ClientDataUseCase instances from a ValidationUtils provider.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientDataUseCase_Factory implements Factory<ClientDataUseCase> {
  private final Provider<ValidationUtils> mValidationUtilsProvider;

  public ClientDataUseCase_Factory(Provider<ValidationUtils> mValidationUtilsProvider) {
    this.mValidationUtilsProvider = mValidationUtilsProvider;
  }

  @Override
  public ClientDataUseCase get() {
    // A new instance per call keeps validation flags separate for each object returned by get.
    return new ClientDataUseCase(mValidationUtilsProvider.get());
  }

  public static ClientDataUseCase_Factory create(Provider<ValidationUtils> mValidationUtilsProvider) {
    return new ClientDataUseCase_Factory(mValidationUtilsProvider);
  }

  /**
   * Constructs the use case directly from a given ValidationUtils.
   */
  public static ClientDataUseCase newInstance(ValidationUtils validationUtils) {
    return new ClientDataUseCase(validationUtils);
  }
}
