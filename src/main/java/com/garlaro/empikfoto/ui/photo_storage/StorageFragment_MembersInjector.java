/*
 * Sets the fragment's Navigator field. injectMembers asks the provider for a value on each call
 * and assigns it through the static helper, which can also be called on its own.
 */
package com.garlaro.empikfoto.ui.photo_storage;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorageFragment_MembersInjector
		implements MembersInjector<StorageFragment> {
	private final Provider<Navigator> mNavigatorProvider;

	public StorageFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
		this.mNavigatorProvider = mNavigatorProvider;
	}

	public static MembersInjector<StorageFragment> create(Provider<Navigator> mNavigatorProvider) {
		return new StorageFragment_MembersInjector(mNavigatorProvider);
	}

	@Override
	public void injectMembers(StorageFragment instance) {
		injectMNavigator(instance, mNavigatorProvider.get());
	}

	public static void injectMNavigator(StorageFragment instance, Navigator mNavigator) {
		instance.mNavigator = mNavigator;
	}
}
