/*
 * Fills a ShopTransitionalPresenter's products repository and user storage fields from two
 * providers. The constructor or create only keeps the providers. injectMembers then asks each
 * provider for one value per call and hands it to the matching static setter, which writes the
 * presenter field directly, so those fields must stay visible within this package.
 */
package com.garlaro.empikfoto.ui.shop.transitional;

import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopTransitionalPresenter_MembersInjector
    implements MembersInjector<ShopTransitionalPresenter> {
  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public ShopTransitionalPresenter_MembersInjector(
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserStorage> mUserStorageProvider) {
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<ShopTransitionalPresenter> create(
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ShopTransitionalPresenter_MembersInjector(
        mProductsRepositoryProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(ShopTransitionalPresenter instance) {
    // Repository first, then user storage; each provider's get runs once per injected presenter.
    injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMUserStorage(instance, mUserStorageProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field without going through a
   * provider.
   */
  public static void injectMProductsRepository(
      ShopTransitionalPresenter instance, ProductsRepository mProductsRepository) {
    instance.mProductsRepository = mProductsRepository;
  }

  public static void injectMUserStorage(
      ShopTransitionalPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
