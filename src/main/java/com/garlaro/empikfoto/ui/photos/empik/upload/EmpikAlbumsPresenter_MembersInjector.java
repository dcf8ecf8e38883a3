/*
 * Assigns the cloud repository and user storage to an EmpikAlbumsPresenter's package-private
 * fields, taking one value from each provider per injectMembers call.
 */
package com.garlaro.empikfoto.ui.photos.empik.upload;

import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the cloud repository and the picked photos storage into the presenter.
 */
public final class EmpikAlbumsPresenter_MembersInjector
    implements MembersInjector<EmpikAlbumsPresenter> {
  /**
   * Providers are held instead of values, so each injected presenter gets whatever the binding
   * supplies at that moment.
   */
  private final Provider<EmpikPhotosRepository> mEmpikPhotosRepositoryProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public EmpikAlbumsPresenter_MembersInjector(
      Provider<EmpikPhotosRepository> mEmpikPhotosRepositoryProvider,
      Provider<UserStorage> mUserStorageProvider) {
    this.mEmpikPhotosRepositoryProvider = mEmpikPhotosRepositoryProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(EmpikAlbumsPresenter instance) {
    // Both fields must be set before loadAlbums or getPhotosCount runs, since these read them
    // without a null check.
    injectMEmpikPhotosRepository(instance, mEmpikPhotosRepositoryProvider.get());
    injectMUserStorage(instance, mUserStorageProvider.get());
  }

  public static MembersInjector<EmpikAlbumsPresenter> create(
      Provider<EmpikPhotosRepository> mEmpikPhotosRepositoryProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new EmpikAlbumsPresenter_MembersInjector(mEmpikPhotosRepositoryProvider, mUserStorageProvider);
  }

  /**
   * Plain field assignments that store a null as given; each can be used on its own to set one
   * field.
   */
  public static void injectMEmpikPhotosRepository(
      EmpikAlbumsPresenter instance, EmpikPhotosRepository mEmpikPhotosRepository) {
    instance.mEmpikPhotosRepository = mEmpikPhotosRepository;
  }

  public static void injectMUserStorage(
      EmpikAlbumsPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
