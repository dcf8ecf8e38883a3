/*
 * Dagger Factory that builds an InstagramRepository from two providers. Each get call asks both
 * providers for a value and passes them to newInstance, which calls the injected constructor.
 * create only wraps the providers without resolving them, so the dependencies are fetched when get
 * runs and again on every later get.
 */
package com.garlaro.empikfoto.data.repository.instagram;

import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstagramRepository_Factory implements Factory<InstagramRepository> {
  /**
   * Read only inside get, in the constructor's argument order.
   */
  private final Provider<InstagramAPIService> instagramAPIServiceProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public InstagramRepository_Factory(
      Provider<InstagramAPIService> instagramAPIServiceProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.instagramAPIServiceProvider = instagramAPIServiceProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public InstagramRepository get() {
    return newInstance(instagramAPIServiceProvider.get(), userSettingsProvider.get());
  }

  public static InstagramRepository_Factory create(
      Provider<InstagramAPIService> instagramAPIServiceProvider,
      Provider<UserSettings> userSettingsProvider) {
    return new InstagramRepository_Factory(instagramAPIServiceProvider, userSettingsProvider);
  }

  public static InstagramRepository newInstance(
      InstagramAPIService instagramAPIService, UserSettings userSettings) {
    return new InstagramRepository(instagramAPIService, userSettings);
  }
}
