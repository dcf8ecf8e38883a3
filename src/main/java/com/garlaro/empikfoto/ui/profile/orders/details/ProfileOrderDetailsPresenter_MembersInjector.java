/*
 * Sets the injected fields of ProfileOrderDetailsPresenter. The base presenter's user settings go
 * in through BasePaymentPresenter_MembersInjector, followed by this class's session, orders
 * repository and its own settings field. The restartables registered in onCreate and the language
 * checks depend on these fields being set before they run.
 */
package com.garlaro.empikfoto.ui.profile.orders.details;

import com.garlaro.empikfoto.domain.repository.OrdersRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.widget.BasePaymentPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * ProfileOrderDetailsPresenter declares its own mUserSettings beside the one in
 * BasePaymentPresenter, so both fields are filled.
 */
public final class ProfileOrderDetailsPresenter_MembersInjector implements MembersInjector<ProfileOrderDetailsPresenter> {
  /**
   * One settings provider serves both settings fields.
   */
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<OrdersRepository> mOrdersRepositoryProvider;

  public ProfileOrderDetailsPresenter_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<OrdersRepository> mOrdersRepositoryProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mUserSessionProvider = mUserSessionProvider;
    this.mOrdersRepositoryProvider = mOrdersRepositoryProvider;
  }

  public static MembersInjector<ProfileOrderDetailsPresenter> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<UserSession> mUserSessionProvider,
      Provider<OrdersRepository> mOrdersRepositoryProvider) {
    return new ProfileOrderDetailsPresenter_MembersInjector(
        mUserSettingsProvider, mUserSessionProvider, mOrdersRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileOrderDetailsPresenter instance) {
    // The base class field comes first. get is called separately for each of the two settings
    // fields, so with an unscoped binding they could hold different instances.
    BasePaymentPresenter_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMUserSession(instance, mUserSessionProvider.get());
    injectMOrdersRepository(instance, mOrdersRepositoryProvider.get());
    // Fills the field that isPalPayUsedAsPayment and isDotPayUsedAsPayment read.
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  public static void injectMUserSession(ProfileOrderDetailsPresenter instance,
      UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  public static void injectMOrdersRepository(ProfileOrderDetailsPresenter instance,
      OrdersRepository mOrdersRepository) {
    instance.mOrdersRepository = mOrdersRepository;
  }

  /**
   * Assigns only the subclass field; it does not reach the field of the same name in
   * BasePaymentPresenter.
   */
  public static void injectMUserSettings(ProfileOrderDetailsPresenter instance,
      UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
