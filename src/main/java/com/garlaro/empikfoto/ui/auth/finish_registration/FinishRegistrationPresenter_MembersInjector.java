/*
 * Sets FinishRegistrationPresenter's two package-private injected fields from Dagger Providers.
 * The constructor or create keeps the providers. Each injectMembers call calls get on both
 * providers, the use case first and then the session, and hands the values to the static inject
 * methods. Those methods can also be called directly with a ready value.
 */
package com.garlaro.empikfoto.ui.auth.finish_registration;

import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.usecases.RegisterUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishRegistrationPresenter_MembersInjector implements MembersInjector<FinishRegistrationPresenter> {
  private final Provider<RegisterUseCase> mRegisterAccountUseCaseProvider;
  private final Provider<UserSession> mUserSessionProvider;

  public FinishRegistrationPresenter_MembersInjector(Provider<RegisterUseCase> mRegisterAccountUseCaseProvider, Provider<UserSession> mUserSessionProvider) {  
    this.mRegisterAccountUseCaseProvider = mRegisterAccountUseCaseProvider;
    this.mUserSessionProvider = mUserSessionProvider;
  }

  public static MembersInjector<FinishRegistrationPresenter> create(Provider<RegisterUseCase> mRegisterAccountUseCaseProvider, Provider<UserSession> mUserSessionProvider) {
      return new FinishRegistrationPresenter_MembersInjector(mRegisterAccountUseCaseProvider, mUserSessionProvider);
  }

  @Override
  public void injectMembers(FinishRegistrationPresenter instance) {  
    // Whether get returns a new or a shared instance depends on the provider; this class only
    // passes the value on.
    injectMRegisterAccountUseCase(instance, mRegisterAccountUseCaseProvider.get());
    injectMUserSession(instance, mUserSessionProvider.get());
  }

  public static void injectMRegisterAccountUseCase(FinishRegistrationPresenter instance, RegisterUseCase mRegisterAccountUseCase) {
    instance.mRegisterAccountUseCase = mRegisterAccountUseCase;
  }

  public static void injectMUserSession(FinishRegistrationPresenter instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }
}
