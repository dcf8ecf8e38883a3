/*
 * Builds LocationRepositoryImpl instances from five injected providers for the
 * dependency-injection container. The container calls create once to wrap the providers; each
 * later get() pulls a fresh value from every provider and passes them to the repository
 * constructor. newInstance lets code with ready-made dependencies construct the repository without
 * providers.
 */
package com.garlaro.empikfoto.data.repository.location;

import android.content.Context;

import com.garlaro.empikfoto.data.EmpikLocationApiService;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one provider per constructor parameter, in the same order as the repository constructor.
 */
public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<EmpikLocationApiService> empikLocationApiServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Holds the provider for the operating system name string.
   */
  private final Provider<String> operatingSystemNameProvider;

  private final Provider<UserSettings> userSettingsProvider;

  /**
   * Holds the provider for the API version string; this string provider and the OS name one share
   * a type, so their order must match the constructor.
   */
  private final Provider<String> apiVersionProvider;

  public LocationRepositoryImpl_Factory(
      Provider<EmpikLocationApiService> empikLocationApiServiceProvider,
      Provider<Context> contextProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<String> apiVersionProvider) {
    this.empikLocationApiServiceProvider = empikLocationApiServiceProvider;
    this.contextProvider = contextProvider;
    this.operatingSystemNameProvider = operatingSystemNameProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.apiVersionProvider = apiVersionProvider;
  }

  /**
   * Calls every provider on each invocation and returns a new repository each time; any singleton
   * caching must happen outside this factory.
   */
  @Override
  public LocationRepositoryImpl get() {
    return new LocationRepositoryImpl(
        empikLocationApiServiceProvider.get(),
        contextProvider.get(),
        operatingSystemNameProvider.get(),
        userSettingsProvider.get(),
        apiVersionProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them yet; the values are first
   * read when get() runs.
   */
  public static LocationRepositoryImpl_Factory create(
      Provider<EmpikLocationApiService> empikLocationApiServiceProvider,
      Provider<Context> contextProvider,
      Provider<String> operatingSystemNameProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<String> apiVersionProvider) {
    return new LocationRepositoryImpl_Factory(
        empikLocationApiServiceProvider,
        contextProvider,
        operatingSystemNameProvider,
        userSettingsProvider,
        apiVersionProvider);
  }

  /**
   * Skips the providers entirely; callers must pass arguments in constructor order, as the two
   * String parameters are not type-checked against each other.
   */
  public static LocationRepositoryImpl newInstance(
      EmpikLocationApiService empikLocationApiService,
      Context context,
      String operatingSystemName,
      UserSettings userSettings,
      String apiVersion) {
    return new LocationRepositoryImpl(
        empikLocationApiService, context, operatingSystemName, userSettings, apiVersion);
  }
}
