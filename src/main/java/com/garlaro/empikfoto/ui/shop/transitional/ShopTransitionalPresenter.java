/*
 * Supplies the shop fragment with prices, categories, types, promos and stored photos from the
 * repositories, and decides which products need a size check. onCreate registers the price request
 * under a fixed id; getItemsPrice starts it, and its result or error reaches the view through
 * onProductsSuccess or onProductsError. The other methods read the repositories synchronously.
 */
package com.garlaro.empikfoto.ui.shop.transitional;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopTransitionalPresenter extends BasePresenter<ShopTransitionalView> {

    private static final int LOAD_ITEMS_PRICE_RESTARTABLE_ID = 1;
    @Inject
    ProductsRepository mProductsRepository;
    @Inject
    UserStorage mUserStorage;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered in onCreate so that start in getItemsPrice finds the id; work runs on the io
        // scheduler and results are delivered on the main thread.
        restartableFirst(LOAD_ITEMS_PRICE_RESTARTABLE_ID,
                () -> mProductsRepository.getProductPrices()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()),
                (view, products) -> view.onProductsSuccess(products),
                (view, error) -> view.onProductsError(error));
    }

    void getItemsPrice() {
        start(LOAD_ITEMS_PRICE_RESTARTABLE_ID);
    }

    public List<ProductType> getProductsTypes() {
        return mProductsRepository.getProductsTypes();
    }

    List<ProductCategory> getShopTransitionalCategories() {
        return mProductsRepository.getShopTransitionalCategories();
    }

    LinkedHashSet<Photo> getStoragePhotos() {
        return mUserStorage.getUserStorage();
    }

    ArrayList<CategoryPromo> getCategoryPromo() {
        return mProductsRepository.getCategoryPromos();
    }

    int getBestsellerTypeId() {
        // A fixed type id passed to PhotocopyAdapter.
        return 2;
    }

    boolean shouldCheckProductSize(Product product, ProductCategory category) {
        // True only for a non-calendar product outside PRINT and PHOTO_BOOK; only then does the
        // fragment consider a collage.
        return !isItemCalendar(product)
                && category != ProductCategory.PRINT
                && category != ProductCategory.PHOTO_BOOK;
    }

    private boolean isItemCalendar(Product product) {
        return mProductsRepository.isItemCalendar(product);
    }
}
