/*
 * Callback contract for loading shipping methods: a list of ShippingMethod on success, or the
 * failure's Throwable.
 */
package com.garlaro.empikfoto.ui.summary.delivery_type;

import com.garlaro.empikfoto.domain.model.ShippingMethod;

import java.util.ArrayList;

public interface DeliveryTypeView {
    void onGetShippingMethodSuccess(ArrayList<ShippingMethod> data);

    void onGetShippingMethodError(Throwable t);
}
