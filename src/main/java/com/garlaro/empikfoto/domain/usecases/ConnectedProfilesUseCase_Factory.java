/*
 * Dagger factory for ConnectedProfilesUseCase that stores providers for the account repository,
 * user session and user settings and resolves all three on each get call.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedProfilesUseCase_Factory implements Factory<ConnectedProfilesUseCase> {
  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public ConnectedProfilesUseCase_Factory(
      Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<UserSettings> userSettingsProvider) {
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public ConnectedProfilesUseCase get() {
    // Provider results go in the constructor's order of repository, session, settings; the three
    // types differ, so a wrong order would not compile.
    return new ConnectedProfilesUseCase(userAccountRepositoryProvider.get(), userSessionProvider.get(), userSettingsProvider.get());
  }

  /**
   * Static creator that only stores the providers; nothing is resolved until get.
   */
  public static ConnectedProfilesUseCase_Factory create(
      Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<UserSettings> userSettingsProvider) {
    return new ConnectedProfilesUseCase_Factory(userAccountRepositoryProvider, userSessionProvider, userSettingsProvider);
  }

  /**
   * Builds the use case from dependencies the caller has already resolved.
   */
  public static ConnectedProfilesUseCase newInstance(UserAccountRepository userAccountRepository,
      UserSession userSession, UserSettings userSettings) {
    return new ConnectedProfilesUseCase(userAccountRepository, userSession, userSettings);
  }
}
