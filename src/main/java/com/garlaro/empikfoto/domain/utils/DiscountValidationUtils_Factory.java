/*
 * Dagger factory for DiscountValidationUtils, which has no dependencies. create() returns one
 * shared static factory, while get() and newInstance() build a new object on each call.
 */
package com.garlaro.empikfoto.domain.utils;

import dagger.internal.Factory;

public final class DiscountValidationUtils_Factory implements Factory<DiscountValidationUtils> {
  private static final DiscountValidationUtils_Factory INSTANCE =
      new DiscountValidationUtils_Factory();

  @Override
  public DiscountValidationUtils get() {
    return new DiscountValidationUtils();
  }

  public static DiscountValidationUtils_Factory create() {
    return INSTANCE;
  }

  public static DiscountValidationUtils newInstance() {
    return new DiscountValidationUtils();
  }
}
