/*
 * Callbacks through which the order details screen receives the loaded order, PayPal link results,
 * a pending-payment notice and failures.
 */
package com.garlaro.empikfoto.ui.profile.orders.details;

import com.garlaro.empikfoto.ui.profile.orders.models.OrderSingle;

public interface OrderDetailsView {

    void onOrderSuccess(OrderSingle order);

    void onOrderFailed(Throwable throwable);

    void onGetPayPalLinkSuccess(String message, String link);

    void onGetPayPalLinkError(Throwable e);

    void onPaymentPending();

}
