/*
 * Builds UserSessionImpl from two Dagger providers. create wraps the providers in a factory, and
 * get resolves both of them on each call. newInstance constructs directly from dependencies that
 * are already resolved.
 */
package com.garlaro.empikfoto.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSessionImpl_Factory implements Factory<UserSessionImpl> {
  private final Provider<LocalStorageRepository> localStorageRepositoryProvider;

  private final Provider<BasketStorage> basketStorageProvider;

  public UserSessionImpl_Factory(
      Provider<LocalStorageRepository> localStorageRepositoryProvider,
      Provider<BasketStorage> basketStorageProvider) {
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
    this.basketStorageProvider = basketStorageProvider;
  }

  /**
   * Each call gets fresh values from both providers and constructs a new UserSessionImpl, whose
   * constructor loads the token, email and collection time from storage.
   */
  @Override
  public UserSessionImpl get() {
    return new UserSessionImpl(localStorageRepositoryProvider.get(), basketStorageProvider.get());
  }

  public static UserSessionImpl_Factory create(
      Provider<LocalStorageRepository> localStorageRepositoryProvider,
      Provider<BasketStorage> basketStorageProvider) {
    return new UserSessionImpl_Factory(localStorageRepositoryProvider, basketStorageProvider);
  }

  /** Proxies {@link UserSessionImpl#UserSessionImpl(LocalStorageRepository, BasketStorage)}. */
  public static UserSessionImpl newInstance(
      LocalStorageRepository localStorageRepository, BasketStorage basketStorage) {
    return new UserSessionImpl(localStorageRepository, basketStorage);
  }
}
