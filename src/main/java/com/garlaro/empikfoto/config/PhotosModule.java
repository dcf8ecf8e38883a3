/*
 * Exposes five photo sources under the one PhotosRepository type and tells them apart with @Named
 * qualifiers. Each method simply returns the concrete repository Dagger injected, upcast to the
 * interface.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.data.repository.facebook.FacebookPhotosRepository;
import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.data.repository.instagram.InstagramRepository;
import com.garlaro.empikfoto.data.repository.localphotos.LocalPhotosRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;

import dagger.Provides;

import javax.inject.Named;

/**
 * A concrete class with instance methods, so the component holds a module object, which Dagger can
 * create through the implicit no-argument constructor.
 */
@dagger.Module
public class PhotosModule {

    @Named("empikPhotos")
    @Provides
    PhotosRepository provideEmpikPhotos(EmpikPhotosRepository empikPhotosRepository) {
        return empikPhotosRepository;
    }

    @Named("facebookPhotos")
    @Provides
    PhotosRepository provideFacebookPhotos(FacebookPhotosRepository facebookPhotosRepository) {
        return facebookPhotosRepository;
    }

    @Named("googlePhotos")
    @Provides
    PhotosRepository provideGooglePhotos(GooglePhotosRepository googlePhotosRepository) {
        return googlePhotosRepository;
    }

    @Named("instagramPhotos")
    @Provides
    PhotosRepository provideInstagramPhotos(InstagramRepository instagramPhotosRepository) {
        return instagramPhotosRepository;
    }

    @Named("localPhotosAlbums")
    @Provides
    PhotosRepository provideLocalPhotosAlbums(LocalPhotosRepository photosAlbumsRepository) {
        return photosAlbumsRepository;
    }
}
