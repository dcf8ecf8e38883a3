/*
 * Dagger members injector for FacebookPhotosPresenter. It keeps four providers: three for fields
 * declared in BasePhotosPresenter and one for the Facebook repository declared here. injectMembers
 * pulls a value from each and assigns them, delegating the inherited fields to the base class's
 * static inject methods.
 */
package com.garlaro.empikfoto.ui.photos.facebook;

import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.photos.BasePhotosPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookPhotosPresenter_MembersInjector implements MembersInjector<FacebookPhotosPresenter> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<PhotosRepository> mFacebookPhotosRepositoryProvider;

  public FacebookPhotosPresenter_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<LocalStorageRepository> mLocalStorageRepositoryProvider, Provider<ProductsRepository> mProductsRepositoryProvider, Provider<PhotosRepository> mFacebookPhotosRepositoryProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mFacebookPhotosRepositoryProvider = mFacebookPhotosRepositoryProvider;
  }

  /**
   * Takes the same four providers, in the same positional order as the constructor, and wraps them
   * in a new injector.
   */
  public static MembersInjector<FacebookPhotosPresenter> create(Provider<UserStorage> mUserStorageProvider, Provider<LocalStorageRepository> mLocalStorageRepositoryProvider, Provider<ProductsRepository> mProductsRepositoryProvider, Provider<PhotosRepository> mFacebookPhotosRepositoryProvider) {
    return new FacebookPhotosPresenter_MembersInjector(mUserStorageProvider, mLocalStorageRepositoryProvider, mProductsRepositoryProvider, mFacebookPhotosRepositoryProvider);
  }

  @Override
  public void injectMembers(FacebookPhotosPresenter instance) {
    // Inherited fields are set first, then the subclass field. Each get call may yield a new or a
    // shared object depending on the binding's scope.
    BasePhotosPresenter_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    BasePhotosPresenter_MembersInjector.injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    BasePhotosPresenter_MembersInjector.injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMFacebookPhotosRepository(instance, mFacebookPhotosRepositoryProvider.get());
  }

  /**
   * Sets only the Facebook repository; a caller using it alone must set the base fields
   * separately.
   */
  public static void injectMFacebookPhotosRepository(FacebookPhotosPresenter instance, PhotosRepository mFacebookPhotosRepository) {
    instance.mFacebookPhotosRepository = mFacebookPhotosRepository;
  }
}
