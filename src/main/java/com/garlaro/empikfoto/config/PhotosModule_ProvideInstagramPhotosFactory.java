/*
 * Wraps PhotosModule.provideInstagramPhotos as a Dagger Factory for the instagramPhotos-qualified
 * PhotosRepository. get() pulls an InstagramRepository from its Provider and passes it through the
 * module method on the stored module instance.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.data.repository.instagram.InstagramRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotosModule_ProvideInstagramPhotosFactory implements Factory<PhotosRepository> {
  private final PhotosModule module;

  private final Provider<InstagramRepository> instagramPhotosRepositoryProvider;

  public PhotosModule_ProvideInstagramPhotosFactory(PhotosModule module,
      Provider<InstagramRepository> instagramPhotosRepositoryProvider) {
    this.module = module;
    this.instagramPhotosRepositoryProvider = instagramPhotosRepositoryProvider;
  }

  @Override
  public PhotosRepository get() {
    // The provider is queried anew on every get(); whether the same InstagramRepository object
    // returns depends on its own scoping.
    return provideInstagramPhotos(module, instagramPhotosRepositoryProvider.get());
  }

  public static PhotosModule_ProvideInstagramPhotosFactory create(PhotosModule module,
      Provider<InstagramRepository> instagramPhotosRepositoryProvider) {
    return new PhotosModule_ProvideInstagramPhotosFactory(module, instagramPhotosRepositoryProvider);
  }

  public static PhotosRepository provideInstagramPhotos(PhotosModule instance,
      InstagramRepository instagramPhotosRepository) {
    // The module's result is checked here, and a null throws NullPointerException because the
    // binding does not allow null.
    return Preconditions.checkNotNull(instance.provideInstagramPhotos(instagramPhotosRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
