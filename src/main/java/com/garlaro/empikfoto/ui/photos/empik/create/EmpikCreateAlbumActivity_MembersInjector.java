/*
 * Fills the activity's injected fields. The inherited UserSettings is set through BaseActivity's
 * static injector, then the Navigator through this class's own method. Each provider is asked for
 * a value on every injectMembers call.
 */
package com.garlaro.empikfoto.ui.photos.empik.create;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpikCreateAlbumActivity_MembersInjector
    implements MembersInjector<EmpikCreateAlbumActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public EmpikCreateAlbumActivity_MembersInjector(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public void injectMembers(EmpikCreateAlbumActivity instance) {
    // The base class field is set before the subclass field. Each is a direct assignment with no
    // dependency between the two.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static MembersInjector<EmpikCreateAlbumActivity> create(
      Provider<UserSettings> mUserSettingsProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new EmpikCreateAlbumActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
  }

  public static void injectMNavigator(
      EmpikCreateAlbumActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
