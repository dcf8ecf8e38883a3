/*
 * Fills the three @Inject fields of UploadPhotosService from Dagger providers. The constructor or
 * create stores the providers, and injectMembers fetches one instance from each and assigns it.
 * The static methods let each field be set on its own. The fields can be assigned directly because
 * they are package-private and this class shares their package.
 */
package com.garlaro.empikfoto.services;

import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPhotosService_MembersInjector implements MembersInjector<UploadPhotosService> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<BasketStorage> mBasketStorageProvider;

  private final Provider<EmpikPhotosRepository> mEmpikPhotosRepositoryProvider;

  public UploadPhotosService_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<EmpikPhotosRepository> mEmpikPhotosRepositoryProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mBasketStorageProvider = mBasketStorageProvider;
    this.mEmpikPhotosRepositoryProvider = mEmpikPhotosRepositoryProvider;
  }

  public static MembersInjector<UploadPhotosService> create(Provider<UserStorage> mUserStorageProvider,
      Provider<BasketStorage> mBasketStorageProvider,
      Provider<EmpikPhotosRepository> mEmpikPhotosRepositoryProvider) {
    return new UploadPhotosService_MembersInjector(mUserStorageProvider, mBasketStorageProvider, mEmpikPhotosRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadPhotosService instance) {
    // get is called on each injection, so the providers' scopes decide whether instances are
    // shared between services.
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMBasketStorage(instance, mBasketStorageProvider.get());
    injectMEmpikPhotosRepository(instance, mEmpikPhotosRepositoryProvider.get());
  }

  public static void injectMUserStorage(UploadPhotosService instance, UserStorage mUserStorage) {
    // A plain field write, with no checks for null.
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMBasketStorage(UploadPhotosService instance, BasketStorage mBasketStorage) {
    instance.mBasketStorage = mBasketStorage;
  }

  public static void injectMEmpikPhotosRepository(UploadPhotosService instance,
      EmpikPhotosRepository mEmpikPhotosRepository) {
    instance.mEmpikPhotosRepository = mEmpikPhotosRepository;
  }
}
