/*
 * Builds UserAccountRepositoryImpl instances for Dagger from one Provider per constructor
 * argument. create stores the providers. get then pulls a value from each provider and calls the
 * constructor. newInstance does the same from values already resolved. The provider order must
 * match the constructor order exactly: apiVersion and operatingSystemName are both String
 * providers, so exchanging them would still compile but would put each value into the other's
 * slot.
 */
package com.garlaro.empikfoto.data.repository.user_account;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.data.Platform;
import com.garlaro.empikfoto.data.repository.instagram.InstagramAPIService;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountRepositoryImpl_Factory implements Factory<UserAccountRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikAPIServiceProvider;

  /**
   * Supplies the value bound to the apiVersion name; only its position before
   * operatingSystemNameProvider keeps the two Strings apart.
   */
  private final Provider<String> apiVersionProvider;

  private final Provider<String> operatingSystemNameProvider;

  private final Provider<Platform> platformProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<InstagramAPIService> instagramAPIServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public UserAccountRepositoryImpl_Factory(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<Platform> platformProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<InstagramAPIService> instagramAPIServiceProvider) {
    this.empikAPIServiceProvider = empikAPIServiceProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.operatingSystemNameProvider = operatingSystemNameProvider;
    this.platformProvider = platformProvider;
    this.userSessionProvider = userSessionProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.instagramAPIServiceProvider = instagramAPIServiceProvider;
  }

  /**
   * Calls every provider's get each time, so each call builds a new repository; whether the
   * dependencies themselves are shared depends on the providers' own scoping.
   */
  @Override
  public UserAccountRepositoryImpl get() {
    return new UserAccountRepositoryImpl(empikAPIServiceProvider.get(), apiVersionProvider.get(), operatingSystemNameProvider.get(), platformProvider.get(), userSessionProvider.get(), userSettingsProvider.get(), objectMapperProvider.get(), instagramAPIServiceProvider.get());
  }

  /**
   * Static entry point taking the same providers in the same order as the constructor.
   */
  public static UserAccountRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<Platform> platformProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<InstagramAPIService> instagramAPIServiceProvider) {
    return new UserAccountRepositoryImpl_Factory(empikAPIServiceProvider, apiVersionProvider, operatingSystemNameProvider, platformProvider, userSessionProvider, userSettingsProvider, objectMapperProvider, instagramAPIServiceProvider);
  }

  /**
   * Builds a repository directly from already resolved values, without going through any provider.
   */
  public static UserAccountRepositoryImpl newInstance(EmpikMainAPIService empikAPIService,
      String apiVersion, String osName, Platform platform, UserSession userSession,
      UserSettings userSettings, ObjectMapper objectMapper,
      InstagramAPIService instagramAPIService) {
    return new UserAccountRepositoryImpl(empikAPIService, apiVersion, osName, platform, userSession, userSettings, objectMapper, instagramAPIService);
  }
}
