/*
 * Fills every injected field of GooglePhotosPresenter. The constructor and create only store the
 * four providers. injectMembers assigns the base-class fields (user storage, local storage
 * repository, products repository) through BasePhotosPresenter_MembersInjector's static methods,
 * then the Google photos repository, reading each provider on that call.
 */
package com.garlaro.empikfoto.ui.photos.google;

import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.photos.BasePhotosPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooglePhotosPresenter_MembersInjector implements MembersInjector<GooglePhotosPresenter> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<PhotosRepository> mGooglePhotosRepositoryProvider;

  public GooglePhotosPresenter_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<PhotosRepository> mGooglePhotosRepositoryProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mGooglePhotosRepositoryProvider = mGooglePhotosRepositoryProvider;
  }

  @Override
  public void injectMembers(GooglePhotosPresenter instance) {
    // Base-class fields are set first, then the field declared in the subclass.
    BasePhotosPresenter_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    BasePhotosPresenter_MembersInjector.injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    BasePhotosPresenter_MembersInjector.injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMGooglePhotosRepository(instance, mGooglePhotosRepositoryProvider.get());
  }

  public static MembersInjector<GooglePhotosPresenter> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<PhotosRepository> mGooglePhotosRepositoryProvider) {
    return new GooglePhotosPresenter_MembersInjector(
        mUserStorageProvider,
        mLocalStorageRepositoryProvider,
        mProductsRepositoryProvider,
        mGooglePhotosRepositoryProvider);
  }

  /**
   * Writes the package-private field directly, which works because this class shares the
   * presenter's package.
   */
  public static void injectMGooglePhotosRepository(
      GooglePhotosPresenter instance, PhotosRepository mGooglePhotosRepository) {
    instance.mGooglePhotosRepository = mGooglePhotosRepository;
  }
}
