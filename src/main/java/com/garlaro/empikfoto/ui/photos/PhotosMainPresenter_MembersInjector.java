/*
 * Fills the injected fields of a PhotosMainPresenter from six Dagger providers. An instance is
 * built through create or the constructor, with one provider per dependency. injectMembers then
 * asks each provider for a value and assigns it through the matching static inject method. The
 * static methods can also set a single field on their own. This works because the presenter's
 * fields are package-private and this class sits in the same package.
 */
package com.garlaro.empikfoto.ui.photos;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotosMainPresenter_MembersInjector implements MembersInjector<PhotosMainPresenter> {
    /**
     * One provider per presenter field, held as providers rather than values so each injection
     * asks for an instance at that moment.
     */
    private final Provider<UserStorage> mUserStorageProvider;
    private final Provider<UserSession> mUserSessionProvider;
    private final Provider<BasketStorage> mBasketStorageProvider;
    private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;
    private final Provider<UserSettings> mUserSettingsProvider;
    private final Provider<ProductsRepository> mProductsRepositoryProvider;

    public PhotosMainPresenter_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<UserSession> mUserSessionProvider, Provider<BasketStorage> mBasketStorageProvider, Provider<LocalStorageRepository> mLocalStorageRepositoryProvider, Provider<UserSettings> mUserSettingsProvider, Provider<ProductsRepository> mProductsRepositoryProvider) {
        this.mUserStorageProvider = mUserStorageProvider;
        this.mUserSessionProvider = mUserSessionProvider;
        this.mBasketStorageProvider = mBasketStorageProvider;
        this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
        this.mUserSettingsProvider = mUserSettingsProvider;
        this.mProductsRepositoryProvider = mProductsRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<PhotosMainPresenter> create(Provider<UserStorage> mUserStorageProvider, Provider<UserSession> mUserSessionProvider, Provider<BasketStorage> mBasketStorageProvider, Provider<LocalStorageRepository> mLocalStorageRepositoryProvider, Provider<UserSettings> mUserSettingsProvider, Provider<ProductsRepository> mProductsRepositoryProvider) {
        return new PhotosMainPresenter_MembersInjector(mUserStorageProvider, mUserSessionProvider, mBasketStorageProvider, mLocalStorageRepositoryProvider, mUserSettingsProvider, mProductsRepositoryProvider);
    }

    @Override
    public void injectMembers(PhotosMainPresenter instance) {
        injectMUserStorage(instance, mUserStorageProvider.get());
        injectMUserSession(instance, mUserSessionProvider.get());
        injectMBasketStorage(instance, mBasketStorageProvider.get());
        injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
        injectMUserSettings(instance, mUserSettingsProvider.get());
        injectMProductsRepository(instance, mProductsRepositoryProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so a null from a provider leaves the
     * presenter field null.
     */
    public static void injectMUserStorage(PhotosMainPresenter instance, UserStorage mUserStorage) {
        instance.mUserStorage = mUserStorage;
    }

    public static void injectMUserSession(PhotosMainPresenter instance, UserSession mUserSession) {
        instance.mUserSession = mUserSession;
    }

    public static void injectMBasketStorage(PhotosMainPresenter instance, BasketStorage mBasketStorage) {
        instance.mBasketStorage = mBasketStorage;
    }

    public static void injectMLocalStorageRepository(PhotosMainPresenter instance, LocalStorageRepository mLocalStorageRepository) {
        instance.mLocalStorageRepository = mLocalStorageRepository;
    }

    public static void injectMUserSettings(PhotosMainPresenter instance, UserSettings mUserSettings) {
        instance.mUserSettings = mUserSettings;
    }

    public static void injectMProductsRepository(PhotosMainPresenter instance, ProductsRepository mProductsRepository) {
        instance.mProductsRepository = mProductsRepository;
    }
}
