/*
 * Fills an EndpointChooserActivity's injected fields from two providers. The user settings field
 * of the base activity is set through BaseActivity_MembersInjector. The Navigator is written into
 * the activity's own field. Each injectMembers call asks each provider for a value once.
 */
package com.garlaro.empikfoto.ui.endpoint_chooser;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndpointChooserActivity_MembersInjector
    implements MembersInjector<EndpointChooserActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;
  private final Provider<Navigator> mNavigatorProvider;

  public EndpointChooserActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  /**
   * Same as calling the constructor, for callers that need the MembersInjector interface type.
   */
  public static MembersInjector<EndpointChooserActivity> create(
      Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
    return new EndpointChooserActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(EndpointChooserActivity instance) {
    // The base class field is filled first, then this class's own Navigator field.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the activity must stay in this package.
   */
  public static void injectMNavigator(EndpointChooserActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
