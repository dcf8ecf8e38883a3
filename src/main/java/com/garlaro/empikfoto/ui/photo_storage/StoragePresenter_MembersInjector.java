/*
 * Fills the presenter's three repository fields from their providers. injectMembers asks each
 * provider for a value on every call and assigns it through a public static helper. Those helpers
 * can also set a single field without a provider.
 */
package com.garlaro.empikfoto.ui.photo_storage;

import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoragePresenter_MembersInjector
		implements MembersInjector<StoragePresenter> {
	/**
	 * One provider is held for each injected field; each is read only inside injectMembers.
	 */
	private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

	private final Provider<UserStorage> mUserStorageProvider;

	private final Provider<ProductsRepository> mProductsRepositoryProvider;

	/**
	 * The providers are stored as given; none is called until injectMembers runs.
	 */
	public StoragePresenter_MembersInjector(
			Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
			Provider<UserStorage> mUserStorageProvider,
			Provider<ProductsRepository> mProductsRepositoryProvider) {
		this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
		this.mUserStorageProvider = mUserStorageProvider;
		this.mProductsRepositoryProvider = mProductsRepositoryProvider;
	}

	/**
	 * A factory that wraps the constructor with the same three providers in the same order.
	 */
	public static MembersInjector<StoragePresenter> create(
			Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
			Provider<UserStorage> mUserStorageProvider,
			Provider<ProductsRepository> mProductsRepositoryProvider) {
		return new StoragePresenter_MembersInjector(
				mLocalStorageRepositoryProvider, mUserStorageProvider, mProductsRepositoryProvider);
	}

	/**
	 * The fields are set in a fixed order: local storage, then user storage, then products. Each
	 * get() call may return a new or a shared instance, depending on how the provider was bound.
	 */
	@Override
	public void injectMembers(StoragePresenter instance) {
		injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
		injectMUserStorage(instance, mUserStorageProvider.get());
		injectMProductsRepository(instance, mProductsRepositoryProvider.get());
	}

	/**
	 * Writes the field directly, with no null check on either argument.
	 */
	public static void injectMLocalStorageRepository(
			StoragePresenter instance, LocalStorageRepository mLocalStorageRepository) {
		instance.mLocalStorageRepository = mLocalStorageRepository;
	}

	public static void injectMUserStorage(
			StoragePresenter instance, UserStorage mUserStorage) {
		instance.mUserStorage = mUserStorage;
	}

	public static void injectMProductsRepository(
			StoragePresenter instance, ProductsRepository mProductsRepository) {
		instance.mProductsRepository = mProductsRepository;
	}
}
