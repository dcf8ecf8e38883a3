/*
 * Keeps one provider per injected member. On injectMembers it takes a fresh value from each
 * provider and assigns it, the base-class field before the subclass fields. There are two
 * UserSettings providers because SummaryMainPresenter declares its own mUserSettings field besides
 * the one BasePaymentPresenter_MembersInjector sets.
 */
package com.garlaro.empikfoto.ui.summary.main;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.widget.BasePaymentPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the payment base's settings first, then the summary host presenter's own fields.
 */
public final class SummaryMainPresenter_MembersInjector implements MembersInjector<SummaryMainPresenter> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  /**
   * Feeds the presenter's own mUserSettings, which hides the base field of the same name; unless
   * the binding is scoped, the two providers may hand out different instances.
   */
  private final Provider<UserSettings> mUserSettingsProvider2;

  public SummaryMainPresenter_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserSettings> mUserSettingsProvider2) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mUserSettingsProvider2 = mUserSettingsProvider2;
  }

  public static MembersInjector<SummaryMainPresenter> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<UserSettings> mUserSettingsProvider2) {
    return new SummaryMainPresenter_MembersInjector(mUserSettingsProvider, mBasketStorageProvider, mUserSettingsProvider2);
  }

  @Override
  public void injectMembers(SummaryMainPresenter instance) {
    // The superclass field is set first, then the two fields SummaryMainPresenter declares.
    BasePaymentPresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider2.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class shares the presenter's
   * package.
   */
  public static void injectMBasketStorage(SummaryMainPresenter instance, BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMUserSettings(SummaryMainPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
