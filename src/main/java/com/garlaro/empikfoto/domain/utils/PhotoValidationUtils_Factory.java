/*
 * Dagger factory for PhotoValidationUtils, which has no dependencies. create() returns the one
 * static factory, and get() and newInstance() build a new object on each call.
 */
package com.garlaro.empikfoto.domain.utils;

import dagger.internal.Factory;

public final class PhotoValidationUtils_Factory implements Factory<PhotoValidationUtils> {
  private static final PhotoValidationUtils_Factory INSTANCE = new PhotoValidationUtils_Factory();

  @Override
  public PhotoValidationUtils get() {
    return new PhotoValidationUtils();
  }

  public static PhotoValidationUtils_Factory create() {
    return INSTANCE;
  }

  public static PhotoValidationUtils newInstance() {
    return new PhotoValidationUtils();
  }
}
