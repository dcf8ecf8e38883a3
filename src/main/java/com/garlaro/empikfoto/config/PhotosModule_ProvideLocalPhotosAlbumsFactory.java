/*
 * Dagger factory for the PhotosRepository binding. Each get() takes a LocalPhotosRepository from
 * its provider and passes it to the module's provideLocalPhotosAlbums method. The static create
 * wraps the module and provider, and the static provideLocalPhotosAlbums makes the module call
 * directly.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.data.repository.localphotos.LocalPhotosRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotosModule_ProvideLocalPhotosAlbumsFactory
    implements Factory<PhotosRepository> {
  private final PhotosModule module;

  private final Provider<LocalPhotosRepository> localPhotosRepositoryProvider;

  public PhotosModule_ProvideLocalPhotosAlbumsFactory(PhotosModule module,
      Provider<LocalPhotosRepository> localPhotosRepositoryProvider) {
    this.module = module;
    this.localPhotosRepositoryProvider = localPhotosRepositoryProvider;
  }

  @Override
  public PhotosRepository get() {
    // A LocalPhotosRepository is requested from the provider on every call, so whether instances
    // are shared depends on that provider's scope.
    return provideLocalPhotosAlbums(module, localPhotosRepositoryProvider.get());
  }

  public static PhotosModule_ProvideLocalPhotosAlbumsFactory create(PhotosModule module,
      Provider<LocalPhotosRepository> localPhotosRepositoryProvider) {
    return new PhotosModule_ProvideLocalPhotosAlbumsFactory(module, localPhotosRepositoryProvider);
  }

  public static PhotosRepository provideLocalPhotosAlbums(PhotosModule instance,
      LocalPhotosRepository localPhotosRepository) {
    // The module method is not marked @Nullable, so a null result is rejected here with this
    // message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideLocalPhotosAlbums(localPhotosRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
