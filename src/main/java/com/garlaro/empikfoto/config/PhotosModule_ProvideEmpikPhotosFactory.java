/*
 * Adapts PhotosModule.provideEmpikPhotos into a Dagger Factory for the empikPhotos-qualified
 * PhotosRepository. On get() it first pulls an EmpikPhotosRepository from its Provider, then
 * passes it to the module method on the stored module instance.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotosModule_ProvideEmpikPhotosFactory implements Factory<PhotosRepository> {
  private final PhotosModule module;

  private final Provider<EmpikPhotosRepository> empikPhotosRepositoryProvider;

  public PhotosModule_ProvideEmpikPhotosFactory(PhotosModule module,
      Provider<EmpikPhotosRepository> empikPhotosRepositoryProvider) {
    this.module = module;
    this.empikPhotosRepositoryProvider = empikPhotosRepositoryProvider;
  }

  @Override
  public PhotosRepository get() {
    // Calls the provider on every get(), so whether the same repository comes back depends on how
    // EmpikPhotosRepository is scoped, not on this class.
    return provideEmpikPhotos(module, empikPhotosRepositoryProvider.get());
  }

  public static PhotosModule_ProvideEmpikPhotosFactory create(PhotosModule module,
      Provider<EmpikPhotosRepository> empikPhotosRepositoryProvider) {
    return new PhotosModule_ProvideEmpikPhotosFactory(module, empikPhotosRepositoryProvider);
  }

  public static PhotosRepository provideEmpikPhotos(PhotosModule instance,
      EmpikPhotosRepository empikPhotosRepository) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEmpikPhotos(empikPhotosRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
