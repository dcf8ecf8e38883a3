/*
 * Receives the outcome of the presenter's price and shipping requests, one success and one error
 * callback for each.
 */
package com.garlaro.empikfoto.ui.shop.product.phone_case;

import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ShippingMethod;

import java.util.ArrayList;
import java.util.List;

public interface PhoneCaseView {

    void onProductsSuccess(List<Product> products);

    void onProductsError(Throwable throwable);

    void onGetShippingMethodSuccess(ArrayList<ShippingMethod> shippings);

    void onGetShippingMethodError(Throwable throwable);
}
