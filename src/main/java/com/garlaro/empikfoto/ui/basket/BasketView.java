/*
 * Every request of the presenter ends in exactly one callback here: a success or error method, or
 * for the Google check one of the two access methods.
 */
package com.garlaro.empikfoto.ui.basket;

import com.garlaro.empikfoto.data.requests.DiscountRequest;

/**
 * Replies BasketPresenter gives the basket screen: the discount quote, the app version check, the
 * default location's shipping methods and the Google Photos access check.
 */
public interface BasketView {

    void onDiscountSuccess(DiscountRequest discountRequest);

    void onDiscountError(Throwable error);

    /**
     * A non-null message and url mean an update is required.
     */
    void onCheckUpdateSuccess(String message, String url);

    void onCheckUpdateError(Throwable error);

    /**
     * Carries no data: the chosen location, its shipping methods and the default method id are
     * already saved in user settings.
     */
    void onGetShippingMethodSuccess();

    void onGetShippingMethodError(Throwable error);

    /**
     * The basket holds no Google Photos pictures, or the stored account still gives a token.
     */
    void hasGoogleAccountAccess();

    /**
     * The basket holds Google Photos pictures and the account must be picked again.
     */
    void requestAccountAccess();
}
