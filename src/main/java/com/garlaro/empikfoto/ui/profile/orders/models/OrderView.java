/*
 * Callbacks that deliver either a loaded order list or the error that stopped the load.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import java.util.List;

public interface OrderView {

    void onOrderSuccess(List<OrderMultiple> orders);

    void onOrderFailed(Throwable e);

}
