/*
 * Keeps the user's photos as an insertion-ordered set without duplicates, loaded from
 * LocalStorageRepository when constructed and written back in full after every change. Each
 * mutator edits mPhotos and then calls save, so storage matches the set after each call.
 */
package com.garlaro.empikfoto.domain.repository;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.model.Photo;

import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserStorageImpl implements UserStorage {

    private static final String STORAGE_KEY = "storagePhotos";

    /**
     * Not null after construction within this class, because load falls back to an empty set and
     * setUserStorage only swaps in a new set.
     */
    private LinkedHashSet<Photo> mPhotos;

    private LocalStorageRepository mLocalStorageRepository;

    @Inject
    public UserStorageImpl(LocalStorageRepository localStorageRepository) {
        mLocalStorageRepository = localStorageRepository;
        load();
    }

    @Override
    public void setUserStorage(List<Photo> photos) {
        // A null list empties the current set in place, while a non-null list replaces it with a
        // new set. A set returned earlier by getUserStorage stops tracking changes only in the
        // second case. Duplicates in the list collapse to one entry.
        if (photos == null) {
            mPhotos.clear();
        } else {
            mPhotos = new LinkedHashSet<>();
            mPhotos.addAll(photos);
        }

        save();
    }

    @Override
    public void clearUserStorage() {
        mPhotos.clear();
        save();
    }

    @Override
    public void addToUserStorage(List<Photo> photos) {
        mPhotos.addAll(photos);
        save();
    }

    @Override
    public void addToUserStorage(Photo photo) {
        mPhotos.add(photo);
        save();
    }

    @Override
    public void removeFromUserStorage(List<Photo> photos) {
        mPhotos.removeAll(photos);
        save();
    }

    @Override
    public void removeFromUserStorage(Photo photo) {
        mPhotos.remove(photo);
        save();
    }

    /**
     * Returns the live set; changes made through it reach storage only when save is next called.
     */
    @Override
    public LinkedHashSet<Photo> getUserStorage() {
        return mPhotos;
    }


    @Override
    public void save() {
        if (mPhotos != null) {
            mLocalStorageRepository.saveObject(STORAGE_KEY, mPhotos);
        } else {
            mLocalStorageRepository.deleteObject(STORAGE_KEY);
        }
    }

    /**
     * The TypeReference keeps the LinkedHashSet<Photo> type for reading, so insertion order and
     * uniqueness survive a reload.
     */
    private void load() {
        try {
            mPhotos = mLocalStorageRepository.loadGenericsObject(STORAGE_KEY, new TypeReference<LinkedHashSet<Photo>>() {
            });
        } catch (Exception e) { // unreadable stored data falls back to an empty set below
        }

        if (mPhotos == null) {
            mPhotos = new LinkedHashSet<>();
        }
    }
}
