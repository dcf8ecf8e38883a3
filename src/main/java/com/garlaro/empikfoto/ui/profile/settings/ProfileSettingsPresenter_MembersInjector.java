/*
 * Sets ProfileSettingsPresenter's UserSession field from a Provider: injectMembers fetches an
 * instance with get() and passes it to the static injectMUserSession, which assigns the field
 * directly.
 */
package com.garlaro.empikfoto.ui.profile.settings;

import com.garlaro.empikfoto.domain.repository.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingsPresenter_MembersInjector implements MembersInjector<ProfileSettingsPresenter> {
  private final Provider<UserSession> mUserSessionProvider;

  public ProfileSettingsPresenter_MembersInjector(Provider<UserSession> mUserSessionProvider) {  
    this.mUserSessionProvider = mUserSessionProvider;
  }

  public static MembersInjector<ProfileSettingsPresenter> create(Provider<UserSession> mUserSessionProvider) {  
      return new ProfileSettingsPresenter_MembersInjector(mUserSessionProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsPresenter instance) {  
    // Injection must finish before getSettingsProfileItem runs, since isLoggedIn dereferences
    // mUserSession.
    injectMUserSession(instance, mUserSessionProvider.get());
  }

  public static void injectMUserSession(ProfileSettingsPresenter instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }
}
