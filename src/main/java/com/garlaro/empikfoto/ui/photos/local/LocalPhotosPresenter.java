/*
 * Loads device photo data for LocalPhotosView and keeps track of the user's chosen photos and
 * unfinished work. onCreate registers three requests with restartableFirst on the
 * localPhotosAlbums repository, for the album list, the full timeline and the photos of one album;
 * the list methods run them by id, and each result or error reaches the view through its
 * callbacks. mAlbumId is shared between listUserPhotosInAlbum, which sets it, and the third
 * request, which reads it when it runs. The other methods hand off to user storage, key-value
 * persistence, settings and product rules.
 */
package com.garlaro.empikfoto.ui.photos.local;

import android.os.Bundle;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.PagedResult;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class LocalPhotosPresenter extends BasePresenter<LocalPhotosView> {

    /**
     * Each id ties a registration in onCreate to the start call that runs it, so the three must
     * stay distinct.
     */
    private static final int LOCAL_PHOTOS_ALBUMS_RESTARTABLE_ID = 1;
    private static final int LOCAL_PHOTOS_TIMELINE_RESTARTABLE_ID = 2;
    private static final int LOCAL_PHOTOS_IN_ALBUMS_RESTARTABLE_ID = 3;
    /**
     * Keys are the class's simple name plus a suffix, so the photos key comes out as
     * LocalPhotosPresenterphotos.
     */
    private final static String PHOTOS_KEY = LocalPhotosPresenter.class.getSimpleName() + "photos";
    private final static String COLLAGE_KEY = LocalPhotosPresenter.class.getSimpleName() + "collage";

    /**
     * The named qualifier selects the localPhotosAlbums binding of PhotosRepository, which backs
     * all three requests.
     */
    @Inject
    @Named("localPhotosAlbums")
    PhotosRepository mLocalPhotosAlbumsRepository;
    @Inject
    UserStorage mUserStorage;
    @Inject
    ProductsRepository mProductsRepository;
    @Inject
    UserSettings mUserSettings;
    @Inject
    LocalStorageRepository mLocalStorageRepository;

    /**
     * Set by listUserPhotosInAlbum and read by the third request's factory only when that request
     * runs, so it must be assigned before start.
     */
    private String mAlbumId;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(LOCAL_PHOTOS_ALBUMS_RESTARTABLE_ID,
                new Func0<Observable<PagedResult<String, List<Album>>>>() {
                    @Override
                    public Observable<PagedResult<String, List<Album>>> call() {
                        // Work subscribes on the io scheduler while results and errors are
                        // observed on the main thread, so the view callbacks can touch widgets.
                        return mLocalPhotosAlbumsRepository.albums(null)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<LocalPhotosView, PagedResult<String, List<Album>>>() {
                    @Override
                    public void call(LocalPhotosView view, PagedResult<String, List<Album>> result) {
                        // Only getPageData is passed on; the view never receives the PagedResult
                        // itself.
                        view.onLocalPhotosAlbumsSuccess(result.getPageData());
                    }
                },
                new Action2<LocalPhotosView, Throwable>() {
                    @Override
                    public void call(LocalPhotosView view, Throwable s) {
                        // All three requests report failures through this single view callback.
                        view.onLocalPhotosError(s);
                    }
                });
        restartableFirst(LOCAL_PHOTOS_TIMELINE_RESTARTABLE_ID,
                new Func0<Observable<PagedResult<String, List<Photo>>>>() {
                    @Override
                    public Observable<PagedResult<String, List<Photo>>> call() {
                        // Same photos call as the in-album request, but with a null album id.
                        return mLocalPhotosAlbumsRepository.photos(null, null, null)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<LocalPhotosView, PagedResult<String, List<Photo>>>() {
                    @Override
                    public void call(LocalPhotosView view, PagedResult<String, List<Photo>> result) {
                        view.onLocalPhotosTimelineSuccess(result.getPageData());
                    }
                },
                new Action2<LocalPhotosView, Throwable>() {
                    @Override
                    public void call(LocalPhotosView view, Throwable s) {
                        view.onLocalPhotosError(s);
                    }
                });
        restartableFirst(LOCAL_PHOTOS_IN_ALBUMS_RESTARTABLE_ID,
                new Func0<Observable<PagedResult<String, List<Photo>>>>() {
                    @Override
                    public Observable<PagedResult<String, List<Photo>>> call() {
                        // mAlbumId is read here at start time, not at registration, so it holds
                        // the value from the latest listUserPhotosInAlbum call.
                        return mLocalPhotosAlbumsRepository.photos(mAlbumId, null, null)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<LocalPhotosView, PagedResult<String, List<Photo>>>() {
                    @Override
                    public void call(LocalPhotosView view, PagedResult<String, List<Photo>> result) {
                        view.onLocalPhotosInAlbumsSuccess(result.getPageData());
                    }
                },
                new Action2<LocalPhotosView, Throwable>() {
                    @Override
                    public void call(LocalPhotosView view, Throwable s) {
                        view.onLocalPhotosError(s);
                    }
                });

    }

    void listUserPhotosAlbums() {
        start(LOCAL_PHOTOS_ALBUMS_RESTARTABLE_ID);
    }

    void listUserPhotosTimeline(){
        start(LOCAL_PHOTOS_TIMELINE_RESTARTABLE_ID);
    }

    /**
     * The id is stored before start so the factory above picks it up; a null album throws
     * NullPointerException on album.id().
     */
    void listUserPhotosInAlbum(Album album) {
        mAlbumId = album.id();
        start(LOCAL_PHOTOS_IN_ALBUMS_RESTARTABLE_ID);
    }

    /**
     * The add and remove methods pass straight to UserStorage; saveStorage is the separate call to
     * its save method.
     */
    void addPhotosToStorage(List<Photo> photos){
        mUserStorage.addToUserStorage(photos);
    }

    void addPhotoToStorage(Photo photos) {
        mUserStorage.addToUserStorage(photos);
    }

    void removePhotosFromStorage(List<Photo> photos){
        mUserStorage.removeFromUserStorage(photos);
    }

    void saveStorage(){
        mUserStorage.save();
    }

    int getStorageCount(){
        return mUserStorage.getUserStorage().size();
    }

    /**
     * Being a LinkedHashSet, it keeps photos in the order they were added.
     */
    LinkedHashSet<Photo> getStorage(){
        return mUserStorage.getUserStorage();
    }

    void removePhotoFromStorage(Photo photo) {
        mUserStorage.removeFromUserStorage(photo);
    }

    /**
     * A null list is ignored and leaves any earlier list under PHOTOS_KEY in place;
     * deletePhotosState is what clears it.
     */
    void savePhotosState(ArrayList<Photo> photos) {
        if (photos != null) {
            mLocalStorageRepository.saveObject(PHOTOS_KEY, photos);
        }
    }


    String getLanguage(){
        return mUserSettings.getLanguage();
    }


    void deletePhotosState() {
        mLocalStorageRepository.deleteObject(PHOTOS_KEY);
    }

    /**
     * The TypeReference carries the ArrayList<Photo> element type to Jackson, which a plain class
     * object would lose to erasure.
     */
    ArrayList<Photo> restorePhotosState() {
        return mLocalStorageRepository.loadGenericsObject(PHOTOS_KEY, new TypeReference<ArrayList<Photo>>() {
        });
    }

    /**
     * As with photos, null does nothing and an earlier saved collage stays stored.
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
        return mLocalStorageRepository.loadGenericsObject(COLLAGE_KEY, new TypeReference<Collage>() {
        });
    }


    boolean isItemPrintHorizontal(Product product) {
        return mProductsRepository.isItemPrintHorizontal(product);
    }

    /**
     * True for calendars and for books, the two kinds treated here as having a variable size.
     */
    boolean isVariableProductSize(Product product){
        return mProductsRepository.isItemCalendar(product) ||
                mProductsRepository.isItemBook(product);
    }

    boolean isCollageBlocked(Product product){
        return mProductsRepository.isCollageBlocked(product);
    }

    boolean isItemCalendar(Product product) {
        return mProductsRepository.isItemCalendar(product);
    }

}
