/*
 * Keeps the provider for the presenter's only injected field and assigns a fresh value from it
 * each time injectMembers runs; there is no superclass injector to call first.
 */
package com.garlaro.empikfoto.ui.summary.paypal;

import com.garlaro.empikfoto.domain.usecases.PayPalUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the PayPal use case of the presenter.
 */
public final class PayPalPresenter_MembersInjector implements MembersInjector<PayPalPresenter> {
  private final Provider<PayPalUseCase> payPalUseCaseProvider;

  public PayPalPresenter_MembersInjector(
      Provider<PayPalUseCase> payPalUseCaseProvider) {
    this.payPalUseCaseProvider = payPalUseCaseProvider;
  }

  public static MembersInjector<PayPalPresenter> create(
      Provider<PayPalUseCase> payPalUseCaseProvider) {
    return new PayPalPresenter_MembersInjector(payPalUseCaseProvider);
  }

  @Override
  public void injectMembers(PayPalPresenter instance) {
    injectPayPalUseCase(instance, payPalUseCaseProvider.get());
  }

  public static void injectPayPalUseCase(PayPalPresenter instance, PayPalUseCase payPalUseCase) {
    // Writes the package-visible field directly; execute depends on it being set.
    instance.payPalUseCase = payPalUseCase;
  }
}
