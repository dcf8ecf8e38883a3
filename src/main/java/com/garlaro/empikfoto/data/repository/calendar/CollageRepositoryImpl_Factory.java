/*
 * Dagger factory for CollageRepositoryImpl. get() takes the mapper and context from their
 * providers and builds a new repository on each call, create() wraps the providers, and
 * newInstance() calls the constructor with values already in hand. The factory only constructs; it
 * does not apply the class's singleton scope itself.
 */
package com.garlaro.empikfoto.data.repository.calendar;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollageRepositoryImpl_Factory
    implements Factory<CollageRepositoryImpl> {
  /**
   * Expected to supply the ObjectMapper qualified as json on the constructor.
   */
  private final Provider<ObjectMapper> jsonMapperProvider;

  private final Provider<Context> contextProvider;

  public CollageRepositoryImpl_Factory(
      Provider<ObjectMapper> jsonMapperProvider,
      Provider<Context> contextProvider) {
    this.jsonMapperProvider = jsonMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CollageRepositoryImpl get() {
    return new CollageRepositoryImpl(
        jsonMapperProvider.get(),
        contextProvider.get());
  }

  public static CollageRepositoryImpl_Factory create(
      Provider<ObjectMapper> jsonMapperProvider,
      Provider<Context> contextProvider) {
    return new CollageRepositoryImpl_Factory(jsonMapperProvider, contextProvider);
  }

  /** Proxies {@link CollageRepositoryImpl#CollageRepositoryImpl}. */
  public static CollageRepositoryImpl newInstance(
      ObjectMapper jsonMapper, Context context) {
    return new CollageRepositoryImpl(jsonMapper, context);
  }
}
