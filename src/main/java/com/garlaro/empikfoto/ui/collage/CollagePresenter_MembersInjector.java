/*
 * Fills the four repository and storage fields of a CollagePresenter from Dagger providers. create
 * and the constructor only store the providers. injectMembers then takes one value from each
 * provider, in the order user storage, local files, local storage, products. It passes each value
 * to a static setter that writes the field directly. The setters can also be called alone to set a
 * single field.
 */
package com.garlaro.empikfoto.ui.collage;

import com.garlaro.empikfoto.domain.repository.LocalFilesRepository;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollagePresenter_MembersInjector implements MembersInjector<CollagePresenter> {
  /**
   * Providers are fixed at construction; values are drawn from them on each injectMembers call,
   * not when the injector is built.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<LocalFilesRepository> mLocalFilesRepositoryProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  public CollagePresenter_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<LocalFilesRepository> mLocalFilesRepositoryProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mLocalFilesRepositoryProvider = mLocalFilesRepositoryProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CollagePresenter> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalFilesRepository> mLocalFilesRepositoryProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new CollagePresenter_MembersInjector(mUserStorageProvider, mLocalFilesRepositoryProvider, mLocalStorageRepositoryProvider, productsRepositoryProvider);
  }

  /**
   * Must run before the presenter's methods use any repository, because the presenter assigns none
   * of these fields itself.
   */
  @Override
  public void injectMembers(CollagePresenter instance) {
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMLocalFilesRepository(instance, mLocalFilesRepositoryProvider.get());
    injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    injectProductsRepository(instance, productsRepositoryProvider.get());
  }

  /**
   * Direct assignment works because the presenter's fields have package access and this class is
   * in the same package.
   */
  public static void injectMUserStorage(CollagePresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMLocalFilesRepository(CollagePresenter instance,
      LocalFilesRepository mLocalFilesRepository) {
    instance.mLocalFilesRepository = mLocalFilesRepository;
  }

  public static void injectMLocalStorageRepository(CollagePresenter instance,
      LocalStorageRepository mLocalStorageRepository) {
    instance.mLocalStorageRepository = mLocalStorageRepository;
  }

  public static void injectProductsRepository(CollagePresenter instance,
      ProductsRepository productsRepository) {
    instance.productsRepository = productsRepository;
  }
}
