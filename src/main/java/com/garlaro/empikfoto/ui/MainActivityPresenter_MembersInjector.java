/*
 * Fills MainActivityPresenter's seven injected fields from providers. The constructor, or create,
 * stores one provider per field. injectMembers then calls get() on each provider and assigns the
 * result through a static inject method per field, in declaration order. Each injection asks every
 * provider again, so whether the presenter gets shared or fresh instances depends on how each
 * provider is bound. The static methods write the fields directly, so the presenter's @Inject
 * fields must stay non-private and in this package.
 */
package com.garlaro.empikfoto.ui;

import com.garlaro.empikfoto.domain.repository.AppVersionRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.GooglePhotosHelper;
import com.garlaro.empikfoto.domain.repository.LocalFilesRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<LocalFilesRepository> mLocalFilesRepositoryProvider;

  private final Provider<AppVersionRepository> mAppVersionRepositoryProvider;

  private final Provider<GooglePhotosHelper> mGooglePhotosHelperProvider;

  /**
   * Providers are stored as given; none of them is called until injectMembers runs.
   */
  public MainActivityPresenter_MembersInjector(
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<LocalFilesRepository> mLocalFilesRepositoryProvider,
      Provider<AppVersionRepository> mAppVersionRepositoryProvider,
      Provider<GooglePhotosHelper> mGooglePhotosHelperProvider) {
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserSessionProvider = mUserSessionProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mLocalFilesRepositoryProvider = mLocalFilesRepositoryProvider;
    this.mAppVersionRepositoryProvider = mAppVersionRepositoryProvider;
    this.mGooglePhotosHelperProvider = mGooglePhotosHelperProvider;
  }

  /**
   * Builds the injector with the same parameter order as the constructor, so callers do not need
   * new.
   */
  public static MembersInjector<MainActivityPresenter> create(
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<LocalFilesRepository> mLocalFilesRepositoryProvider,
      Provider<AppVersionRepository> mAppVersionRepositoryProvider,
      Provider<GooglePhotosHelper> mGooglePhotosHelperProvider) {
    return new MainActivityPresenter_MembersInjector(mBasketStorageProvider,
        mUserStorageProvider,
        mUserSessionProvider,
        mUserSettingsProvider,
        mLocalFilesRepositoryProvider,
        mAppVersionRepositoryProvider,
        mGooglePhotosHelperProvider);
  }

  /**
   * Each call requests one value from every provider, so injecting two presenters calls
   * mBasketStorageProvider.get() twice.
   */
  @Override
  public void injectMembers(MainActivityPresenter instance) {
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMUserSession(instance, mUserSessionProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMLocalFilesRepository(instance, mLocalFilesRepositoryProvider.get());
    injectMAppVersionRepository(instance, mAppVersionRepositoryProvider.get());
    injectMGooglePhotosHelper(instance, mGooglePhotosHelperProvider.get());
  }

  /**
   * Assigns this one field from a given value without using a provider, so it can be set on its
   * own.
   */
  public static void injectMBasketStorage(MainActivityPresenter instance,
      BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMUserStorage(MainActivityPresenter instance,
      UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMUserSession(MainActivityPresenter instance,
      UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  public static void injectMUserSettings(MainActivityPresenter instance,
      UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static void injectMLocalFilesRepository(MainActivityPresenter instance,
      LocalFilesRepository mLocalFilesRepository) {
    instance.mLocalFilesRepository = mLocalFilesRepository;
  }

  public static void injectMAppVersionRepository(MainActivityPresenter instance,
      AppVersionRepository mAppVersionRepository) {
    instance.mAppVersionRepository = mAppVersionRepository;
  }

  public static void injectMGooglePhotosHelper(MainActivityPresenter instance,
      GooglePhotosHelper mGooglePhotosHelper) {
    instance.mGooglePhotosHelper = mGooglePhotosHelper;
  }
}
