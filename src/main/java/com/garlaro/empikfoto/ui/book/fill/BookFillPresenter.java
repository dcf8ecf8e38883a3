/*
 * Each call reads the injected UserStorage again, so the fragment gets the photos as they stand at
 * that moment.
 */
package com.garlaro.empikfoto.ui.book.fill;

import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.LinkedHashSet;

import javax.inject.Inject;

/**
 * Presenter for the choice between filling a photo book automatically or by hand; it only hands
 * out the picked photos for the cover preview.
 */
public class BookFillPresenter extends BasePresenter<BookFillFragment> {

    @Inject UserStorage mUserStorage;

    /**
     * The set's order is pick order, which the fragment relies on to take the cover photo.
     */
    LinkedHashSet<Photo> getUserStorage() {
        return mUserStorage.getUserStorage();
    }
}
