/*
 * Dagger factory for GooglePhotosHelperImpl. get() builds a new helper from the storage repository
 * the provider supplies, create() wraps a provider in a new factory, and newInstance() takes the
 * repository directly.
 */
package com.garlaro.empikfoto.domain.utils;

import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePhotosHelperImpl_Factory implements Factory<GooglePhotosHelperImpl> {
  private final Provider<LocalStorageRepository> localStorageRepositoryProvider;

  public GooglePhotosHelperImpl_Factory(
      Provider<LocalStorageRepository> localStorageRepositoryProvider) {
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
  }

  @Override
  public GooglePhotosHelperImpl get() {
    // Each new helper reloads the shared static map in its constructor, so every get() call reads
    // local storage.
    return new GooglePhotosHelperImpl(localStorageRepositoryProvider.get());
  }

  public static GooglePhotosHelperImpl_Factory create(
      Provider<LocalStorageRepository> localStorageRepositoryProvider) {
    return new GooglePhotosHelperImpl_Factory(localStorageRepositoryProvider);
  }

  public static GooglePhotosHelperImpl newInstance(
      LocalStorageRepository localStorageRepository) {
    return new GooglePhotosHelperImpl(localStorageRepository);
  }
}
