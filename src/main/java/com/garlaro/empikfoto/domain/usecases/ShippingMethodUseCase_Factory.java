/*
 * Dagger factory for ShippingMethodUseCase. get() pulls a repository from the held provider and
 * builds a new use case on each call. create() wraps a provider in a new factory, and
 * newInstance() builds a use case from a repository passed in directly.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.ShippingMethodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingMethodUseCase_Factory implements Factory<ShippingMethodUseCase> {
  private final Provider<ShippingMethodRepository> shippingMethodRepositoryProvider;

  public ShippingMethodUseCase_Factory(
      Provider<ShippingMethodRepository> shippingMethodRepositoryProvider) {
    this.shippingMethodRepositoryProvider = shippingMethodRepositoryProvider;
  }

  @Override
  public ShippingMethodUseCase get() {
    // The provider is asked on every call, so nothing is cached between calls.
    return new ShippingMethodUseCase(shippingMethodRepositoryProvider.get());
  }

  public static ShippingMethodUseCase_Factory create(
      Provider<ShippingMethodRepository> shippingMethodRepositoryProvider) {
    return new ShippingMethodUseCase_Factory(shippingMethodRepositoryProvider);
  }

  public static ShippingMethodUseCase newInstance(
      ShippingMethodRepository shippingMethodRepository) {
    return new ShippingMethodUseCase(shippingMethodRepository);
  }
}
