/*
 * Builds PasswordRecoveryUseCase instances for Dagger from three providers: the account
 * repository, ValidationUtils and UserSettings. get() pulls one value from each provider on every
 * call and hands them to the constructor in its parameter order, giving a new use case each time.
 * create builds the factory from providers. newInstance skips the providers and builds the use
 * case from ready values.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryUseCase_Factory implements Factory<PasswordRecoveryUseCase> {

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public PasswordRecoveryUseCase_Factory(Provider<UserAccountRepository> userAccountRepositoryProvider, Provider<ValidationUtils> validationUtilsProvider, Provider<UserSettings> userSettingsProvider) {
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  /**
   * The argument order here must follow the constructor, which takes the repository, the
   * validation helper and the settings in that order; swapping two arguments of different types
   * would not compile.
   */
  @Override
  public PasswordRecoveryUseCase get() {  
    return new PasswordRecoveryUseCase(
        userAccountRepositoryProvider.get(), 
        validationUtilsProvider.get(), 
        userSettingsProvider.get());
  }

  public static PasswordRecoveryUseCase_Factory create(Provider<UserAccountRepository> userAccountRepositoryProvider, Provider<ValidationUtils> validationUtilsProvider, Provider<UserSettings> userSettingsProvider) {  
    return new PasswordRecoveryUseCase_Factory(userAccountRepositoryProvider, validationUtilsProvider, userSettingsProvider);
  }

  public static PasswordRecoveryUseCase newInstance(UserAccountRepository userAccountRepository, ValidationUtils validationUtils, UserSettings userSettings) {  
    return new PasswordRecoveryUseCase(userAccountRepository, validationUtils, userSettings);
  }
}
