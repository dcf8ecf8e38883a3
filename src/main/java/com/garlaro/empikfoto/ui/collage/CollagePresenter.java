/*
 * Supplies the collage screen with data and stores its state. It reads the user's stored photos
 * and replaces edited ones with their unedited form. It writes a bitmap to a temporary PNG file
 * and returns the path. It saves, loads and deletes the photo list and the collage under two keys
 * in local storage, and asks the products repository whether a product's collage is blocked. The
 * repositories arrive through field injection, so injection must finish before any method is
 * called.
 */
package com.garlaro.empikfoto.ui.collage;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.repository.LocalFilesRepository;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.inject.Inject;

public class CollagePresenter extends BasePresenter<CollageView> {

    /**
     * The keys are the class's simple name plus a suffix, e.g. "CollagePresenterphotos", so
     * renaming the class changes both keys.
     */
    private static final String PHOTOS_KEY = CollagePresenter.class.getSimpleName() + "photos";
    private static final String COLLAGE_KEY = CollagePresenter.class.getSimpleName() + "collage";

    @Inject
    UserStorage mUserStorage;

    @Inject
    LocalFilesRepository mLocalFilesRepository;

    @Inject
    LocalStorageRepository mLocalStorageRepository;

    @Inject
    ProductsRepository productsRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns photos from storage
     */
    ArrayList<Photo> getPhotosFromStorage() {
        // Iterating the LinkedHashSet keeps the order in which photos were stored.
        LinkedHashSet<Photo> photoSet = mUserStorage.getUserStorage();
        ArrayList<Photo> originalPhotos = new ArrayList<>();
        for (Photo photo : photoSet) {
            // use the original version of an edited photo
            if (photo.editedUrl() != null) {
                photo = Photo.clearEdited(photo);
            }
            originalPhotos.add(photo);
        }
        return originalPhotos;
    }

    /**
     * Saves bitmap into temp file
     */
    String saveBitmapToTempFile(Bitmap bitmap) {
        try {
            File tmpFile = mLocalFilesRepository.getTempFileForPhotoSaving();
            FileOutputStream out = new FileOutputStream(tmpFile);
            // PNG is lossless, so compress ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return tmpFile.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Null stands for any failure, including a failed temp file lookup or write, so
            // callers must check the returned path.
            return null;
        }
    }

    /**
     * Saves photos list in local storage
     */
    void savePhotosState(ArrayList<Photo> photos) {
        // A null list is skipped, leaving any list saved earlier in place.
        if (photos != null) {
            mLocalStorageRepository.saveObject(PHOTOS_KEY, photos);
        }
    }

    /**
     * Deletes photos from local storage
     */
    void deletePhotosState() {
        mLocalStorageRepository.deleteObject(PHOTOS_KEY);
    }

    /**
     * Returns photos list from local storage
     */
    ArrayList<Photo> restorePhotosState() {
        // The anonymous TypeReference subclass keeps the element type Photo at runtime, so the
        // stored list comes back as Photo objects rather than untyped maps.
        return mLocalStorageRepository.loadGenericsObject(PHOTOS_KEY, new TypeReference<ArrayList<Photo>>() {
        });
    }


    /**
     * Saves collage in local storage
     */
    void saveCollageState(Collage collage) {
        // Same null rule as savePhotosState: a null collage leaves the stored one untouched.
        if (collage != null) {
            mLocalStorageRepository.saveObject(COLLAGE_KEY, collage);
        }
    }

    /**
     * Deletes collage from local storage
     */
    void deleteCollageState() {
        mLocalStorageRepository.deleteObject(COLLAGE_KEY);
    }

    /**
     * Returns collage from local storage
     */
    Collage restoreCollageState() {
        return mLocalStorageRepository.loadGenericsObject(COLLAGE_KEY, new TypeReference<Collage>() {
        });
    }

    /**
     * Returns whether collage is blocked for the given product
     */
    boolean isProductCollageBlocked(Product product) {
        return productsRepository.isCollageBlocked(product);
    }
}
