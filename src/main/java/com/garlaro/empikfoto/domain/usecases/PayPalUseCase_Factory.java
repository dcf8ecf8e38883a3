/*
 * Builds PayPalUseCase instances for Dagger from a PayPalRepository provider. get() asks the
 * provider on each call and wraps the result in a new use case, while create and newInstance are
 * static shortcuts for building the factory and the use case.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.PayPalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPalUseCase_Factory implements Factory<PayPalUseCase> {

  private final Provider<PayPalRepository> payPalRepositoryProvider;

  public PayPalUseCase_Factory(Provider<PayPalRepository> payPalRepositoryProvider) {
    this.payPalRepositoryProvider = payPalRepositoryProvider;
  }

  @Override
  public PayPalUseCase get() {  
    return new PayPalUseCase(
        payPalRepositoryProvider.get());
  }

  public static PayPalUseCase_Factory create(Provider<PayPalRepository> payPalRepositoryProvider) {  
    return new PayPalUseCase_Factory(payPalRepositoryProvider);
  }

  public static PayPalUseCase newInstance(PayPalRepository payPalRepository) {  
    return new PayPalUseCase(payPalRepository);
  }
}
