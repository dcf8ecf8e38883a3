/*
 * Sets BookFillPresenter's UserStorage from a Provider on each injectMembers call; the static
 * injectMUserStorage sets a given instance without using the provider.
 */
package com.garlaro.empikfoto.ui.book.fill;

import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for BookFillPresenter; it writes the package-private field directly, so it must
 * stay in the same package as the presenter.
 */
public final class BookFillPresenter_MembersInjector implements MembersInjector<BookFillPresenter> {
  private final Provider<UserStorage> mUserStorageProvider;

  public BookFillPresenter_MembersInjector(Provider<UserStorage> mUserStorageProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<BookFillPresenter> create(
      Provider<UserStorage> mUserStorageProvider) {
    return new BookFillPresenter_MembersInjector(mUserStorageProvider);
  }

  @Override
  public void injectMembers(BookFillPresenter instance) {
    // The provider is asked again every time the presenter is injected.
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMUserStorage(
      BookFillPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
