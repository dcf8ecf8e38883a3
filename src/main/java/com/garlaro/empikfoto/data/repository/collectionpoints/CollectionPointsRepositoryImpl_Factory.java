/*
 * Dagger factory that constructs CollectionPointsRepositoryImpl from six providers. get() asks
 * each provider for a value and builds a new repository on every call, without caching. create()
 * just stores the providers, and newInstance() passes ready values straight to the constructor.
 */
package com.garlaro.empikfoto.data.repository.collectionpoints;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPointsRepositoryImpl_Factory
    implements Factory<CollectionPointsRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikAPIServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Two String providers sit side by side: this one feeds the apiVersion parameter and the next
   * feeds the operatingSystemName parameter. Swapping them would still compile but would send the
   * wrong values to the API.
   */
  private final Provider<String> apiVersionProvider;

  private final Provider<String> operatingSystemNameProvider;

  private final Provider<UserSettings> userSettingsProvider;

  /**
   * Supplies the storage that holds both cached collection point lists.
   */
  private final Provider<LocalStorageRepository> localStorageRepositoryProvider;

  public CollectionPointsRepositoryImpl_Factory(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<LocalStorageRepository> localStorageRepositoryProvider) {
    this.empikAPIServiceProvider = empikAPIServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.operatingSystemNameProvider = operatingSystemNameProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
  }

  @Override
  public CollectionPointsRepositoryImpl get() {
    // Argument order mirrors the constructor: API service, session, API version, platform,
    // settings, local storage. The two strings share a type, so only their position keeps them
    // apart.
    return new CollectionPointsRepositoryImpl(
        empikAPIServiceProvider.get(),
        userSessionProvider.get(),
        apiVersionProvider.get(),
        operatingSystemNameProvider.get(),
        userSettingsProvider.get(),
        localStorageRepositoryProvider.get());
  }

  public static CollectionPointsRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikAPIServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<String> apiVersionProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<LocalStorageRepository> localStorageRepositoryProvider) {
    return new CollectionPointsRepositoryImpl_Factory(
        empikAPIServiceProvider,
        userSessionProvider,
        apiVersionProvider,
        operatingSystemNameProvider,
        userSettingsProvider,
        localStorageRepositoryProvider);
  }

  /** Proxies {@link CollectionPointsRepositoryImpl#CollectionPointsRepositoryImpl}. */
  public static CollectionPointsRepositoryImpl newInstance(
      EmpikMainAPIService empikAPIService,
      UserSession userSession,
      String apiVersion,
      String platform,
      UserSettings userSettings,
      LocalStorageRepository localStorageRepository) {
    // The platform argument is the value that the injected path supplies under the
    // operatingSystemName qualifier.
    return new CollectionPointsRepositoryImpl(
        empikAPIService,
        userSession,
        apiVersion,
        platform,
        userSettings,
        localStorageRepository);
  }
}
