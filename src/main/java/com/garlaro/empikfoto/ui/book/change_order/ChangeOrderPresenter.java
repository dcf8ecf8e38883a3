/*
 * Holds the injected user storage, user settings and basket storage for ChangeOrderFragment. The
 * fragment reads the basket and settings through the getters, and reaches user storage only
 * through clearUserStorage.
 */
package com.garlaro.empikfoto.ui.book.change_order;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

public class ChangeOrderPresenter extends BasePresenter {
    @Inject
    UserStorage mUserStorage;
    @Inject
    UserSettings mUserSettings;
    @Inject
    BasketStorage mBasketStorage;

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    /**
     * Called only when a new item is added to the basket, not when an existing one is edited.
     */
    public void clearUserStorage() {
        mUserStorage.clearUserStorage();
    }

    public BasketStorage getBasketStorage() {
        return mBasketStorage;
    }
}
