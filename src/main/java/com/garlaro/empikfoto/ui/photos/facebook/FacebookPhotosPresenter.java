/*
 * Presenter for the Facebook photo screens that adds nothing to BasePhotosPresenter except the
 * repository it reads from, chosen by the facebookPhotos name qualifier among PhotosRepository
 * bindings.
 */
package com.garlaro.empikfoto.ui.photos.facebook;

import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.ui.photos.BasePhotosPresenter;
import com.garlaro.empikfoto.ui.photos.PhotosView;

import javax.inject.Inject;
import javax.inject.Named;

public class FacebookPhotosPresenter extends BasePhotosPresenter<PhotosView> {

    @Inject
    @Named("facebookPhotos")
    PhotosRepository mFacebookPhotosRepository;

    @Override
    protected PhotosRepository getPhotosRepository() {
        return mFacebookPhotosRepository;
    }
}
