/*
 * Result callbacks of the presenter: product prices from getItemsPrice and shipping methods from
 * getShippings, each arriving as a success or an error call.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ShippingMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks from ProductPhotoGiftPresenter; they run on the main thread.
 */
public interface PhotoGiftView {

    void onProductsSuccess(List<Product> products);

    void onProductsError(Throwable throwable);

    /**
     * Receives the list read back from UserSettings, whether it was just loaded or already stored.
     */
    void onGetShippingMethodSuccess(ArrayList<ShippingMethod> shippingMethods);

    void onGetShippingMethodError(Throwable throwable);
}
