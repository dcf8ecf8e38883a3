/*
 * Dagger members injector that fills the three injected fields of a BasePhotosPresenter. The
 * constructor and the static create factory simply hold three providers. injectMembers asks each
 * provider for a value once per call, in the order user storage, local storage, products, and
 * assigns it through the matching static method. Those static methods can also set a single field
 * directly. Writing the fields from outside the class needs them to stay non-private and in the
 * same package.
 */
package com.garlaro.empikfoto.ui.photos;

import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePhotosPresenter_MembersInjector<ViewType extends PhotosView>
    implements MembersInjector<BasePhotosPresenter<ViewType>> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  public BasePhotosPresenter_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
  }

  /**
   * The view type parameter is only carried through for type checking; the injected fields do not
   * depend on it.
   */
  public static <ViewType extends PhotosView> MembersInjector<BasePhotosPresenter<ViewType>> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider) {
    return new BasePhotosPresenter_MembersInjector<ViewType>(
        mUserStorageProvider, mLocalStorageRepositoryProvider, mProductsRepositoryProvider);
  }

  @Override
  public void injectMembers(BasePhotosPresenter<ViewType> instance) {
    // Values are fetched on every injection, so whether presenters share one instance depends on
    // the provider's scope.
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    injectMProductsRepository(instance, mProductsRepositoryProvider.get());
  }

  public static <ViewType extends PhotosView> void injectMUserStorage(
      BasePhotosPresenter<ViewType> instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static <ViewType extends PhotosView> void injectMLocalStorageRepository(
      BasePhotosPresenter<ViewType> instance,
      LocalStorageRepository mLocalStorageRepository) {
    instance.mLocalStorageRepository = mLocalStorageRepository;
  }

  public static <ViewType extends PhotosView> void injectMProductsRepository(
      BasePhotosPresenter<ViewType> instance,
      ProductsRepository mProductsRepository) {
    instance.mProductsRepository = mProductsRepository;
  }
}
