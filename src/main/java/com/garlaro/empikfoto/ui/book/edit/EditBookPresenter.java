/*
 * Gives the book edit screen the user's picked photos and the basket storage; the three storages
 * are filled by EditBookPresenter_MembersInjector. Neither method checks for null.
 */
package com.garlaro.empikfoto.ui.book.edit;

import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.LinkedHashSet;

import javax.inject.Inject;

/**
 * Presenter for the photo book edit screen; it only hands out the injected storages, so every
 * field must be injected before any method runs.
 */
public class EditBookPresenter extends BasePresenter {

    /**
     * Package-private so the injector in the same package can assign them directly.
     */
    @Inject UserStorage mUserStorage;
    @Inject SettingsStorage mSettingsStorage;
    @Inject BasketStorage mBasketStorage;

    /**
     * The picked photos in the order they were added.
     */
    LinkedHashSet<Photo> loadUserStorage() {
        // Returns the storage's set directly; no copy is made here.
        return mUserStorage.getUserStorage();
    }

    public BasketStorage getBasketStorage() {
        return mBasketStorage;
    }
}
