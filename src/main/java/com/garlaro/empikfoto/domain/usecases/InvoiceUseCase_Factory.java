/*
 * Builds InvoiceUseCase instances for Dagger from a ValidationUtils provider. get() makes a new
 * instance on each call, and create and newInstance are static shortcuts for building the factory
 * and the use case.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceUseCase_Factory implements Factory<InvoiceUseCase> {

  private final Provider<ValidationUtils> validationUtilsProvider;

  public InvoiceUseCase_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  /**
   * A fresh InvoiceUseCase per call means its validation flags are never shared between instances
   * returned by get.
   */
  @Override
  public InvoiceUseCase get() {  
    return new InvoiceUseCase(
        validationUtilsProvider.get());
  }

  public static InvoiceUseCase_Factory create(Provider<ValidationUtils> validationUtilsProvider) {  
    return new InvoiceUseCase_Factory(validationUtilsProvider);
  }

  public static InvoiceUseCase newInstance(ValidationUtils validationUtils) {  
    return new InvoiceUseCase(validationUtils);
  }
}
