/*
 * Registers one restartable that fetches the albums on an io thread and hands the result to the
 * view on the main thread. The view starts it through loadAlbums. Each success or error is
 * delivered once, after which the restartable is stopped, so every new load needs another start.
 */
package com.garlaro.empikfoto.ui.photos.empik.upload;

import android.os.Bundle;

import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.PagedResult;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Loads the user's cloud albums, one of which receives the picked photos.
 */
public class EmpikAlbumsPresenter extends BasePresenter<EmpikAlbumsView> {

    /**
     * Key that ties loadAlbums, the registration and the stop calls together; it only has to be
     * unique within this presenter.
     */
    private static final int LOAD_ALBUMS_RESTARTABLE_ID = 1;

    @Inject EmpikPhotosRepository mEmpikPhotosRepository;
    @Inject UserStorage mUserStorage;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registration happens in onCreate, before any start call looks up this id.
        restartableLatestCache(LOAD_ALBUMS_RESTARTABLE_ID,
                new Func0<Observable<PagedResult<String, List<Album>>>>() {
                    @Override
                    public Observable<PagedResult<String, List<Album>>> call() {
                        // The cloud returns every album in one page, so no page token is passed.
                        return mEmpikPhotosRepository.albums(null)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<EmpikAlbumsView, PagedResult<String, List<Album>>>() {
                    @Override
                    public void call(EmpikAlbumsView view, PagedResult<String, List<Album>> result) {
                        view.onAlbumsLoadingSuccess(result.getPageData());
                        // Stopping after delivery means a view attached later does not receive the
                        // cached list a second time.
                        stop(LOAD_ALBUMS_RESTARTABLE_ID);
                    }
                },
                new Action2<EmpikAlbumsView, Throwable>() {
                    @Override
                    public void call(EmpikAlbumsView view, Throwable error) {
                        view.onAlbumsLoadingError(error);
                        stop(LOAD_ALBUMS_RESTARTABLE_ID);
                    }
                });
    }

    public void loadAlbums() {
        start(LOAD_ALBUMS_RESTARTABLE_ID);
    }

    /**
     * Number of picked photos that the upload will send.
     */
    int getPhotosCount() {
        // Read fresh from storage on each call, so it follows picks made since the last time it
        // was read.
        return mUserStorage.getUserStorage().size();
    }
}
