/*
 * Dagger factory that builds ProductRepositoryImpl from eight providers, one for each constructor
 * argument. The providers are stored when the factory is built, and get() pulls a value from each
 * of them to build a new instance. create builds the factory itself, while newInstance calls the
 * constructor directly with values already in hand.
 */
package com.garlaro.empikfoto.data.repository.products;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The provider fields follow the constructor's parameter order. The two String providers must stay
 * in this order, because apiVersion and operatingSystemName have the same type and swapping them
 * would still compile.
 */
@SuppressWarnings("unchecked")
public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikAPIServiceProvider;

  private final Provider<ObjectMapper> jsonMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<String> apiVersionProvider;

  private final Provider<String> operatingSystemNameProvider;

  private final Provider<LocalStorageRepository> localStorageRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public ProductRepositoryImpl_Factory(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<ObjectMapper> jsonMapperProvider,
      Provider<Context> contextProvider,
      Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<LocalStorageRepository> localStorageRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.empikAPIServiceProvider = empikAPIServiceProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.contextProvider = contextProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.operatingSystemNameProvider = operatingSystemNameProvider;
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  /**
   * Every call asks all eight providers for a value and returns a new repository. Any sharing of
   * one instance has to come from the component that holds this factory.
   */
  @Override
  public ProductRepositoryImpl get() {
    return new ProductRepositoryImpl(
        empikAPIServiceProvider.get(),
        jsonMapperProvider.get(),
        contextProvider.get(),
        apiVersionProvider.get(),
        operatingSystemNameProvider.get(),
        localStorageRepositoryProvider.get(),
        userSessionProvider.get(),
        userSettingsProvider.get());
  }

  /**
   * Only wraps the providers in a new factory. No provider is called until get().
   */
  public static ProductRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<ObjectMapper> jsonMapperProvider,
      Provider<Context> contextProvider,
      Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<LocalStorageRepository> localStorageRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserSettings> userSettingsProvider) {
    return new ProductRepositoryImpl_Factory(
        empikAPIServiceProvider,
        jsonMapperProvider,
        contextProvider,
        apiVersionProvider,
        operatingSystemNameProvider,
        localStorageRepositoryProvider,
        userSessionProvider,
        userSettingsProvider);
  }

  /** Proxies {@link ProductRepositoryImpl#ProductRepositoryImpl}. */
  public static ProductRepositoryImpl newInstance(
      EmpikMainAPIService empikAPIService,
      ObjectMapper jsonMapper,
      Context context,
      String apiVersion,
      String operatingSystemName,
      LocalStorageRepository localStorageRepository,
      UserSession userSession,
      UserSettings userSettings) {
    return new ProductRepositoryImpl(
        empikAPIService,
        jsonMapper,
        context,
        apiVersion,
        operatingSystemName,
        localStorageRepository,
        userSession,
        userSettings);
  }
}
