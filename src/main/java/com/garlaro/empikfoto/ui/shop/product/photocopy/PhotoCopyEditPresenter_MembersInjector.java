/*
 * Fills the presenter's six @Inject fields from Dagger providers. injectMembers calls get() on
 * each provider once per call and passes the result to a static setter. Each setter assigns
 * exactly one field, so the same step can also be run on its own for a single dependency. The
 * providers are kept from construction, so each injection asks them again; whether they hand back
 * a new or a shared instance depends on how they are bound.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.domain.usecases.BasketUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoCopyEditPresenter_MembersInjector implements MembersInjector<PhotoCopyEditPresenter> {
    /**
     * One provider for each injected presenter field, stored at construction and queried only
     * during injection.
     */
    private final Provider<BasketStorage> mBasketStorageProvider;
    private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;
    private final Provider<ProductsRepository> mProductsRepositoryProvider;
    private final Provider<BasketUseCase> mBasketUseCaseProvider;
    private final Provider<UserSettings> mUserSettingsProvider;
    private final Provider<UserStorage> mUserStorageProvider;

    /**
     * Only stores the providers; no dependency is resolved until injectMembers runs.
     */
    public PhotoCopyEditPresenter_MembersInjector(Provider<BasketStorage> mBasketStorageProvider, Provider<LocalStorageRepository> mLocalStorageRepositoryProvider, Provider<ProductsRepository> mProductsRepositoryProvider, Provider<BasketUseCase> mBasketUseCaseProvider, Provider<UserSettings> mUserSettingsProvider, Provider<UserStorage> mUserStorageProvider) {
        this.mBasketStorageProvider = mBasketStorageProvider;
        this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
        this.mProductsRepositoryProvider = mProductsRepositoryProvider;
        this.mBasketUseCaseProvider = mBasketUseCaseProvider;
        this.mUserSettingsProvider = mUserSettingsProvider;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    /**
     * Static factory that only forwards its arguments to the constructor.
     */
    public static MembersInjector<PhotoCopyEditPresenter> create(Provider<BasketStorage> mBasketStorageProvider, Provider<LocalStorageRepository> mLocalStorageRepositoryProvider, Provider<ProductsRepository> mProductsRepositoryProvider, Provider<BasketUseCase> mBasketUseCaseProvider, Provider<UserSettings> mUserSettingsProvider, Provider<UserStorage> mUserStorageProvider) {
        return new PhotoCopyEditPresenter_MembersInjector(mBasketStorageProvider, mLocalStorageRepositoryProvider, mProductsRepositoryProvider, mBasketUseCaseProvider, mUserSettingsProvider, mUserStorageProvider);
    }

    @Override
    public void injectMembers(PhotoCopyEditPresenter instance) {
        injectMBasketStorage(instance, mBasketStorageProvider.get());
        injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
        injectMProductsRepository(instance, mProductsRepositoryProvider.get());
        injectMBasketUseCase(instance, mBasketUseCaseProvider.get());
        injectMUserSettings(instance, mUserSettingsProvider.get());
        injectMUserStorage(instance, mUserStorageProvider.get());
    }

    /**
     * Each static setter writes one package-visible field directly and does no null check, so a
     * null from a provider is stored as it is.
     */
    public static void injectMBasketStorage(PhotoCopyEditPresenter instance, BasketStorage mBasketStorage) {
        instance.mBasketStorage = mBasketStorage;
    }

    public static void injectMLocalStorageRepository(PhotoCopyEditPresenter instance, LocalStorageRepository mLocalStorageRepository) {
        instance.mLocalStorageRepository = mLocalStorageRepository;
    }

    public static void injectMProductsRepository(PhotoCopyEditPresenter instance, ProductsRepository mProductsRepository) {
        instance.mProductsRepository = mProductsRepository;
    }

    public static void injectMBasketUseCase(PhotoCopyEditPresenter instance, BasketUseCase mBasketUseCase) {
        instance.mBasketUseCase = mBasketUseCase;
    }

    public static void injectMUserSettings(PhotoCopyEditPresenter instance, UserSettings mUserSettings) {
        instance.mUserSettings = mUserSettings;
    }

    public static void injectMUserStorage(PhotoCopyEditPresenter instance, UserStorage mUserStorage) {
        instance.mUserStorage = mUserStorage;
    }
}
