/*
 * Dagger members injector that fills the @Inject fields of a RegisterPresenter from five
 * providers. injectMembers fills the fields of the base presenter classes first, using their own
 * injectors, and then the three fields this class declares. The Context, UserSession and
 * UserSettings providers are each asked more than once, because both a base class and this class
 * take a value from them. The static inject methods set one field each and may also be called on
 * their own.
 */
package com.garlaro.empikfoto.ui.auth.register;

import android.content.Context;

import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.RegisterUseCase;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.main.BaseProfilePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<UserAccountRepository> mUserAccountRepositoryProvider;

  private final Provider<RegisterUseCase> mRegisterAccountUseCaseProvider;

  /**
   * Keeps the providers without calling them; nothing is fetched until injectMembers runs.
   */
  public RegisterPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<UserSession> mUserSessionProvider, Provider<UserSettings> mUserSettingsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider,
      Provider<RegisterUseCase> mRegisterAccountUseCaseProvider) {
    this.mContextProvider = mContextProvider;
    this.mUserSessionProvider = mUserSessionProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mUserAccountRepositoryProvider = mUserAccountRepositoryProvider;
    this.mRegisterAccountUseCaseProvider = mRegisterAccountUseCaseProvider;
  }

  public static MembersInjector<RegisterPresenter> create(Provider<Context> mContextProvider,
      Provider<UserSession> mUserSessionProvider, Provider<UserSettings> mUserSettingsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider,
      Provider<RegisterUseCase> mRegisterAccountUseCaseProvider) {  
      // The arguments are passed to the constructor in the same order.
      return new RegisterPresenter_MembersInjector(mContextProvider, mUserSessionProvider, mUserSettingsProvider, mUserAccountRepositoryProvider, mRegisterAccountUseCaseProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {  
    // The BaseGoogleApiPresenter context field is set first, then the fields of
    // BaseProfilePresenter below.
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSession(instance, mUserSessionProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserAccountRepository(instance, mUserAccountRepositoryProvider.get());
    // This context field belongs to BaseProfilePresenter and gets its own get() call, separate
    // from the one above.
    BaseProfilePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMRegisterAccountUseCase(instance, mRegisterAccountUseCaseProvider.get());
    // These set the fields declared in RegisterPresenter itself, which are separate from the base
    // class fields of the same name, each with a new get() call.
    injectMUserSession(instance, mUserSessionProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the same package as
   * RegisterPresenter.
   */
  public static void injectMRegisterAccountUseCase(RegisterPresenter instance, RegisterUseCase mRegisterAccountUseCase) {
    instance.mRegisterAccountUseCase = mRegisterAccountUseCase;
  }

  public static void injectMUserSession(RegisterPresenter instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  public static void injectMUserSettings(RegisterPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
