/*
 * Supplies a SummaryInvoiceActivity with its dependencies. It holds one provider for user settings
 * and one for the navigator. Each injectMembers call fetches current values from both providers,
 * passes the settings to the base activity's injector and writes the navigator directly into the
 * activity.
 */
package com.garlaro.empikfoto.ui.summary.invoice;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryInvoiceActivity_MembersInjector implements MembersInjector<SummaryInvoiceActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;
  private final Provider<Navigator> mNavigatorProvider;

  public SummaryInvoiceActivity_MembersInjector(Provider<UserSettings> pUserSettingsProvider,
      Provider<Navigator> pNavigatorProvider) {
    mUserSettingsProvider = pUserSettingsProvider;
    mNavigatorProvider = pNavigatorProvider;
  }

  public static MembersInjector<SummaryInvoiceActivity> create(
      Provider<UserSettings> pUserSettingsProvider,
      Provider<Navigator> pNavigatorProvider) {
    return new SummaryInvoiceActivity_MembersInjector(
        pUserSettingsProvider, pNavigatorProvider);
  }

  @Override
  public void injectMembers(SummaryInvoiceActivity instance) {
    // The inherited settings field is filled first, then this class's own navigator field.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Assigns the field directly, so mNavigator must stay visible within the package for this to
   * compile.
   */
  public static void injectMNavigator(SummaryInvoiceActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
