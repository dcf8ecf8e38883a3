/*
 * Callback contract through which a product load reports either the product list or the failure.
 */
package com.garlaro.empikfoto.ui.shop.transitional;

import com.garlaro.empikfoto.domain.model.Product;

import java.util.List;

public interface ShopTransitionalView {
    void onProductsSuccess(List<Product> products);
    void onProductsError(Throwable e);
}
