/*
 * Sets the presenter's collage repository, user storage and local storage fields, each from its
 * own provider. The constructor and the static create method both just keep the three providers.
 * injectMembers then reads each provider once per call, in a fixed order, and assigns the results
 * through the static per-field setters.
 */
package com.garlaro.empikfoto.ui.collage.collage_type;

import com.garlaro.empikfoto.domain.repository.CollageRepository;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollageTypePresenter_MembersInjector implements MembersInjector<CollageTypePresenter> {
  /**
   * Each provider is kept for the injector's lifetime and asked for a value on every injection.
   */
  private final Provider<CollageRepository> mCollageRepositoryProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

  public CollageTypePresenter_MembersInjector(Provider<CollageRepository> mCollageRepositoryProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider) {
    this.mCollageRepositoryProvider = mCollageRepositoryProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
  }

  /**
   * Same result as calling the constructor, with the providers in the same order.
   */
  public static MembersInjector<CollageTypePresenter> create(
      Provider<CollageRepository> mCollageRepositoryProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<LocalStorageRepository> mLocalStorageRepositoryProvider) {
    return new CollageTypePresenter_MembersInjector(mCollageRepositoryProvider, mUserStorageProvider, mLocalStorageRepositoryProvider);}

  /**
   * Fields are assigned in the order repository, user storage, local storage. All three providers
   * are called even if an earlier value is null.
   */
  @Override
  public void injectMembers(CollageTypePresenter instance) {
    injectMCollageRepository(instance, mCollageRepositoryProvider.get());
    injectMUserStorage(instance, mUserStorageProvider.get());
    injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
  }

  /**
   * These static setters assign one field directly, so other code can set a single dependency
   * without a provider.
   */
  public static void injectMCollageRepository(CollageTypePresenter instance,
      CollageRepository mCollageRepository) {
    instance.mCollageRepository = mCollageRepository;
  }

  public static void injectMUserStorage(CollageTypePresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMLocalStorageRepository(CollageTypePresenter instance,
      LocalStorageRepository mLocalStorageRepository) {
    instance.mLocalStorageRepository = mLocalStorageRepository;
  }
}
