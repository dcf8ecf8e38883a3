/*
 * Gives the shared BasePhotosPresenter logic the repository injected under the "googlePhotos" name
 * by returning it from getPhotosRepository.
 */
package com.garlaro.empikfoto.ui.photos.google;

import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.ui.photos.BasePhotosPresenter;
import com.garlaro.empikfoto.ui.photos.PhotosView;

import javax.inject.Inject;
import javax.inject.Named;

public class GooglePhotosPresenter extends BasePhotosPresenter<PhotosView> {

    @Inject @Named("googlePhotos") PhotosRepository mGooglePhotosRepository;

    /**
     * The base presenter reads its repository through this method, so the field must be injected
     * before any load.
     */
    @Override
    protected PhotosRepository getPhotosRepository() {
        return mGooglePhotosRepository;
    }
}
