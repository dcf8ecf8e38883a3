/*
 * Gives the collage type screen its data. It filters the stored collages down to one type, reads
 * the user's photo set, and saves, restores or deletes the edited collage in local storage under
 * one fixed key. The three storage members are injected and must be set before any method runs.
 */
package com.garlaro.empikfoto.ui.collage.collage_type;

import android.os.Bundle;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.repository.CollageRepository;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.inject.Inject;

public class CollageTypePresenter extends BasePresenter<CollageTypeView> {

    /**
     * The fixed key is the simple class name followed by "collage". Save, load and delete all
     * share it, so only one edited collage is kept at a time.
     */
    private static final String COLLAGE_KEY = CollageTypePresenter.class.getSimpleName() + "collage";
    @Inject
    CollageRepository mCollageRepository;
    @Inject
    UserStorage mUserStorage;
    @Inject
    LocalStorageRepository mLocalStorageRepository;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

    }

    /**
     * Keeps only collages whose type id equals the given type, in repository order; if none match,
     * the result is an empty list.
     */
    ArrayList<Collage> getCollages(int collageType) {
        ArrayList<Collage> list = mCollageRepository.collages();
        ArrayList<Collage> productList = new ArrayList<>();

        for (Collage collage : list) {
            if (collage.typeId() == collageType) {
                productList.add(collage);
            }
        }

        return productList;
    }

    LinkedHashSet<Photo> getPhotosFromStorage() {
        return mUserStorage.getUserStorage();
    }

    /**
     * A null collage saves nothing, so any copy saved earlier stays in place.
     */
    void saveCollageState(Collage collage) {
        if (collage != null) {
            mLocalStorageRepository.saveObject(COLLAGE_KEY, collage);
        }
    }

    void deleteCollageState() {
        mLocalStorageRepository.deleteObject(COLLAGE_KEY);
    }

    Collage restoreCollageState() {
        // The anonymous TypeReference keeps the target type so that Jackson can rebuild a Collage
        // from the stored data.
        return mLocalStorageRepository.loadGenericsObject(COLLAGE_KEY, new TypeReference<Collage>() {});
    }
}
