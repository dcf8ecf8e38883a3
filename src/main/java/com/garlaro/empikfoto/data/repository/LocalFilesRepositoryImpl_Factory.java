/*
 * Supplies LocalFilesRepositoryImpl to the injection graph. It reads a Context from its provider
 * on every get() and builds a new repository each time; create wraps a provider, and newInstance
 * builds the repository directly from a Context.
 */
package com.garlaro.empikfoto.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalFilesRepositoryImpl_Factory implements Factory<LocalFilesRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public LocalFilesRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalFilesRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static LocalFilesRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new LocalFilesRepositoryImpl_Factory(contextProvider);
  }

  public static LocalFilesRepositoryImpl newInstance(Context context) {
    return new LocalFilesRepositoryImpl(context);
  }
}
