/*
 * Dagger factory for BasketUseCase that keeps providers for its two dependencies and resolves both
 * on each get call.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.DiscountRepository;
import com.garlaro.empikfoto.domain.utils.DiscountValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketUseCase_Factory implements Factory<BasketUseCase> {
  private final Provider<DiscountValidationUtils> discountValidationUtilsProvider;

  private final Provider<DiscountRepository> discountRepositoryProvider;

  public BasketUseCase_Factory(Provider<DiscountValidationUtils> discountValidationUtilsProvider,
      Provider<DiscountRepository> discountRepositoryProvider) {
    this.discountValidationUtilsProvider = discountValidationUtilsProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
  }

  @Override
  public BasketUseCase get() {
    // Arguments follow the constructor order: validation utilities first, then the repository.
    return new BasketUseCase(discountValidationUtilsProvider.get(), discountRepositoryProvider.get());
  }

  /**
   * Static creator that only wraps the two providers; resolving them happens later, in get.
   */
  public static BasketUseCase_Factory create(
      Provider<DiscountValidationUtils> discountValidationUtilsProvider,
      Provider<DiscountRepository> discountRepositoryProvider) {
    return new BasketUseCase_Factory(discountValidationUtilsProvider, discountRepositoryProvider);
  }

  /**
   * Builds the use case from dependencies the caller has already resolved.
   */
  public static BasketUseCase newInstance(
      DiscountValidationUtils discountValidationUtils, DiscountRepository discountRepository) {
    return new BasketUseCase(discountValidationUtils, discountRepository);
  }
}
