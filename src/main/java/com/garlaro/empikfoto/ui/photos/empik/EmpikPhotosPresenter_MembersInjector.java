/*
 * Fills all four of the presenter's injected fields. Three belong to BasePhotosPresenter and are
 * set through that class's static injectors. The fourth, the "empikPhotos" repository, is set by
 * this class's own static method. Each provider is asked for a fresh value every time
 * injectMembers runs.
 */
package com.garlaro.empikfoto.ui.photos.empik;

import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.photos.BasePhotosPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpikPhotosPresenter_MembersInjector
    implements MembersInjector<EmpikPhotosPresenter> {
  /**
   * These providers supply inherited fields: user storage, local storage and products repository.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  /**
   * This provider must supply the repository bound under the "empikPhotos" name, because
   * getPhotosRepository returns exactly this field.
   */
  private final Provider<PhotosRepository> mEmpikPhotosRepositoryProvider;

  public EmpikPhotosPresenter_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<PhotosRepository> mEmpikPhotosRepositoryProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mEmpikPhotosRepositoryProvider = mEmpikPhotosRepositoryProvider;
  }

  @Override
  public void injectMembers(EmpikPhotosPresenter instance) {
    // The inherited fields are set first and the subclass field last. Each is assigned directly,
    // so nothing reads another field during injection.
    BasePhotosPresenter_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    BasePhotosPresenter_MembersInjector.injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    BasePhotosPresenter_MembersInjector.injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMEmpikPhotosRepository(instance, mEmpikPhotosRepositoryProvider.get());
  }

  public static MembersInjector<EmpikPhotosPresenter> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<PhotosRepository> mEmpikPhotosRepositoryProvider) {
    // The factory only stores the four providers. No value is fetched until injectMembers is
    // called.
    return new EmpikPhotosPresenter_MembersInjector(mUserStorageProvider, mLocalStorageRepositoryProvider, mProductsRepositoryProvider, mEmpikPhotosRepositoryProvider);
  }

  public static void injectMEmpikPhotosRepository(
      EmpikPhotosPresenter instance,
      PhotosRepository mEmpikPhotosRepository) {
    instance.mEmpikPhotosRepository = mEmpikPhotosRepository;
  }
}
