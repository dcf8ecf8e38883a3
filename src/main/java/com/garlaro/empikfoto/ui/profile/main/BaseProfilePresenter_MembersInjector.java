/*
 * Fills the injected fields of a profile presenter from Dagger providers. injectMembers first lets
 * the base presenter's injector set its context, then sets the session, settings, repository and
 * this class's own context field, taking a separate value from a provider for each of these calls.
 */
package com.garlaro.empikfoto.ui.profile.main;

import android.content.Context;

import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.settings.connection.BaseProfileView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseProfilePresenter_MembersInjector<ViewType extends BaseProfileView>
    implements MembersInjector<BaseProfilePresenter<ViewType>> {
  /**
   * Used twice per injection: once for the base presenter's member and once for the context field
   * declared in BaseProfilePresenter.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<UserAccountRepository> mUserAccountRepositoryProvider;

  public BaseProfilePresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mUserSessionProvider = mUserSessionProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mUserAccountRepositoryProvider = mUserAccountRepositoryProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static <ViewType extends BaseProfileView> MembersInjector<BaseProfilePresenter<ViewType>> create(
      Provider<Context> mContextProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider) {
    return new BaseProfilePresenter_MembersInjector<ViewType>(
        mContextProvider,
        mUserSessionProvider,
        mUserSettingsProvider,
        mUserAccountRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseProfilePresenter<ViewType> instance) {
    // Each get call may return a new instance unless the binding is scoped, so the two context
    // members need not hold the same object.
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMUserSession(instance, mUserSessionProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMUserAccountRepository(instance, mUserAccountRepositoryProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Each static setter writes one field, can be called without an injector instance and does no
   * null check.
   */
  public static <ViewType extends BaseProfileView> void injectMUserSession(
      BaseProfilePresenter<ViewType> instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  public static <ViewType extends BaseProfileView> void injectMUserSettings(
      BaseProfilePresenter<ViewType> instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static <ViewType extends BaseProfileView> void injectMUserAccountRepository(
      BaseProfilePresenter<ViewType> instance, UserAccountRepository mUserAccountRepository) {
    instance.mUserAccountRepository = mUserAccountRepository;
  }

  public static <ViewType extends BaseProfileView> void injectMContext(
      BaseProfilePresenter<ViewType> instance, Context mContext) {
    instance.mContext = mContext;
  }
}
