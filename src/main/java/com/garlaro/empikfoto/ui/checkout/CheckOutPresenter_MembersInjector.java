/*
 * Fills the five injected fields of CheckOutPresenter from providers. The injector is built once
 * through create or the constructor, and then injectMembers is called for each presenter. The
 * static inject methods each assign one field and can also be called on their own. The fields are
 * package-private, which is why this class sits in the presenter's package.
 */
package com.garlaro.empikfoto.ui.checkout;

import android.content.Context;
import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the upload presenter's repositories, storages, settings and application context.
 */
public final class CheckOutPresenter_MembersInjector implements MembersInjector<CheckOutPresenter> {
  /**
   * One provider per field; each injectMembers call asks each provider once, so an unscoped
   * binding gives every presenter its own instance.
   */
  private final Provider<EmpikPhotosRepository> mEmpikPhotosRepositoryProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Context> contextProvider;

  public CheckOutPresenter_MembersInjector(
      Provider<EmpikPhotosRepository> mEmpikPhotosRepositoryProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Context> contextProvider) {
    this.mEmpikPhotosRepositoryProvider = mEmpikPhotosRepositoryProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor; every provider has a
   * distinct type, so a swap would not compile.
   */
  public static MembersInjector<CheckOutPresenter> create(
      Provider<EmpikPhotosRepository> mEmpikPhotosRepositoryProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Context> contextProvider) {
    return new CheckOutPresenter_MembersInjector(mEmpikPhotosRepositoryProvider, mUserStorageProvider, mBasketStorageProvider, mUserSettingsProvider, contextProvider);
  }

  @Override
  public void injectMembers(CheckOutPresenter instance) {
    // Fields are set in declaration order; none of the setters reads another field, so the order
    // carries no dependency between them.
    injectMEmpikPhotosRepository(instance, mEmpikPhotosRepositoryProvider.get());
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null from the provider is stored as it is.
   */
  public static void injectMEmpikPhotosRepository(CheckOutPresenter instance, EmpikPhotosRepository mEmpikPhotosRepository) {
    instance.mEmpikPhotosRepository = mEmpikPhotosRepository;
  }

  public static void injectMUserStorage(CheckOutPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMBasketStorage(CheckOutPresenter instance, BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMUserSettings(CheckOutPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }

  public static void injectContext(CheckOutPresenter instance, Context context) {
    instance.context = context;
  }
}
