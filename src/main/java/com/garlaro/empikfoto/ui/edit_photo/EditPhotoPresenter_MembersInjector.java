/*
 * Supplies EditPhotoPresenter's three injected repository fields from Providers held since
 * construction. injectMembers calls get on each Provider and passes the result to a static setter,
 * in the order local files, products, bitmap manipulation. The static setters can also be called
 * on their own to set a single field. They write the presenter's package-visible fields directly,
 * which requires this class to sit in the same package.
 */
package com.garlaro.empikfoto.ui.edit_photo;

import com.garlaro.empikfoto.domain.repository.BitmapManipulationRepository;
import com.garlaro.empikfoto.domain.repository.LocalFilesRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPhotoPresenter_MembersInjector
    implements MembersInjector<EditPhotoPresenter> {
  private final Provider<LocalFilesRepository> mLocalFilesRepositoryProvider;

  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<BitmapManipulationRepository> mBitmapManipulationRepositoryProvider;

  public EditPhotoPresenter_MembersInjector(
      Provider<LocalFilesRepository> mLocalFilesRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<BitmapManipulationRepository> mBitmapManipulationRepositoryProvider) {
    this.mLocalFilesRepositoryProvider = mLocalFilesRepositoryProvider;
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mBitmapManipulationRepositoryProvider = mBitmapManipulationRepositoryProvider;
  }

  /**
   * Static factory taking the same three Providers in the same order as the constructor.
   */
  public static MembersInjector<EditPhotoPresenter> create(
      Provider<LocalFilesRepository> mLocalFilesRepositoryProvider,
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<BitmapManipulationRepository> mBitmapManipulationRepositoryProvider) {
    return new EditPhotoPresenter_MembersInjector(
        mLocalFilesRepositoryProvider, mProductsRepositoryProvider, mBitmapManipulationRepositoryProvider);
  }

  @Override
  public void injectMembers(EditPhotoPresenter instance) {
    // Each call asks its Provider anew, so whether presenters share a repository depends on how
    // that Provider is bound.
    injectMLocalFilesRepository(instance, mLocalFilesRepositoryProvider.get());
    injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMBitmapManipulationRepository(instance, mBitmapManipulationRepositoryProvider.get());
  }

  /**
   * Assigns without checks, so a null argument leaves the field null.
   */
  public static void injectMLocalFilesRepository(
      EditPhotoPresenter instance, LocalFilesRepository mLocalFilesRepository) {
    instance.mLocalFilesRepository = mLocalFilesRepository;
  }

  public static void injectMProductsRepository(
      EditPhotoPresenter instance, ProductsRepository mProductsRepository) {
    instance.mProductsRepository = mProductsRepository;
  }

  public static void injectMBitmapManipulationRepository(
      EditPhotoPresenter instance, BitmapManipulationRepository mBitmapManipulationRepository) {
    instance.mBitmapManipulationRepository = mBitmapManipulationRepository;
  }
}
