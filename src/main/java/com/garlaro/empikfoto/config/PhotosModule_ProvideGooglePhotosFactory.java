/*
 * Wraps PhotosModule.provideGooglePhotos as a Dagger Factory for the googlePhotos-qualified
 * PhotosRepository. get() takes a GooglePhotosRepository from its Provider and hands it to the
 * module method on the held module instance.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotosModule_ProvideGooglePhotosFactory implements Factory<PhotosRepository> {
  private final PhotosModule module;

  private final Provider<GooglePhotosRepository> googlePhotosRepositoryProvider;

  public PhotosModule_ProvideGooglePhotosFactory(PhotosModule module,
      Provider<GooglePhotosRepository> googlePhotosRepositoryProvider) {
    this.module = module;
    this.googlePhotosRepositoryProvider = googlePhotosRepositoryProvider;
  }

  @Override
  public PhotosRepository get() {
    // A new provider call happens on every get(), so repeated requests share an instance only if
    // GooglePhotosRepository is scoped.
    return provideGooglePhotos(module, googlePhotosRepositoryProvider.get());
  }

  public static PhotosModule_ProvideGooglePhotosFactory create(PhotosModule module,
      Provider<GooglePhotosRepository> googlePhotosRepositoryProvider) {
    return new PhotosModule_ProvideGooglePhotosFactory(module, googlePhotosRepositoryProvider);
  }

  public static PhotosRepository provideGooglePhotos(PhotosModule instance,
      GooglePhotosRepository googlePhotosRepository) {
    // Fails with NullPointerException and this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideGooglePhotos(googlePhotosRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
