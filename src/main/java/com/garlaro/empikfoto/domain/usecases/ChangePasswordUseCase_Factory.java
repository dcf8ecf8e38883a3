/*
 * Dagger factory for ChangePasswordUseCase that holds providers for ValidationUtils and
 * UserAccountRepository and resolves both each time an instance is requested.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<ValidationUtils> mValidationUtilsProvider;

  private final Provider<UserAccountRepository> mUserAccountRepositoryProvider;

  public ChangePasswordUseCase_Factory(Provider<ValidationUtils> mValidationUtilsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider) {
    this.mValidationUtilsProvider = mValidationUtilsProvider;
    this.mUserAccountRepositoryProvider = mUserAccountRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Both providers are resolved for every new use case, in the constructor's order of validation
    // utilities then repository.
    return new ChangePasswordUseCase(mValidationUtilsProvider.get(), mUserAccountRepositoryProvider.get());
  }

  /**
   * Static creator that wraps the providers without resolving them.
   */
  public static ChangePasswordUseCase_Factory create(
      Provider<ValidationUtils> mValidationUtilsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(mValidationUtilsProvider, mUserAccountRepositoryProvider);
  }

  /**
   * Direct builder that takes dependencies already resolved by the caller.
   */
  public static ChangePasswordUseCase newInstance(ValidationUtils validationUtils,
      UserAccountRepository userAccountRepository) {
    return new ChangePasswordUseCase(validationUtils, userAccountRepository);
  }
}
