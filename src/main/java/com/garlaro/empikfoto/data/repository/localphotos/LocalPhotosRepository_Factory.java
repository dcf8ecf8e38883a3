/*
 * Dagger Factory that builds a LocalPhotosRepository from a Context provider and a
 * PhotoValidationUtils provider. Each get call asks both providers for a value and passes them to
 * newInstance, which calls the injected constructor. create only wraps the providers without
 * resolving them, so the dependencies are fetched when get runs and again on every later get.
 */
package com.garlaro.empikfoto.data.repository.localphotos;

import android.content.Context;

import com.garlaro.empikfoto.domain.utils.PhotoValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPhotosRepository_Factory implements Factory<LocalPhotosRepository> {
  /**
   * Read only inside get, in the constructor's argument order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PhotoValidationUtils> photoValidationUtilsProvider;

  public LocalPhotosRepository_Factory(
      Provider<Context> contextProvider,
      Provider<PhotoValidationUtils> photoValidationUtilsProvider) {
    this.contextProvider = contextProvider;
    this.photoValidationUtilsProvider = photoValidationUtilsProvider;
  }

  @Override
  public LocalPhotosRepository get() {
    return newInstance(contextProvider.get(), photoValidationUtilsProvider.get());
  }

  public static LocalPhotosRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<PhotoValidationUtils> photoValidationUtilsProvider) {
    return new LocalPhotosRepository_Factory(contextProvider, photoValidationUtilsProvider);
  }

  public static LocalPhotosRepository newInstance(
      Context context, PhotoValidationUtils photoValidationUtils) {
    return new LocalPhotosRepository(context, photoValidationUtils);
  }
}
