/*
 * Injects InstagramPhotosPresenter in two layers. The three fields declared in BasePhotosPresenter
 * are set through BasePhotosPresenter_MembersInjector's static helpers, and the subclass's own
 * repository field is set through the local helper. Each injectMembers call takes exactly one
 * value from each of the four providers.
 */
package com.garlaro.empikfoto.ui.photos.instagram;

import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.photos.BasePhotosPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramPhotosPresenter_MembersInjector implements MembersInjector<InstagramPhotosPresenter> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<PhotosRepository> mInstagramPhotosRepositoryProvider;

  public InstagramPhotosPresenter_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<PhotosRepository> mInstagramPhotosRepositoryProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mInstagramPhotosRepositoryProvider = mInstagramPhotosRepositoryProvider;
  }

  /**
   * Static factory with the same four arguments, in the same order, as the constructor.
   */
  public static MembersInjector<InstagramPhotosPresenter> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<PhotosRepository> mInstagramPhotosRepositoryProvider) {
    return new InstagramPhotosPresenter_MembersInjector(
        mUserStorageProvider,
        mLocalStorageRepositoryProvider,
        mProductsRepositoryProvider,
        mInstagramPhotosRepositoryProvider);
  }

  @Override
  public void injectMembers(InstagramPhotosPresenter instance) {
    // Base class fields are filled first and the subclass's field last, following the class
    // hierarchy.
    BasePhotosPresenter_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    BasePhotosPresenter_MembersInjector.injectMLocalStorageRepository(
        instance, mLocalStorageRepositoryProvider.get());
    BasePhotosPresenter_MembersInjector.injectMProductsRepository(
        instance, mProductsRepositoryProvider.get());
    injectMInstagramPhotosRepository(instance, mInstagramPhotosRepositoryProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class shares the
   * presenter's package.
   */
  public static void injectMInstagramPhotosRepository(
      InstagramPhotosPresenter instance,
      PhotosRepository mInstagramPhotosRepository) {
    instance.mInstagramPhotosRepository = mInstagramPhotosRepository;
  }
}
