/*
 * Gives BasePhotosPresenter the photos repository bound under the name "instagramPhotos"; all
 * other presenter logic comes from the base class.
 */
package com.garlaro.empikfoto.ui.photos.instagram;

import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.ui.photos.BasePhotosPresenter;
import com.garlaro.empikfoto.ui.photos.PhotosView;

import javax.inject.Inject;
import javax.inject.Named;

public class InstagramPhotosPresenter extends BasePhotosPresenter<PhotosView> {

    /**
     * The field is filled after construction, so getPhotosRepository returns null until injection
     * has run.
     */
    @Inject
    @Named("instagramPhotos")
    PhotosRepository mInstagramPhotosRepository;

    @Override
    protected PhotosRepository getPhotosRepository() {
        return mInstagramPhotosRepository;
    }
}
