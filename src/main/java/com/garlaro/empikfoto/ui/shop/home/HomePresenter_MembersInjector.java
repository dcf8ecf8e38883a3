/*
 * Fills the four injected fields of a HomePresenter from Dagger Providers. injectMembers asks each
 * Provider for an instance through get() and writes it straight into the presenter's
 * package-private field, so the presenter and this injector must share a package. Whether every
 * call yields a new object or a shared one depends on how each Provider is bound. The static
 * inject methods can also set a single field on their own.
 */
package com.garlaro.empikfoto.ui.shop.home;

import com.garlaro.empikfoto.domain.repository.HomeRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<HomeRepository> mHomeRepositoryProvider;

  public HomePresenter_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<HomeRepository> mHomeRepositoryProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mUserSessionProvider = mUserSessionProvider;
    this.mHomeRepositoryProvider = mHomeRepositoryProvider;
  }

  /**
   * Static factory that only calls the constructor with the same four Providers in the same order.
   */
  public static MembersInjector<HomePresenter> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<HomeRepository> mHomeRepositoryProvider) {
    return new HomePresenter_MembersInjector(
        mUserStorageProvider, mUserSettingsProvider, mUserSessionProvider, mHomeRepositoryProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Fields are set in the order storage, settings, session, repository, with one get() per
    // Provider on each injection.
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMUserSession(instance, mUserSessionProvider.get());
    injectMHomeRepository(instance, mHomeRepositoryProvider.get());
  }

  public static void injectMUserStorage(HomePresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMUserSettings(HomePresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static void injectMUserSession(HomePresenter instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  public static void injectMHomeRepository(
      HomePresenter instance, HomeRepository mHomeRepository) {
    instance.mHomeRepository = mHomeRepository;
  }
}
