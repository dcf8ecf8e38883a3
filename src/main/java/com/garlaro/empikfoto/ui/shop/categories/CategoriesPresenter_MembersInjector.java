/*
 * Sets CategoriesPresenter's two injected fields, the products repository and the user settings,
 * from Dagger providers. injectMembers asks each provider once per call, repository first, and
 * hands the values to the static setters, which can also be called directly with ready instances.
 * The fields are package-visible so these setters can assign them from the same package.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesPresenter_MembersInjector
    implements MembersInjector<CategoriesPresenter> {
  private final Provider<ProductsRepository> mProductsRepositoryProvider;

  private final Provider<UserSettings> mUserSettingsProvider;

  public CategoriesPresenter_MembersInjector(
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  public static MembersInjector<CategoriesPresenter> create(
      Provider<ProductsRepository> mProductsRepositoryProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    return new CategoriesPresenter_MembersInjector(
        mProductsRepositoryProvider, mUserSettingsProvider);
  }

  @Override
  public void injectMembers(CategoriesPresenter instance) {
    // Every call asks the providers again; whether that yields new instances depends on each
    // provider's scope.
    injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    injectMUserSettings(instance, mUserSettingsProvider.get());
  }

  public static void injectMProductsRepository(
      CategoriesPresenter instance, ProductsRepository mProductsRepository) {
    instance.mProductsRepository = mProductsRepository;
  }

  public static void injectMUserSettings(
      CategoriesPresenter instance, UserSettings mUserSettings) {
    instance.mUserSettings = mUserSettings;
  }
}
