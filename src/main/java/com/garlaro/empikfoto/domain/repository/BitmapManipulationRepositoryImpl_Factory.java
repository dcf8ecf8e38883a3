/*
 * Dagger factory for BitmapManipulationRepositoryImpl, placed in the same package so it can call
 * the package-private constructor. get asks the LocalFilesRepository provider for a value on every
 * call and passes it to newInstance, so each call builds a new instance. create only wraps the
 * provider.
 */
package com.garlaro.empikfoto.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapManipulationRepositoryImpl_Factory implements Factory<BitmapManipulationRepositoryImpl> {
  private final Provider<LocalFilesRepository> localFilesRepositoryProvider;

  public BitmapManipulationRepositoryImpl_Factory(
      Provider<LocalFilesRepository> localFilesRepositoryProvider) {
    this.localFilesRepositoryProvider = localFilesRepositoryProvider;
  }

  @Override
  public BitmapManipulationRepositoryImpl get() {
    return newInstance(localFilesRepositoryProvider.get());
  }

  public static BitmapManipulationRepositoryImpl_Factory create(
      Provider<LocalFilesRepository> localFilesRepositoryProvider) {
    return new BitmapManipulationRepositoryImpl_Factory(localFilesRepositoryProvider);
  }

  public static BitmapManipulationRepositoryImpl newInstance(
      LocalFilesRepository localFilesRepository) {
    return new BitmapManipulationRepositoryImpl(localFilesRepository);
  }
}
