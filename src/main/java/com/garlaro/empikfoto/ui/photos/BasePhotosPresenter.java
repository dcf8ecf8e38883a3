/*
 * Presenter base for photo screens. It loads one page of photos or albums from a repository chosen
 * by the subclass and hands the result or error to the attached view. Both loads are registered in
 * onCreate under fixed ids. loadPhotos and loadAlbums store the query in fields and then start the
 * matching request; its factory reads those fields only when it runs, so they must be set before
 * start. Other helpers wrap the user's photo storage, state saved under fixed keys and product
 * checks.
 */
package com.garlaro.empikfoto.ui.photos;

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
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

abstract public class BasePhotosPresenter<ViewType extends PhotosView> extends BasePresenter<ViewType> {

    /**
     * The two ids must differ, because start and stop pick the request by id alone.
     */
    private static final int LOAD_PHOTOS_RESTARTABLE_ID = 1;
    private static final int LOAD_ALBUMS_RESTARTABLE_ID = 2;
    /**
     * Prefixing with the class name keeps these storage keys apart from keys used elsewhere in the
     * same local store.
     */
    private static final String PHOTOS_KEY = BasePhotosPresenter.class.getSimpleName() + "photos";
    private static final String COLLAGE_KEY = BasePhotosPresenter.class.getSimpleName() + "collage";
    /**
     * Query parameters shared by both request factories; they hold whatever the last load call
     * set.
     */
    private String mAlbumId;
    private String mPageId;
    private String mStorage;

    @Inject
    UserStorage mUserStorage;

    @Inject
    LocalStorageRepository mLocalStorageRepository;

    @Inject
    ProductsRepository mProductsRepository;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        registerLoadPhotosRestartable(LOAD_PHOTOS_RESTARTABLE_ID);
        registerLoadAlbumRestartable(LOAD_ALBUMS_RESTARTABLE_ID);
    }

    protected void registerLoadPhotosRestartable(int id) {
        restartableFirst(id,
                new Func0<Observable<PagedResult<String, List<Photo>>>>() {
                    @Override
                    public Observable<PagedResult<String, List<Photo>>> call() {
                        // Repository work is subscribed on the IO scheduler, and results are
                        // observed on the Android main thread, so view callbacks can touch UI.
                        return getPhotosRepository().photos(mAlbumId, mPageId, mStorage)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<ViewType, PagedResult<String, List<Photo>>>() {
                    @Override
                    public void call(ViewType view, PagedResult<String, List<Photo>> result) {
                        view.onPhotosLoadingSuccess(result);
                    }
                },
                new Action2<ViewType, Throwable>() {
                    @Override
                    public void call(ViewType view, Throwable throwable) {
                        view.onPhotosLoadingError(throwable);
                    }
                });
    }

    protected void registerLoadAlbumRestartable(int id) {
        restartableFirst(id,
                new Func0<Observable<PagedResult<String, List<Album>>>>() {
                    @Override
                    public Observable<PagedResult<String, List<Album>>> call() {
                        // Only the page id is used for albums; album and storage values left by an
                        // earlier photo load are ignored here.
                        return getPhotosRepository().albums(mPageId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<ViewType, PagedResult<String, List<Album>>>() {
                    @Override
                    public void call(ViewType view, PagedResult<String, List<Album>> result) {
                        view.onAlbumsLoadingSuccess(result);
                    }
                },
                new Action2<ViewType, Throwable>() {
                    @Override
                    public void call(ViewType view, Throwable throwable) {
                        // Album failures are delivered through the same error callback as photo
                        // failures.
                        view.onPhotosLoadingError(throwable);
                    }
                });
    }

    abstract protected PhotosRepository getPhotosRepository();

    public void loadPhotos(String albumId, String pageId, String storage) {
        // Any running album request is stopped first, so only the photo request stays active after
        // switching to an album's photos.
        stop(LOAD_ALBUMS_RESTARTABLE_ID);
        mPageId = pageId;
        mAlbumId = albumId;
        mStorage = storage;
        start(LOAD_PHOTOS_RESTARTABLE_ID);
    }

    /**
     * Unlike loadPhotos, this does not stop a running photo request, and it leaves the album and
     * storage fields unchanged.
     */
    public void loadAlbums(String pageId) {
        mPageId = pageId;
        start(LOAD_ALBUMS_RESTARTABLE_ID);
    }

    void addPhotosToStorage(List<Photo> photos) {
        mUserStorage.addToUserStorage(photos);
    }

    void addPhotoToStorage(Photo photoUri) {
        mUserStorage.addToUserStorage(photoUri);
    }

    void removePhotosFromStorage(List<Photo> photos) {
        mUserStorage.removeFromUserStorage(photos);
    }

    void removePhotoFromStorage(Photo photoUri) {
        mUserStorage.removeFromUserStorage(photoUri);
    }

    void saveStorage() {
        mUserStorage.save();
    }

    public int getStorageCount() {
        // The count comes from the storage's LinkedHashSet, so a photo held twice by equality
        // counts once.
        return mUserStorage.getUserStorage().size();
    }

    LinkedHashSet<Photo> getStorage() {
        return mUserStorage.getUserStorage();
    }

    void savePhotosState(ArrayList<Photo> photos) {
        // A null list is skipped, which leaves any earlier saved state in place rather than
        // erasing it.
        if (photos != null)
            mLocalStorageRepository.saveObject(PHOTOS_KEY, photos);
    }

    void deletePhotosState() {
        mLocalStorageRepository.deleteObject(PHOTOS_KEY);
    }

    ArrayList<Photo> restorePhotosState() {
        // The anonymous TypeReference subclass keeps the generic ArrayList<Photo> type for
        // Jackson, which a plain class literal would lose.
        return mLocalStorageRepository.loadGenericsObject(PHOTOS_KEY, new TypeReference<ArrayList<Photo>>() {
        });
    }

    void saveCollageState(Collage collage) {
        if (collage != null)
            mLocalStorageRepository.saveObject(COLLAGE_KEY, collage);
    }

    void deleteCollageState() {
        mLocalStorageRepository.deleteObject(COLLAGE_KEY);
    }

    Collage restoreCollageState() {
        return mLocalStorageRepository.loadGenericsObject(COLLAGE_KEY, new TypeReference<Collage>() {
        });
    }

    public boolean isItemPrintHorizontal(Product product) {
        return mProductsRepository.isItemPrintHorizontal(product);
    }

    boolean isVariableProductSize(Product product) {
        // Calendars and books both count as variable-size products.
        return mProductsRepository.isItemCalendar(product) || mProductsRepository.isItemBook(product);
    }

    boolean isCollageBlocked(Product product) {
        return mProductsRepository.isCollageBlocked(product);
    }

    public void stopPhotoDownload() {
        // Only the photo request is stopped; an album request keeps running.
        stop(LOAD_PHOTOS_RESTARTABLE_ID);
    }

    boolean isItemCalendar(Product product) {
        return mProductsRepository.isItemCalendar(product);
    }
}
