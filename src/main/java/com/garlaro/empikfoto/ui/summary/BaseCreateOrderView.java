/*
 * Declares the callbacks a create-order screen receives: a success and an error method each for
 * creating the order, loading summary info, loading shipping methods, loading user data and
 * checking for an app update, plus two distinct errors for a changed shipping method and a changed
 * collection point.
 */
package com.garlaro.empikfoto.ui.summary;

import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.domain.model.order_response.CreateOrderResponse;

public interface BaseCreateOrderView {

    void onCreateOrderSuccess(CreateOrderResponse response);

    void onCheckUpdateSuccess(String mAppInfo, String mAppDownloadUrl);

    void onSummaryInfoSuccess(DiscountRequest discountRequest);

    void onGetShippingMethodSuccess();

    void onCreateOrderShippingChangedError();

    void onCreateOrderCollectionPointChangedError();

    void onSummaryInfoError(Throwable error);

    void onCreateOrderError(Throwable error);

    void onUserDataSuccess (User user);

    void onUserDataError(Throwable error);

    void onGetShippingMethodError(Throwable error);

    void onCheckUpdateError(Throwable error);
}
