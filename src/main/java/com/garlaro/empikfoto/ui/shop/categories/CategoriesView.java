/*
 * Callbacks through which CategoriesPresenter hands the view either the loaded product list or the
 * error from loading it.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import com.garlaro.empikfoto.domain.model.Product;

import java.util.List;

import nucleus.view.ViewWithPresenter;

interface CategoriesView extends ViewWithPresenter<CategoriesPresenter> {
    void onProductsSuccess(final List<Product> products);

    void onProductsError(Throwable e);
}
