/*
 * Fills the login dialog's two @Inject fields: injectMembers takes one value from each provider
 * and hands it to a static helper that assigns the package-visible field directly. The helpers can
 * also be called on their own with a ready value.
 */
package com.garlaro.empikfoto.ui.photos.instagram;

import com.garlaro.empikfoto.data.repository.instagram.InstagramRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramAccountProviderFragment_MembersInjector implements MembersInjector<InstagramAccountProviderFragment> {
  private final Provider<InstagramRepository> mInstagramPhotosRepositoryProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  public InstagramAccountProviderFragment_MembersInjector(
      Provider<InstagramRepository> mInstagramPhotosRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    this.mInstagramPhotosRepositoryProvider = mInstagramPhotosRepositoryProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<InstagramAccountProviderFragment> create(
      Provider<InstagramRepository> mInstagramPhotosRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    return new InstagramAccountProviderFragment_MembersInjector(
        mInstagramPhotosRepositoryProvider, mUserSettingsProvider);
  }

  @Override
  public void injectMembers(InstagramAccountProviderFragment instance) {
    // get() runs on every injection, so whether two fragments share an instance depends on the
    // provider's scope.
    injectMInstagramPhotosRepository(instance, mInstagramPhotosRepositoryProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  /**
   * Direct field assignment works because this class is in the fragment's package and the field is
   * package-private.
   */
  public static void injectMInstagramPhotosRepository(
      InstagramAccountProviderFragment instance,
      InstagramRepository mInstagramPhotosRepository) {
    instance.mInstagramPhotosRepository = mInstagramPhotosRepository;
  }

  public static void injectMUserSettings(
      InstagramAccountProviderFragment instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
