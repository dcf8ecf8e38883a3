/*
 * Dagger factory for FacebookPhotosRepository: one shared factory instance whose get() and
 * newInstance() each build a new repository with the no-argument constructor.
 */
package com.garlaro.empikfoto.data.repository.facebook;

import dagger.internal.Factory;

public final class FacebookPhotosRepository_Factory
    implements Factory<FacebookPhotosRepository> {
  private static final FacebookPhotosRepository_Factory INSTANCE =
      new FacebookPhotosRepository_Factory();

  @Override
  public FacebookPhotosRepository get() {
    return new FacebookPhotosRepository();
  }

  public static FacebookPhotosRepository_Factory create() {
    return INSTANCE;
  }

  public static FacebookPhotosRepository newInstance() {
    return new FacebookPhotosRepository();
  }
}
