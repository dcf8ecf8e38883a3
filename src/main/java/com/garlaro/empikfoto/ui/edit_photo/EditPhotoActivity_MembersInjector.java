/*
 * Fills the injected fields of an EditPhotoActivity: injectMembers takes a UserSettings from the
 * stored Provider on each call and passes it to the base activity's injector, so the only field
 * set here is the one declared in the base class.
 */
package com.garlaro.empikfoto.ui.edit_photo;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPhotoActivity_MembersInjector
    implements MembersInjector<EditPhotoActivity> {
  private final Provider<UserSettings> mUserSettingsProvider;

  public EditPhotoActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider) {
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static MembersInjector<EditPhotoActivity> create(
      Provider<UserSettings> mUserSettingsProvider) {
    return new EditPhotoActivity_MembersInjector(mUserSettingsProvider);
  }

  @Override
  public void injectMembers(EditPhotoActivity instance) {
    // The Provider is asked on every injection, so whether activities share one UserSettings
    // depends on how it is bound.
    BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
  }
}
