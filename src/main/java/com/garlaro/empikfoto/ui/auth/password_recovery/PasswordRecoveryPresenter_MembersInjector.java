/*
 * Gives a PasswordRecoveryPresenter its use case. injectMembers takes a fresh value from the
 * provider on every call. The static method sets the field directly from a value the caller
 * supplies.
 */
package com.garlaro.empikfoto.ui.auth.password_recovery;

import com.garlaro.empikfoto.domain.usecases.PasswordRecoveryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecoveryPresenter_MembersInjector implements MembersInjector<PasswordRecoveryPresenter> {
  private final Provider<PasswordRecoveryUseCase> mPasswordRecoveryUseCaseProvider;

  public PasswordRecoveryPresenter_MembersInjector(Provider<PasswordRecoveryUseCase> mPasswordRecoveryUseCaseProvider) {  
    this.mPasswordRecoveryUseCaseProvider = mPasswordRecoveryUseCaseProvider;
  }

  /**
   * Only wraps the provider; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<PasswordRecoveryPresenter> create(Provider<PasswordRecoveryUseCase> mPasswordRecoveryUseCaseProvider) {  
      return new PasswordRecoveryPresenter_MembersInjector(mPasswordRecoveryUseCaseProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryPresenter instance) {  
    instance.mPasswordRecoveryUseCase = mPasswordRecoveryUseCaseProvider.get();
  }

  public static void injectMPasswordRecoveryUseCase(PasswordRecoveryPresenter instance, PasswordRecoveryUseCase mPasswordRecoveryUseCase) {
    instance.mPasswordRecoveryUseCase = mPasswordRecoveryUseCase;
  }
}
