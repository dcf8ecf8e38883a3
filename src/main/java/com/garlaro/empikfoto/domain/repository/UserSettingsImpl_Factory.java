/*
 * Lets Dagger build UserSettingsImpl. The factory keeps providers for the two constructor
 * arguments, and on each get() it takes a value from each and calls the constructor, which loads
 * all stored settings at once. create wraps the providers in a factory, and newInstance calls the
 * constructor directly with ready values.
 */
package com.garlaro.empikfoto.domain.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsImpl_Factory implements Factory<UserSettingsImpl> {
  private final Provider<LocalStorageRepository> localStorageRepositoryProvider;

  private final Provider<Context> contextProvider;

  public UserSettingsImpl_Factory(
      Provider<LocalStorageRepository> localStorageRepositoryProvider,
      Provider<Context> contextProvider) {
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new instance on every call; the factory itself keeps no created object.
   */
  @Override
  public UserSettingsImpl get() {
    return new UserSettingsImpl(
        localStorageRepositoryProvider.get(), contextProvider.get());
  }

  public static UserSettingsImpl_Factory create(
      Provider<LocalStorageRepository> localStorageRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UserSettingsImpl_Factory(localStorageRepositoryProvider, contextProvider);
  }

  /** This method is used when the constructor is annotated with @Inject */
  public static UserSettingsImpl newInstance(
      LocalStorageRepository localStorageRepository, Context context) {
    return new UserSettingsImpl(localStorageRepository, context);
  }
}
