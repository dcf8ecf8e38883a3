/*
 * Puts LocalPhotosPresenter's five injected dependencies in place from Dagger providers. The
 * constructor and create only keep the providers; injectMembers fetches one value from each, in
 * the order photos repository, local storage, user storage, products, user settings, and assigns
 * it through one static setter per field. Those setters write the package-visible fields directly,
 * which is why this class sits in the presenter's package.
 */
package com.garlaro.empikfoto.ui.photos.local;

import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalPhotosPresenter_MembersInjector implements MembersInjector<LocalPhotosPresenter> {

    /**
     * Carries no qualifier itself, so it injects whatever PhotosRepository its provider supplies.
     */
    private final Provider<PhotosRepository> mLocalPhotosAlbumsRepositoryProvider;
    private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

    private final Provider<UserStorage> mUserStorageProvider;
    private final Provider<ProductsRepository> mProductsRepositoryProvider;
    private final Provider<UserSettings> mUserSettingsProvider;

    public LocalPhotosPresenter_MembersInjector(
            Provider<PhotosRepository> mLocalPhotosAlbumsRepositoryProvider,
            Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
            Provider<UserStorage> mUserStorageProvider,
            Provider<ProductsRepository> mProductsRepositoryProvider,
            Provider<UserSettings> mUserSettingsProvider) {

        this.mLocalPhotosAlbumsRepositoryProvider = mLocalPhotosAlbumsRepositoryProvider;
        this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;

        this.mUserStorageProvider = mUserStorageProvider;
        this.mProductsRepositoryProvider = mProductsRepositoryProvider;
        this.mUserSettingsProvider = mUserSettingsProvider;
    }

    /**
     * Same argument order as the constructor; each argument has its own type, so a mix-up fails to
     * compile.
     */
    public static MembersInjector<LocalPhotosPresenter> create(
            Provider<PhotosRepository> mLocalPhotosAlbumsRepositoryProvider,
            Provider<LocalStorageRepository> mLocalStorageRepositoryProvider,
            Provider<UserStorage> mUserStorageProvider,
            Provider<ProductsRepository> mProductsRepositoryProvider,
            Provider<UserSettings> mUserSettingsProvider) {

        return new LocalPhotosPresenter_MembersInjector(
                mLocalPhotosAlbumsRepositoryProvider,
                mLocalStorageRepositoryProvider,
                mUserStorageProvider,
                mProductsRepositoryProvider,
                mUserSettingsProvider);
    }

    /**
     * Providers are read when injection happens, not when this injector is built, so repeated
     * calls may get new instances depending on scope.
     */
    @Override
    public void injectMembers(LocalPhotosPresenter instance) {
        // Fields are set one after another; if a provider throws, every field after it is left
        // unset.
        injectMLocalPhotosAlbumsRepository(instance, mLocalPhotosAlbumsRepositoryProvider.get());
        injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
        injectMUserStorage(instance, mUserStorageProvider.get());
        injectMProductsRepository(instance, mProductsRepositoryProvider.get());
        injectMUserSettings(instance, mUserSettingsProvider.get());
    }

    /**
     * The static setters let a caller set one field by hand without building the whole injector.
     */
    public static void injectMLocalPhotosAlbumsRepository(LocalPhotosPresenter instance, PhotosRepository mLocalPhotosAlbumsRepository) {
        instance.mLocalPhotosAlbumsRepository = mLocalPhotosAlbumsRepository;
    }

    public static void injectMLocalStorageRepository(LocalPhotosPresenter instance, LocalStorageRepository mLocalStorageRepository) {
        instance.mLocalStorageRepository = mLocalStorageRepository;
    }

    public static void injectMUserStorage(LocalPhotosPresenter instance, UserStorage mUserStorage) {
        instance.mUserStorage = mUserStorage;
    }

    public static void injectMProductsRepository(LocalPhotosPresenter instance, ProductsRepository mProductsRepository) {
        instance.mProductsRepository = mProductsRepository;
    }

    public static void injectMUserSettings(LocalPhotosPresenter instance, UserSettings mUserSettings) {
        instance.mUserSettings = mUserSettings;
    }
}
