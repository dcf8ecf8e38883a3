/*
 * Builds RegisterUseCase objects for Dagger. The factory holds one Provider per constructor
 * dependency, and each get() call asks all four providers for a value and passes the results to
 * the RegisterUseCase constructor in a fixed order: account repository, validation utilities,
 * session, settings. create() wraps a set of providers in a new factory. newInstance() skips the
 * providers and builds a use case from objects the caller already has. The factory keeps no other
 * state, so whether two use cases share a dependency depends only on what the providers return.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public RegisterUseCase_Factory(
      Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.userSessionProvider = userSessionProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public RegisterUseCase get() {
    // The providers are queried on every call rather than at construction, so each call yields a
    // new use case and nothing is cached here.
    return new RegisterUseCase(
        userAccountRepositoryProvider.get(),
        validationUtilsProvider.get(),
        userSessionProvider.get(),
        userSettingsProvider.get());
  }

  public static RegisterUseCase_Factory create(
      Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserSettings> userSettingsProvider) {
    return new RegisterUseCase_Factory(
        userAccountRepositoryProvider,
        validationUtilsProvider,
        userSessionProvider,
        userSettingsProvider);
  }

  public static RegisterUseCase newInstance(
      UserAccountRepository userAccountRepository,
      ValidationUtils validationUtils,
      UserSession userSession,
      UserSettings userSettings) {
    return new RegisterUseCase(userAccountRepository, validationUtils, userSession, userSettings);
  }
}
