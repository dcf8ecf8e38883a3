/*
 * Dagger members injector that fills the presenter's three injected fields. It keeps one Provider
 * per field, and injectMembers takes a value from each with get() and assigns it, in the order
 * products repository, basket storage, local storage. The static inject methods set a single field
 * directly, which requires the target fields to be package-private rather than private.
 */
package com.garlaro.empikfoto.ui.summary.end;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryEndActivityPresenter_MembersInjector implements MembersInjector<SummaryEndActivityPresenter> {
    private final Provider<ProductsRepository> mProductsRepositoryProvider;
    private final Provider<BasketStorage> mBasketStorageProvider;

    private final Provider<LocalStorageRepository> mLocalStorageRepositoryProvider;

    public SummaryEndActivityPresenter_MembersInjector(Provider<ProductsRepository> mProductsRepositoryProvider, Provider<BasketStorage> mBasketStorageProvider, Provider<LocalStorageRepository> mLocalStorageRepositoryProvider) {
        this.mProductsRepositoryProvider = mProductsRepositoryProvider;
        this.mBasketStorageProvider = mBasketStorageProvider;

        this.mLocalStorageRepositoryProvider = mLocalStorageRepositoryProvider;
    }

    public static MembersInjector<SummaryEndActivityPresenter> create(Provider<ProductsRepository> mProductsRepositoryProvider, Provider<BasketStorage> mBasketStorageProvider, Provider<LocalStorageRepository> mLocalStorageRepositoryProvider) {
        return new SummaryEndActivityPresenter_MembersInjector(mProductsRepositoryProvider, mBasketStorageProvider, mLocalStorageRepositoryProvider);
    }

    @Override
    public void injectMembers(SummaryEndActivityPresenter instance) {
        // Each injectMembers call asks the providers again, so whether instances are shared
        // depends on how the providers are scoped.
        injectMProductsRepository(instance, mProductsRepositoryProvider.get());
        injectMBasketStorage(instance, mBasketStorageProvider.get());

        injectMLocalStorageRepository(instance, mLocalStorageRepositoryProvider.get());
    }

    /**
     * Static setters assign one field without needing an injector instance.
     */
    public static void injectMProductsRepository(SummaryEndActivityPresenter instance, ProductsRepository repository) {
        instance.mProductsRepository = repository;
    }

    public static void injectMBasketStorage(SummaryEndActivityPresenter instance, BasketStorage repository) {
        instance.mBasketStorage = repository;
    }

    public static void injectMLocalStorageRepository(SummaryEndActivityPresenter instance, LocalStorageRepository repository) {
        instance.mLocalStorageRepository = repository;
    }
}
