/*
 * Supplies UserStorageImpl to Dagger. get() takes a LocalStorageRepository from the stored
 * provider and constructs a new instance, which loads the saved photo set right away. create
 * builds the factory from a provider, and newInstance constructs directly from a ready repository.
 */
package com.garlaro.empikfoto.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStorageImpl_Factory implements Factory<UserStorageImpl> {
  private final Provider<LocalStorageRepository> localStorageRepositoryProvider;

  public UserStorageImpl_Factory(
      Provider<LocalStorageRepository> localStorageRepositoryProvider) {
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
  }

  @Override
  public UserStorageImpl get() {
    return new UserStorageImpl(localStorageRepositoryProvider.get());
  }

  public static UserStorageImpl_Factory create(
      Provider<LocalStorageRepository> localStorageRepositoryProvider) {
    return new UserStorageImpl_Factory(localStorageRepositoryProvider);
  }

  /** This method is used when the constructor is annotated with @Inject */
  public static UserStorageImpl newInstance(LocalStorageRepository localStorageRepository) {
    return new UserStorageImpl(localStorageRepository);
  }
}
