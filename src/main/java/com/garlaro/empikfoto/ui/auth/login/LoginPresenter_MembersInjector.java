/*
 * Fills a LoginPresenter's injected fields from Dagger providers. injectMembers first fills the
 * fields that the parent presenter classes handle, through their own injectors, and then the
 * presenter's own mLoginUseCase, mUserSettings and mUserSession. Each get() call asks its provider
 * again, so the provider's scope decides whether parent and child fields share one instance. The
 * static inject methods each set one field from a value the caller already holds.
 */
package com.garlaro.empikfoto.ui.auth.login;

import android.content.Context;

import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.LoginUseCase;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.main.BaseProfilePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Used twice in injectMembers, once for each parent class that takes a Context.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<UserAccountRepository> mUserAccountRepositoryProvider;

  private final Provider<LoginUseCase> mLoginUseCaseProvider;

  public LoginPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider,
      Provider<LoginUseCase> mLoginUseCaseProvider) {  
    this.mContextProvider = mContextProvider;
    this.mUserSessionProvider = mUserSessionProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mUserAccountRepositoryProvider = mUserAccountRepositoryProvider;
    this.mLoginUseCaseProvider = mLoginUseCaseProvider;
  }

  /**
   * Only wraps the five providers; none of them is called until injectMembers runs.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<Context> mContextProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider,
      Provider<LoginUseCase> mLoginUseCaseProvider) {  
      return new LoginPresenter_MembersInjector(
          mContextProvider,
          mUserSessionProvider,
          mUserSettingsProvider,
          mUserAccountRepositoryProvider,
          mLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {  
    // mContextProvider feeds two separate fields, one per parent injector, with its own get() call
    // for each.
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSession(instance, mUserSessionProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserAccountRepository(instance, mUserAccountRepositoryProvider.get());
    BaseProfilePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // These lines fill LoginPresenter's own fields. The parent calls above took values from the
    // same settings and session providers through separate get() calls.
    instance.mLoginUseCase = mLoginUseCaseProvider.get();
    instance.mUserSettings = mUserSettingsProvider.get();
    instance.mUserSession = mUserSessionProvider.get();
  }

  public static void injectMUserSession(LoginPresenter instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  public static void injectMUserSettings(LoginPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static void injectMLoginUseCase(LoginPresenter instance, LoginUseCase mLoginUseCase) {
    instance.mLoginUseCase = mLoginUseCase;
  }
}
