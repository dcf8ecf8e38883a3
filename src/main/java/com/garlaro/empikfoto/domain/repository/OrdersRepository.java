/*
 * Declares order calls that each return a Single: the list of orders, one order or its PayPal link
 * by integer id, and creating an order from a CreateOrder.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.order.CreateOrder;
import com.garlaro.empikfoto.domain.model.order_response.CreateOrderResponse;
import com.garlaro.empikfoto.ui.profile.orders.models.ResponseOrderMultiple;
import com.garlaro.empikfoto.ui.profile.orders.models.ResponseOrderSingle;
import com.garlaro.empikfoto.ui.profile.orders.models.ResponsePayPalOrderLink;

import rx.Single;

public interface OrdersRepository {

    Single<ResponseOrderMultiple> getOrders();

    Single<ResponseOrderSingle> getOrder(Integer orderId);

    Single<ResponsePayPalOrderLink> getPayPalLink(Integer orderId);

    /**
     * Only creation takes a user session; the other calls take no session argument.
     */
    Single<CreateOrderResponse> createOrder(CreateOrder order, String userSession);
}
