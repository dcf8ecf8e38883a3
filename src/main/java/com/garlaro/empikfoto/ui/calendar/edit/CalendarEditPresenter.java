/*
 * Presenter that gives its view four injected stores: it reads or clears the user's photo set,
 * returns the settings and basket stores, and passes the office-calendar check to the products
 * repository. Every method assumes field injection has already run.
 */
package com.garlaro.empikfoto.ui.calendar.edit;

import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.LinkedHashSet;

import javax.inject.Inject;

public class CalendarEditPresenter extends BasePresenter{

    @Inject UserStorage mUserStorage;
    @Inject SettingsStorage mSettingsStorage;
    @Inject BasketStorage mBasketStorage;
    @Inject ProductsRepository mProductRepository;

    /**
     * Package-private. Returns the set the user storage holds, which keeps photos in insertion
     * order as a LinkedHashSet.
     */
    LinkedHashSet<Photo> loadUserStorage() {
        return mUserStorage.getUserStorage();
    }

    public void clearUserStorage() {
        mUserStorage.clearUserStorage();
    }

    public SettingsStorage getSettingsStorage() {
        return mSettingsStorage;
    }

    public BasketStorage getBasketStorage() {
        return mBasketStorage;
    }

    public boolean isCalendarOfficeType(Product product) {
        return mProductRepository.isCalendarOfficeType(product);
    }
}
