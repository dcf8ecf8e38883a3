/*
 * Fills the two @Inject fields of HttpUrlConnectionLoader from Dagger providers. injectMembers
 * asks each provider for a value on every call and hands it to a static setter, which writes the
 * package-private field directly. The setters can also be called on their own to set a single
 * field.
 */
package com.garlaro.empikfoto.ui.utils;

import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.domain.repository.GooglePhotosHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HttpUrlConnectionLoader_MembersInjector implements MembersInjector<HttpUrlConnectionLoader> {
  /**
   * The providers are kept rather than their values, so each injection gets whatever the provider
   * returns at that moment.
   */
  private final Provider<GooglePhotosRepository> googlePhotosRepositoryProvider;

  private final Provider<GooglePhotosHelper> googlePhotosHelperProvider;

  public HttpUrlConnectionLoader_MembersInjector(
      Provider<GooglePhotosRepository> googlePhotosRepositoryProvider,
      Provider<GooglePhotosHelper> googlePhotosHelperProvider) {
    this.googlePhotosRepositoryProvider = googlePhotosRepositoryProvider;
    this.googlePhotosHelperProvider = googlePhotosHelperProvider;
  }

  /**
   * Equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<HttpUrlConnectionLoader> create(Provider<GooglePhotosRepository> googlePhotosRepositoryProvider, Provider<GooglePhotosHelper> googlePhotosHelperProvider) {
    return new HttpUrlConnectionLoader_MembersInjector(googlePhotosRepositoryProvider, googlePhotosHelperProvider);
  }

  @Override
  public void injectMembers(HttpUrlConnectionLoader instance) {
    // The repository is assigned before the helper, and neither value is checked for null.
    injectGooglePhotosRepository(instance, googlePhotosRepositoryProvider.get());
    injectGooglePhotosHelper(instance, googlePhotosHelperProvider.get());
  }

  public static void injectGooglePhotosRepository(HttpUrlConnectionLoader instance, GooglePhotosRepository googlePhotosRepository) {
    instance.googlePhotosRepository = googlePhotosRepository;
  }

  public static void injectGooglePhotosHelper(HttpUrlConnectionLoader instance, GooglePhotosHelper googlePhotosHelper) {
    instance.googlePhotosHelper = googlePhotosHelper;
  }
}
