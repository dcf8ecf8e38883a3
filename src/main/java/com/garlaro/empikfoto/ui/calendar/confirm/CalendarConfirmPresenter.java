/*
 * Holds the injected user storage, basket storage and user settings for the calendar preview
 * fragment. The fragment reads the basket storage and settings through the getters and empties the
 * user storage only after adding a new item.
 */
package com.garlaro.empikfoto.ui.calendar.confirm;

import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

public class CalendarConfirmPresenter extends BasePresenter {

    @Inject
    UserStorage mUserStorage;
    @Inject
    BasketStorage mBasketStorage;
    @Inject
    UserSettings mUserSettings;

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    public void clearUserStorage() {
        mUserStorage.clearUserStorage();
    }

    public BasketStorage getBasketStorage() {
        return mBasketStorage;
    }
}
