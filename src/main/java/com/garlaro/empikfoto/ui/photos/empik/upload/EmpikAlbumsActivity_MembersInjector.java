/*
 * Fills EmpikAlbumsActivity's injected fields: first the user settings declared in BaseActivity,
 * through that class's own static setter, then the navigator declared here.
 */
package com.garlaro.empikfoto.ui.photos.empik.upload;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base activity's user settings, then the navigator.
 */
public final class EmpikAlbumsActivity_MembersInjector
    implements MembersInjector<EmpikAlbumsActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public EmpikAlbumsActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public void injectMembers(EmpikAlbumsActivity instance) {
    // The base class field is set through BaseActivity_MembersInjector, since only that injector's
    // setter reaches it.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static MembersInjector<EmpikAlbumsActivity> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new EmpikAlbumsActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  /**
   * Static, so other callers can set the navigator alone; it stores whatever it gets, null
   * included.
   */
  public static void injectMNavigator(
      EmpikAlbumsActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
