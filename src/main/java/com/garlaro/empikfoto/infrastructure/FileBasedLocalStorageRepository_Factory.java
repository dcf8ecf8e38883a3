/*
 * Dagger Factory that builds FileBasedLocalStorageRepository from providers of a Context and an
 * ObjectMapper. get() asks each provider for a value on every call and creates a new repository
 * each time, so any sharing of one instance is up to whatever holds this factory. create wraps the
 * providers in a factory, while newInstance constructs the repository directly from ready values.
 */
package com.garlaro.empikfoto.infrastructure;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileBasedLocalStorageRepository_Factory implements Factory<FileBasedLocalStorageRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public FileBasedLocalStorageRepository_Factory(Provider<Context> contextProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public FileBasedLocalStorageRepository get() {
    // The providers are queried in constructor order, context first.
    return new FileBasedLocalStorageRepository(contextProvider.get(), objectMapperProvider.get());
  }

  public static FileBasedLocalStorageRepository_Factory create(Provider<Context> contextProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new FileBasedLocalStorageRepository_Factory(contextProvider, objectMapperProvider);
  }

  public static FileBasedLocalStorageRepository newInstance(Context context,
      ObjectMapper objectMapper) {
    return new FileBasedLocalStorageRepository(context, objectMapper);
  }
}
