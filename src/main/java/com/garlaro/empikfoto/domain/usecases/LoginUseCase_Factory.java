/*
 * Builds LoginUseCase instances for Dagger from four providers: the account repository,
 * ValidationUtils, UserSession and UserSettings. Every get() call pulls one value from each
 * provider and passes them to the constructor in its parameter order, so each call returns a new
 * use case. Whether the session and settings objects are shared across those use cases depends
 * only on the providers. The static create builds the factory, and newInstance builds the use case
 * from values already at hand.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public LoginUseCase_Factory(Provider<UserAccountRepository> userAccountRepositoryProvider, Provider<ValidationUtils> validationUtilsProvider, Provider<UserSession> userSessionProvider, Provider<UserSettings> userSettingsProvider) {
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.userSessionProvider = userSessionProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  /**
   * The provider order must match the constructor's parameters: repository, validation, session,
   * then settings.
   */
  @Override
  public LoginUseCase get() {  
    return new LoginUseCase(
        userAccountRepositoryProvider.get(), 
        validationUtilsProvider.get(), 
        userSessionProvider.get(), 
        userSettingsProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<UserAccountRepository> userAccountRepositoryProvider, Provider<ValidationUtils> validationUtilsProvider, Provider<UserSession> userSessionProvider, Provider<UserSettings> userSettingsProvider) {  
    return new LoginUseCase_Factory(userAccountRepositoryProvider, validationUtilsProvider, userSessionProvider, userSettingsProvider);
  }

  public static LoginUseCase newInstance(UserAccountRepository userAccountRepository, ValidationUtils validationUtils, UserSession userSession, UserSettings userSettings) {  
    return new LoginUseCase(userAccountRepository, validationUtils, userSession, userSettings);
  }
}
