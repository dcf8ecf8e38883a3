/*
 * Reads the injected basket storage and user settings for the activity. The items list and the
 * promo code never reach it as null, while the order value is passed on unchanged.
 */
package com.garlaro.empikfoto.ui.summary.main;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.widget.BasePaymentPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Gives the summary host what the basket left for checkout: the items, the promo code and the
 * order value, and which summary fits the app language.
 */
public class SummaryMainPresenter extends BasePaymentPresenter<SummaryMainActivity> {

    @Inject
    BasketStorage mBasketStorage;
    @Inject
    UserSettings mUserSettings;

    /**
     * Returns a new list on each call, empty when storage holds none, so the caller can change it
     * without altering the list storage returned.
     */
    ArrayList<BasketItem> getBasketItems() {
        List<BasketItem> items = mBasketStorage.getBasketStorage();
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /**
     * Never null, since the order payment treats an empty code as none.
     */
    String getPromoCode() {
        // Reads storage twice; when the first read is null, the result is the empty string.
        return mBasketStorage.getPromoCode() == null ? "" : mBasketStorage.getPromoCode();
    }

    BigDecimal getOrderValue() {
        return mBasketStorage.getOrderValue();
    }

    /**
     * Polish orders choose among pickup points, delivery points and home delivery; every other
     * language has home delivery only.
     */
    boolean isPL() {
        // Compares the current language code with the settings' Polish code; a null language
        // throws NullPointerException here.
        return mUserSettings.getLanguage().equals(mUserSettings.getPlLanguageShortcut());
    }
}
