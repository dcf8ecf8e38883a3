/*
 * Connects the storage screen to its repositories. It reads and replaces the user's stored photos,
 * and it deletes the edited files of discarded photos. It also persists the screen's working photo
 * list under a single key and answers layout questions about a product. The repositories are
 * injected from outside before any method is used.
 */
package com.garlaro.empikfoto.ui.photo_storage;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

public class StoragePresenter extends BasePresenter {

    /**
     * One fixed key, so each save overwrites the previous list and a delete clears it.
     */
    private static final String PHOTOS_KEY = StoragePresenter.class.getSimpleName() + "photos";

    @Inject
    LocalStorageRepository mLocalStorageRepository;

    @Inject
    UserStorage mUserStorage;

    @Inject
    ProductsRepository mProductsRepository;

    LinkedHashSet<Photo> getStoragePhotos() {
        return mUserStorage.getUserStorage();
    }

    void saveStoragePhotos(List<Photo> photos) {
        mUserStorage.setUserStorage(photos);
    }

    void removeUnnecessaryPhotosFiles(LinkedHashSet<Photo> photos) {
        for (Photo photo : photos) {
            // Photos with no edited file are skipped; the result of delete is not checked.
            if (photo.editedUrl() == null) {
                continue;
            }
            File file = new File(photo.editedUrl());
            file.delete();
        }
    }

    void savePhotosState(ArrayList<Photo> photos) {
        // A null list is not saved, so any earlier saved list stays in place.
        if (photos == null) {
            return;
        }
        mLocalStorageRepository.saveObject(PHOTOS_KEY, photos);
    }

    void deletePhotosState() {
        mLocalStorageRepository.deleteObject(PHOTOS_KEY);
    }

    ArrayList<Photo> restorePhotosState() {
        return mLocalStorageRepository.loadGenericsObject(PHOTOS_KEY, new TypeReference<ArrayList<Photo>>() {
        });
    }

    boolean isItemPrintHorizontal(Product product) {
        return mProductsRepository.isItemPrintHorizontal(product);
    }

    boolean isVariableProductSize(Product product) {
        // Calendars and books count as variable-size products; every other product does not.
        return mProductsRepository.isItemCalendar(product)
                || mProductsRepository.isItemBook(product);
    }
}
