/*
 * Dagger factory for GeocodeRepositoryImpl. get() builds a new repository from the Context that
 * the provider supplies at each call, and newInstance() builds one from a Context passed in
 * directly.
 */
package com.garlaro.empikfoto.data.repository.geocode;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocodeRepositoryImpl_Factory
    implements Factory<GeocodeRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public GeocodeRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeocodeRepositoryImpl get() {
    return new GeocodeRepositoryImpl(contextProvider.get());
  }

  public static GeocodeRepositoryImpl_Factory create(
      Provider<Context> contextProvider) {
    return new GeocodeRepositoryImpl_Factory(contextProvider);
  }

  public static GeocodeRepositoryImpl newInstance(Context context) {
    return new GeocodeRepositoryImpl(context);
  }
}
