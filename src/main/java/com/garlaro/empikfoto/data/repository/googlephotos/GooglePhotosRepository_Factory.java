/*
 * Builds GooglePhotosRepository instances for Dagger from five Providers held in fields. get()
 * asks every provider for a value on each call, so each call constructs a new repository, and
 * whether its dependencies are shared depends on how the providers are bound. create() only wraps
 * providers into a factory. newInstance() builds a repository directly from ready values without
 * any provider.
 */
package com.garlaro.empikfoto.data.repository.googlephotos;

import android.content.Context;

import com.garlaro.empikfoto.domain.repository.GooglePhotosHelper;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.utils.PhotoValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePhotosRepository_Factory implements Factory<GooglePhotosRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<GooglePhotoAPIService> googlePhotoAPIServiceProvider;

  private final Provider<PhotoValidationUtils> photoValidationUtilsProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<GooglePhotosHelper> googlePhotosHelperProvider;

  public GooglePhotosRepository_Factory(Provider<Context> contextProvider,
      Provider<GooglePhotoAPIService> googlePhotoAPIServiceProvider,
      Provider<PhotoValidationUtils> photoValidationUtilsProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<GooglePhotosHelper> googlePhotosHelperProvider) {
    this.contextProvider = contextProvider;
    this.googlePhotoAPIServiceProvider = googlePhotoAPIServiceProvider;
    this.photoValidationUtilsProvider = photoValidationUtilsProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.googlePhotosHelperProvider = googlePhotosHelperProvider;
  }

  /**
   * Argument order must match the GooglePhotosRepository constructor: context, API service,
   * validation utils, user settings, then helper.
   */
  @Override
  public GooglePhotosRepository get() {
    return new GooglePhotosRepository(
        contextProvider.get(),
        googlePhotoAPIServiceProvider.get(),
        photoValidationUtilsProvider.get(),
        userSettingsProvider.get(),
        googlePhotosHelperProvider.get());
  }

  /**
   * Providers are stored, not called, so no dependency is resolved until get() runs.
   */
  public static GooglePhotosRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<GooglePhotoAPIService> googlePhotoAPIServiceProvider,
      Provider<PhotoValidationUtils> photoValidationUtilsProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<GooglePhotosHelper> googlePhotosHelperProvider) {
    return new GooglePhotosRepository_Factory(
        contextProvider,
        googlePhotoAPIServiceProvider,
        photoValidationUtilsProvider,
        userSettingsProvider,
        googlePhotosHelperProvider);
  }

  /**
   * Static path for callers that already hold the five dependencies; it bypasses the providers
   * entirely.
   */
  public static GooglePhotosRepository newInstance(
      Context context,
      GooglePhotoAPIService googlePhotoAPIService,
      PhotoValidationUtils photoValidationUtils,
      UserSettings userSettings,
      GooglePhotosHelper googlePhotosHelper) {
    return new GooglePhotosRepository(
        context,
        googlePhotoAPIService,
        photoValidationUtils,
        userSettings,
        googlePhotosHelper);
  }
}
