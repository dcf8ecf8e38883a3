/*
 * Fills LocalPhotosFragment's Navigator and SettingsStorage fields from two Dagger providers.
 * create and the constructor only store the providers; injectMembers later asks each provider for
 * a value and hands it to the matching static setter, which can also be called directly with a
 * ready object.
 */
package com.garlaro.empikfoto.ui.photos.local;

import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalPhotosFragment_MembersInjector implements MembersInjector<LocalPhotosFragment> {

    private final Provider<Navigator> mNavigatorProvider;
    private final Provider<SettingsStorage> mSettingsStorageProvider;

    public LocalPhotosFragment_MembersInjector(
            Provider<Navigator> mNavigatorProvider,
            Provider<SettingsStorage> mSettingsStorageProvider) {

        this.mNavigatorProvider = mNavigatorProvider;
        this.mSettingsStorageProvider = mSettingsStorageProvider;
    }

    public static MembersInjector<LocalPhotosFragment> create(
            Provider<Navigator> mNavigatorProvider,
            Provider<SettingsStorage> mSettingsStorageProvider) {

        return new LocalPhotosFragment_MembersInjector(mNavigatorProvider, mSettingsStorageProvider);
    }

    @Override
    public void injectMembers(LocalPhotosFragment instance) {
        // Each provider is asked once per injectMembers call, so whether the fragment gets a
        // shared or a fresh instance depends on how that provider was bound.
        injectMNavigator(instance, mNavigatorProvider.get());
        injectMSettingsStorage(instance, mSettingsStorageProvider.get());

    }

    public static void injectMNavigator(LocalPhotosFragment instance, Navigator mNavigator) {
        instance.mNavigator = mNavigator;
    }

    public static void injectMSettingsStorage(LocalPhotosFragment instance, SettingsStorage mSettingsStorage) {
        instance.mSettingsStorage = mSettingsStorage;
    }
}
