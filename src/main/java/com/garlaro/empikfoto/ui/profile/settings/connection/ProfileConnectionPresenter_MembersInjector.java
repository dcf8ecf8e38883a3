/*
 * Dagger members injector for ProfileConnectionPresenter. It keeps seven providers from
 * construction. Each time injectMembers runs, it takes a value from each provider and passes it to
 * a static setter that assigns a presenter field. Setters for inherited fields come from the base
 * presenters' injectors and are reused here; this class has setters only for the three fields
 * declared by ProfileConnectionPresenter.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import android.content.Context;

import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.ConnectedProfilesUseCase;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.main.BaseProfilePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of BaseGoogleApiPresenter and BaseProfilePresenter first, then the presenter's
 * own use case, basket storage and Google Photos repository.
 */
public final class ProfileConnectionPresenter_MembersInjector implements MembersInjector<ProfileConnectionPresenter> {
  /**
   * This one provider feeds two context fields, one in each base presenter.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<UserAccountRepository> mUserAccountRepositoryProvider;

  private final Provider<ConnectedProfilesUseCase> connectedProfilesUseCaseProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<GooglePhotosRepository> mGooglePhotosRepositoryProvider;

  /**
   * Stores the providers only; no provider is asked for a value until injectMembers runs.
   */
  public ProfileConnectionPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider,
      Provider<ConnectedProfilesUseCase> connectedProfilesUseCaseProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<GooglePhotosRepository> mGooglePhotosRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mUserSessionProvider = mUserSessionProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mUserAccountRepositoryProvider = mUserAccountRepositoryProvider;
    this.connectedProfilesUseCaseProvider = connectedProfilesUseCaseProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mGooglePhotosRepositoryProvider = mGooglePhotosRepositoryProvider;
  }

  /**
   * Static factory that forwards the seven providers to the constructor in the same order.
   */
  public static MembersInjector<ProfileConnectionPresenter> create(
      Provider<Context> mContextProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserAccountRepository> mUserAccountRepositoryProvider,
      Provider<ConnectedProfilesUseCase> connectedProfilesUseCaseProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<GooglePhotosRepository> mGooglePhotosRepositoryProvider) {
    return new ProfileConnectionPresenter_MembersInjector(
        mContextProvider,
        mUserSessionProvider,
        mUserSettingsProvider,
        mUserAccountRepositoryProvider,
        connectedProfilesUseCaseProvider,
        mBasketStorageProvider,
        mGooglePhotosRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileConnectionPresenter instance) {
    // mContextProvider.get() is called twice, once for BaseGoogleApiPresenter's context field and
    // once for BaseProfilePresenter's. The two fields can therefore hold different instances
    // unless the binding is scoped.
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // User session, settings and account repository go to BaseProfilePresenter, whose logout
    // methods ProfileConnectionPresenter overrides and calls through super.
    BaseProfilePresenter_MembersInjector.injectMUserSession(instance, mUserSessionProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserAccountRepository(instance, mUserAccountRepositoryProvider.get());
    BaseProfilePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // The presenter's own fields come last, so a provider that throws earlier leaves these three
    // null.
    injectConnectedProfilesUseCase(instance, connectedProfilesUseCaseProvider.get());
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMGooglePhotosRepository(instance, mGooglePhotosRepositoryProvider.get());
  }

  /**
   * Each setter assigns one field with no null check, so a null value is stored as it is.
   */
  public static void injectConnectedProfilesUseCase(ProfileConnectionPresenter instance,
      ConnectedProfilesUseCase connectedProfilesUseCase) {
    instance.connectedProfilesUseCase = connectedProfilesUseCase;
  }

  public static void injectMBasketStorage(ProfileConnectionPresenter instance,
      BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMGooglePhotosRepository(ProfileConnectionPresenter instance,
      GooglePhotosRepository mGooglePhotosRepository) {
    instance.mGooglePhotosRepository = mGooglePhotosRepository;
  }
}
