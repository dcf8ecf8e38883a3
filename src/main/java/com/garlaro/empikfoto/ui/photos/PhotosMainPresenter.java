/*
 * Presenter for the main photos screen that works through injected storage and session objects. It
 * keeps the user's chosen photos in UserStorage, persists a Collage under a fixed key in
 * LocalStorageRepository, and reconciles a basket item's photos with the current selection. The
 * injected fields must be set before any method runs, since every method reads one of them.
 * setStorage dedupes photos before storing them, and addNewPhotosToBasket reads what was stored to
 * rewrite the basket item's list.
 */
package com.garlaro.empikfoto.ui.photos;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class PhotosMainPresenter extends BasePresenter {

    @Inject
    UserStorage mUserStorage;
    @Inject
    UserSession mUserSession;

    @Inject
    BasketStorage mBasketStorage;

    @Inject
    LocalStorageRepository mLocalStorageRepository;


    @Inject
    UserSettings mUserSettings;

    @Inject
    ProductsRepository mProductsRepository;

    /**
     * The key is the class's simple name followed by "collage", so save, delete and restore all
     * address the same stored entry.
     */
    private static final String COLLAGE_KEY = PhotosMainPresenter.class.getSimpleName() + "collage";

    void clearPhotoStorage() {
        mUserStorage.setUserStorage(null);
    }

    boolean checkIfAlreadyLoggedIn() {
        // Login is judged only by whether the session holds a non-null token.
        return mUserSession.getToken() != null;
    }

    int getStorageCount() {
        return mUserStorage.getUserStorage().size();
    }

    LinkedHashSet<Photo> getStoragePhotos() {
        return mUserStorage.getUserStorage();
    }

    /**
     * Keeps the first photo for each url, drops later ones with the same url and preserves order;
     * for urls a, b, a the stored list is a, b. The inner scan makes this quadratic in the list
     * size.
     */
    void setStorage(List<Photo> photos) {
        List<Photo> newPhotos = new ArrayList<>();
        for (Photo photo : photos) {
            boolean exists = false;
            for (Photo newPhoto : newPhotos) {
                if (newPhoto.url().equals(photo.url())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                newPhotos.add(photo);
            }
        }
        mUserStorage.setUserStorage(newPhotos);
    }

    BasketStorage getBasketStorage() {
        return mBasketStorage;
    }

    void saveCollageState(Collage collage) {
        // A null collage is ignored, leaving any earlier saved state in place.
        if (collage != null) {
            mLocalStorageRepository.saveObject(COLLAGE_KEY, collage);
        }
    }

    void deleteCollageState() {
        mLocalStorageRepository.deleteObject(COLLAGE_KEY);
    }

    Collage restoreCollageState() {
        // The anonymous TypeReference carries the Collage type so the repository can deserialize
        // into it.
        return mLocalStorageRepository.loadGenericsObject(COLLAGE_KEY, new TypeReference<Collage>() {});
    }

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    /**
     * Works in place on basketItem.photos(), which must be a mutable list that supports add and
     * iterator removal. It first appends each selected photo that is not equal to one already in
     * the basket. It then removes basket photos whose url is not among the selected photos' urls.
     * With selection A, B and basket B, C, the list becomes B, C, A and then B, A.
     */
    void addNewPhotosToBasket(BasketItem basketItem) {
        // Copied into a list so both passes read the same selection.
        List<Photo> storagePhotos = new ArrayList<>(getStoragePhotos());
        for (Photo storagePhoto : storagePhotos) {
            boolean found = false;
            for (Photo item : basketItem.photos()) {
                if (storagePhoto.equals(item)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                basketItem.photos().add(storagePhoto);
            }
        }

        //delete outdated photos
        Set<String> photoUrls = getPhotosUrls(storagePhotos);
        Iterator<Photo> iterator = basketItem.photos().iterator();
        while (iterator.hasNext()) {
            Photo item = iterator.next();
            if (!photoUrls.contains(item.url())) {
                iterator.remove();
            }
        }
    }

    private Set<String> getPhotosUrls(List<Photo> photos) {
        Set<String> set = new HashSet<>();
        for (Photo photo : photos) {
            set.add(photo.url());
        }
        return set;
    }

    boolean isItemCalendar(Product selectedProduct) {
        return mProductsRepository.isItemCalendar(selectedProduct);
    }
}
