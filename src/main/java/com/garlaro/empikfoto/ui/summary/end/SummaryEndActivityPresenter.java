/*
 * Gives the confirmation screen the shared basket storage, the product type list and the print
 * check, and records the purchase time. All three collaborators are field-injected, and each
 * method hands off directly to one of them.
 */
package com.garlaro.empikfoto.ui.summary.end;

import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.receivers.NotificationsReceiver;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SummaryEndActivityPresenter extends BasePresenter {

    @Inject
    BasketStorage mBasketStorage;

    @Inject
    ProductsRepository mProductsRepository;

    @Inject
    LocalStorageRepository mLocalStorageRepository;

    /**
     * Returns the injected storage itself, so the activity's reads and its later clearing act on
     * the same basket.
     */
    public BasketStorage getBasketStorage() {
        return mBasketStorage;
    }

    public List<ProductType> getProductsTypes() {
        return mProductsRepository.getProductsTypes();
    }

    boolean isItemPrint(Product product) {
        return mProductsRepository.isItemPrint(product);
    }

    /**
     * Stores the current time as epoch milliseconds under the notification order key.
     */
    public void saveLastPurchaseDate() {
        mLocalStorageRepository.saveObject(NotificationsReceiver.NOTIFICATION_ORDER_KEY, Calendar.getInstance().getTimeInMillis());
    }

}
