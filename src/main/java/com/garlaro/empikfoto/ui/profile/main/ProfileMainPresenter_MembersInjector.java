/*
 * Sets the profile presenter's context, user session, user settings and account repository from
 * four providers. injectMembers fills the fields declared in two base classes.
 */
package com.garlaro.empikfoto.ui.profile.main;

import android.content.Context;

import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileMainPresenter_MembersInjector implements MembersInjector<ProfileMainPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<UserAccountRepository> mUserAccountRepositoryProvider;

  public ProfileMainPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mUserSessionProvider = mUserSessionProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mUserAccountRepositoryProvider = mUserAccountRepositoryProvider;
  }

  public static MembersInjector<ProfileMainPresenter> create(
      Provider<Context> mContextProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider) {
    return new ProfileMainPresenter_MembersInjector(
        mContextProvider,
        mUserSessionProvider,
        mUserSettingsProvider,
        mUserAccountRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileMainPresenter instance) {
    // Fills the Google API base presenter's context field.
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSession(instance, mUserSessionProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSettings(
        instance, mUserSettingsProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserAccountRepository(
        instance, mUserAccountRepositoryProvider.get());
    // The context provider is read a second time for the profile base presenter's own context
    // field, so the two fields get separate provider results.
    BaseProfilePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
