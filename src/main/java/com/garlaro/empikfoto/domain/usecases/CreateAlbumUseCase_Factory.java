/*
 * Builds CreateAlbumUseCase instances for Dagger from two providers. get() asks each provider for
 * a value on every call and passes the values to the constructor in its parameter order. The
 * static create builds the factory itself, and newInstance builds the use case from values the
 * caller already has.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAlbumUseCase_Factory implements Factory<CreateAlbumUseCase> {

  private final Provider<EmpikPhotosRepository> empikPhotosRepositoryProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  public CreateAlbumUseCase_Factory(Provider<EmpikPhotosRepository> empikPhotosRepositoryProvider, Provider<ValidationUtils> validationUtilsProvider) {
    this.empikPhotosRepositoryProvider = empikPhotosRepositoryProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  /**
   * Each call returns a new CreateAlbumUseCase; whether the repository and validation objects are
   * shared between them depends only on what the providers return.
   */
  @Override
  public CreateAlbumUseCase get() {  
    return new CreateAlbumUseCase(
        empikPhotosRepositoryProvider.get(), 
        validationUtilsProvider.get());
  }

  public static CreateAlbumUseCase_Factory create(Provider<EmpikPhotosRepository> empikPhotosRepositoryProvider, Provider<ValidationUtils> validationUtilsProvider) {  
    return new CreateAlbumUseCase_Factory(empikPhotosRepositoryProvider, validationUtilsProvider);
  }

  public static CreateAlbumUseCase newInstance(EmpikPhotosRepository empikPhotosRepository, ValidationUtils validationUtils) {  
    return new CreateAlbumUseCase(empikPhotosRepository, validationUtils);
  }
}
