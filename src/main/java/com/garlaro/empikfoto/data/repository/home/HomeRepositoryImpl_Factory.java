/*
 * Dagger factory for HomeRepositoryImpl: it keeps seven Providers and, on each get(), asks all of
 * them for values and constructs a new repository with them. create() wraps providers without
 * resolving anything, and newInstance() builds from already resolved values. Arguments must follow
 * the constructor's order exactly, which matters most for the two String providers.
 */
package com.garlaro.empikfoto.data.repository.home;

import android.content.Context;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikAPIServiceProvider;

  private final Provider<String> apiVersionProvider;

  private final Provider<String> platformProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<LocalStorageRepository> localStorageRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<Context> contextProvider;

  public HomeRepositoryImpl_Factory(Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<String> apiVersionProvider,
      Provider<String> platformProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<LocalStorageRepository> localStorageRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<Context> contextProvider) {
    this.empikAPIServiceProvider = empikAPIServiceProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.platformProvider = platformProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call resolves all seven providers again, so repeated calls yield distinct repositories.
   */
  @Override
  public HomeRepositoryImpl get() {
    return new HomeRepositoryImpl(
        empikAPIServiceProvider.get(),
        apiVersionProvider.get(),
        platformProvider.get(),
        userSettingsProvider.get(),
        localStorageRepositoryProvider.get(),
        productsRepositoryProvider.get(),
        contextProvider.get());
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static HomeRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<String> apiVersionProvider,
      Provider<String> platformProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<LocalStorageRepository> localStorageRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<Context> contextProvider) {
    return new HomeRepositoryImpl_Factory(
        empikAPIServiceProvider,
        apiVersionProvider,
        platformProvider,
        userSettingsProvider,
        localStorageRepositoryProvider,
        productsRepositoryProvider,
        contextProvider);
  }

  /**
   * Used when the dependencies are already at hand; no provider is involved.
   */
  public static HomeRepositoryImpl newInstance(
      EmpikMainAPIService empikService,
      String apiVersion,
      String platform,
      UserSettings userRepository,
      LocalStorageRepository localStorageRepository,
      ProductsRepository productsRepository,
      Context context) {
    return new HomeRepositoryImpl(
        empikService,
        apiVersion,
        platform,
        userRepository,
        localStorageRepository,
        productsRepository,
        context);
  }
}
