/*
 * Fills the presenter's three injected fields from their providers. injectMembers calls get on
 * each provider in turn (user storage, basket storage, then settings) and passes each result to
 * the matching static setter, which only assigns the field.
 */
package com.garlaro.empikfoto.ui.calendar.confirm;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarConfirmPresenter_MembersInjector implements MembersInjector<CalendarConfirmPresenter> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  /**
   * The providers are stored here, not called. Nothing is fetched until injectMembers runs, and
   * each run calls get again, so each injection receives whatever the providers return at that
   * time.
   */
  public CalendarConfirmPresenter_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  /**
   * This static factory does the same as the constructor, taking the arguments in the same order.
   */
  public static MembersInjector<CalendarConfirmPresenter> create(
      Provider<UserStorage> mUserStorageProvider, Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    return new CalendarConfirmPresenter_MembersInjector(
        mUserStorageProvider, mBasketStorageProvider, mUserSettingsProvider);
  }

  @Override
  public void injectMembers(CalendarConfirmPresenter instance) {
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  /**
   * Each static setter works without an injector instance and overwrites the field without a null
   * check.
   */
  public static void injectMUserStorage(CalendarConfirmPresenter instance,
      UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMBasketStorage(CalendarConfirmPresenter instance,
      BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMUserSettings(CalendarConfirmPresenter instance,
      UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
