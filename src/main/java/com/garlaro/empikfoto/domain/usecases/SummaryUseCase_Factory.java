/*
 * Supplies SummaryUseCase objects for Dagger. get() builds a new use case from the repository the
 * held provider gives at that moment. create() wraps a provider, and newInstance() builds one from
 * a repository passed in directly.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryUseCase_Factory implements Factory<SummaryUseCase> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  public SummaryUseCase_Factory(Provider<ProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public SummaryUseCase get() {
    return new SummaryUseCase(productsRepositoryProvider.get());
  }

  public static SummaryUseCase_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new SummaryUseCase_Factory(productsRepositoryProvider);
  }

  public static SummaryUseCase newInstance(ProductsRepository productsRepository) {
    return new SummaryUseCase(productsRepository);
  }
}
