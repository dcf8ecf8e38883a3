/*
 * Turns PhotosModule.provideFacebookPhotos into a Dagger Factory for the facebookPhotos-qualified
 * PhotosRepository. The stored Provider yields a FacebookPhotosRepository, which get() forwards
 * through the module method before returning it.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.data.repository.facebook.FacebookPhotosRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotosModule_ProvideFacebookPhotosFactory implements Factory<PhotosRepository> {
  private final PhotosModule module;

  private final Provider<FacebookPhotosRepository> facebookPhotosRepositoryProvider;

  public PhotosModule_ProvideFacebookPhotosFactory(PhotosModule module,
      Provider<FacebookPhotosRepository> facebookPhotosRepositoryProvider) {
    this.module = module;
    this.facebookPhotosRepositoryProvider = facebookPhotosRepositoryProvider;
  }

  @Override
  public PhotosRepository get() {
    // The provider is asked afresh on each call; instance sharing, if any, comes from the scoping
    // of FacebookPhotosRepository.
    return provideFacebookPhotos(module, facebookPhotosRepositoryProvider.get());
  }

  public static PhotosModule_ProvideFacebookPhotosFactory create(PhotosModule module,
      Provider<FacebookPhotosRepository> facebookPhotosRepositoryProvider) {
    return new PhotosModule_ProvideFacebookPhotosFactory(module, facebookPhotosRepositoryProvider);
  }

  public static PhotosRepository provideFacebookPhotos(PhotosModule instance,
      FacebookPhotosRepository facebookPhotosRepository) {
    // Rejects a null from the module with NullPointerException, since the provides method is not
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideFacebookPhotos(facebookPhotosRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
