/*
 * Builds OrdersRepositoryImpl instances from six injected providers for the dependency-injection
 * container. create wraps the providers once, and each get() resolves every provider anew and
 * passes the values to the repository constructor in its declared order. newInstance offers the
 * same construction from plain values when no providers are involved.
 */
package com.garlaro.empikfoto.data.repository.orders;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the injection container's factory interface; it holds no state beyond the providers.
 */
public final class OrdersRepositoryImpl_Factory implements Factory<OrdersRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikAPIServiceProvider;

  /**
   * Resolved on each get(); this String provider must stay before the OS-name one, since both have
   * the same type and the repository constructor takes the API version first.
   */
  private final Provider<String> apiVersionProvider;

  private final Provider<String> operatingSystemNameProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserSettings> userSettingsProvider;

  /**
   * Provides the mapper the repository uses to parse HTTP error bodies.
   */
  private final Provider<ObjectMapper> objectMapperProvider;

  public OrdersRepositoryImpl_Factory(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.empikAPIServiceProvider = empikAPIServiceProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.operatingSystemNameProvider = operatingSystemNameProvider;
    this.userSessionProvider = userSessionProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * Returns a new repository on every call, with no caching; each dependency is fetched from its
   * provider at that moment.
   */
  @Override
  public OrdersRepositoryImpl get() {
    return new OrdersRepositoryImpl(
        empikAPIServiceProvider.get(),
        apiVersionProvider.get(),
        operatingSystemNameProvider.get(),
        userSessionProvider.get(),
        userSettingsProvider.get(),
        objectMapperProvider.get());
  }

  /**
   * Captures the providers without calling them; values are only resolved later inside get().
   */
  public static OrdersRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new OrdersRepositoryImpl_Factory(
        empikAPIServiceProvider,
        apiVersionProvider,
        operatingSystemNameProvider,
        userSessionProvider,
        userSettingsProvider,
        objectMapperProvider);
  }

  /**
   * Direct construction path; the apiVersion and operatingSystemName strings must be passed in
   * this order, as swapping them compiles but changes the request parameters.
   */
  public static OrdersRepositoryImpl newInstance(
      EmpikMainAPIService empikAPIService,
      String apiVersion,
      String operatingSystemName,
      UserSession userSession,
      UserSettings userSettings,
      ObjectMapper objectMapper) {
    return new OrdersRepositoryImpl(
        empikAPIService,
        apiVersion,
        operatingSystemName,
        userSession,
        userSettings,
        objectMapper);
  }
}
