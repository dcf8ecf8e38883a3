/*
 * Backs the photo-book confirmation screen. It holds injected storage, product and settings
 * objects and exposes some of them to the fragment. It keeps a copy of the basket item in local
 * storage across recreation and looks up another product of the same type.
 */
package com.garlaro.empikfoto.ui.book.confirm;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class ConfirmBookPresenter extends BasePresenter {

    /**
     * Resolves to ConfirmBookPresenterbasketItem; renaming the class changes the key, and an item
     * stored under the old name is no longer found.
     */
    private static final String BASKET_KEY = ConfirmBookPresenter.class.getSimpleName() + "basketItem";

    @Inject
    UserStorage mUserStorage;
    @Inject
    BasketStorage mBasketStorage;
    @Inject
    LocalStorageRepository mLocalStorageRepository;
    @Inject
    ProductsRepository mProductsRepository;
    @Inject
    UserSettings mUserSettings;

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    public void clearUserStorage() {
        mUserStorage.clearUserStorage();
    }

    public BasketStorage getBasketStorage() {
        return mBasketStorage;
    }

    public BasketItem restoreBasketState() {
        // The anonymous TypeReference subclass keeps the full BasketItem type available at runtime
        // for the loader.
        return mLocalStorageRepository.loadGenericsObject(BASKET_KEY, new TypeReference<BasketItem>() {
        });
    }

    public void saveBasketState(BasketItem basketItem) {
        // A null item is never written, so any copy saved earlier stays in place.
        if (basketItem != null) {
            mLocalStorageRepository.saveObject(BASKET_KEY, basketItem);
        }
    }

    void deleteBasketState() {
        mLocalStorageRepository.deleteObject(BASKET_KEY);
    }

    // Returns null when no other product of the given type exists
    public Product getDifferentProduct(int productId, ProductType productType) {
        List<Product> products = mProductsRepository.getProductWithPricesCache();

        // Returns the first match in the order of the cached list. With cached products 3, 5 and 7
        // of one type, id 3 yields 5 and id 5 yields 3, so product 7 is never reached from either.
        for (Product product : products) {
            if (product.typeId() == productType.id() && product.id() != productId) {
                return product;
            }
        }

        return null;
    }
}
