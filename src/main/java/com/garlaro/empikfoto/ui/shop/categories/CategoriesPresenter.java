/*
 * Loads product prices for a CategoriesView through a restartable registered with restartableFirst
 * in onCreate under PRODUCTS_RESTARTABLE_ID, so registration must come before getProducts starts
 * it. The repository call is subscribed on the io scheduler, and its result or error is delivered
 * to the view's onProductsSuccess or onProductsError on the main thread. The other getters pass
 * straight through to the repository, except category promos, which are fetched once and cached.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class CategoriesPresenter extends BasePresenter<CategoriesView> {

    private static final int PRODUCTS_RESTARTABLE_ID = 1;
    @Inject ProductsRepository mProductsRepository;
    @Inject UserSettings mUserSettings;
    private ArrayList<CategoryPromo> mPromoList;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(PRODUCTS_RESTARTABLE_ID,
                new Func0<Observable<List<Product>>>() {
                    @Override
                    public Observable<List<Product>> call() {
                        // Subscribing on io keeps the repository call off the main thread, and
                        // observing on the main thread lets the view callbacks update UI.
                        return mProductsRepository
                                .getProductPrices()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<CategoriesView, List<Product>>() {
                    @Override
                    public void call(CategoriesView categoriesView, List<Product> products) {
                        categoriesView.onProductsSuccess(products);
                    }
                },
                new Action2<CategoriesView, Throwable>() {
                    @Override
                    public void call(CategoriesView categoriesView, Throwable throwable) {
                        categoriesView.onProductsError(throwable);
                    }
                }
        );
    }

    void getProducts() {
        start(PRODUCTS_RESTARTABLE_ID);
    }

    public List<ProductType> getProductsTypes() {
        return mProductsRepository.getProductsTypes();
    }

    List<ProductCategory> getPhotogiftsCategories() {
        return mProductsRepository.getPhotogiftsCategories();
    }

    List<ProductCategory> getPhotoPaitingPanelCategories() {
        return mProductsRepository.getPhotoPaintingPanelCategories();
    }

    List<ProductCategory> getShopCategories() {
        return mProductsRepository.getShopCategories();
    }

    List<CategoryPromo> getCategoryPromo() {
        // Fetched once and reused afterwards; a null result is fetched again on the next call.
        if (mPromoList == null) {
            mPromoList = mProductsRepository.getCategoryPromos();
        }
        return mPromoList;
    }

    public UserSettings getUserSettings() {
        return mUserSettings;
    }
    int getBestsellerTypeId() {
        // Fixed bestseller type id, passed by the fragment into the adapter for page 0.
        return 2;
    }

}
