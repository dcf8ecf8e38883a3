/*
 * Dagger factory for BasketStorageImpl. get asks the LocalStorageRepository provider for a value
 * on each call and hands it to newInstance, which runs the constructor. Every call therefore
 * creates a new instance that loads the basket from storage again, while create only wraps the
 * provider.
 */
package com.garlaro.empikfoto.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketStorageImpl_Factory implements Factory<BasketStorageImpl> {
  private final Provider<LocalStorageRepository> localStorageRepositoryProvider;

  public BasketStorageImpl_Factory(Provider<LocalStorageRepository> localStorageRepositoryProvider) {
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
  }

  @Override
  public BasketStorageImpl get() {
    return newInstance(localStorageRepositoryProvider.get());
  }

  public static BasketStorageImpl_Factory create(
      Provider<LocalStorageRepository> localStorageRepositoryProvider) {
    return new BasketStorageImpl_Factory(localStorageRepositoryProvider);
  }

  public static BasketStorageImpl newInstance(LocalStorageRepository localStorageRepository) {
    return new BasketStorageImpl(localStorageRepository);
  }
}
