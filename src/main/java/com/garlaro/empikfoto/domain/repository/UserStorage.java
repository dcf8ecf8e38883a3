/*
 * Contract for a persisted, ordered set of photos: the set and add/remove methods change it,
 * getUserStorage exposes it, and save writes it to storage.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.Photo;

import java.util.LinkedHashSet;
import java.util.List;

public interface UserStorage {
    void setUserStorage(List<Photo> photos);

    void clearUserStorage();

    void addToUserStorage(List<Photo> photos);

    void addToUserStorage(Photo photo);

    void removeFromUserStorage(List<Photo> photos);

    void removeFromUserStorage(Photo photo);

    LinkedHashSet<Photo> getUserStorage();

    void save();
}
