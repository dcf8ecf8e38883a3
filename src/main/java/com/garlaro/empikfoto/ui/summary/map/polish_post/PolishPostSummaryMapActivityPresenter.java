/*
 * Loads collection points from the repository on an io thread and delivers them to the view on the
 * main thread through a Nucleus restartable. The restartable must be registered in onCreate before
 * getCollectionPoints starts it by id.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.repository.CollectionPointRepository;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivityPresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PolishPostSummaryMapActivityPresenter extends BaseSummaryMapActivityPresenter<PolishPostMapView> {

    private static final int MAP_COLLECTION_POINT_RESTARTABLE_ID = 1;

    @Inject
    CollectionPointRepository mCollectionPointRepository;

    protected String mAddress;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableLatestCache holds the latest result or error until a view is attached, then
        // calls the matching callback with that view.
        restartableLatestCache(MAP_COLLECTION_POINT_RESTARTABLE_ID,
                () -> mCollectionPointRepository.getPolishPostCollectionPoints()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()),
                (activity, list) -> {
                    activity.onCollectionPointSuccess(list);
                    // Stopping after a result or an error means the request is not run again when
                    // the presenter is recreated from saved state.
                    stop(MAP_COLLECTION_POINT_RESTARTABLE_ID);
                },
                (activity, throwable) -> {
                    activity.onCollectionPointError(throwable);
                    stop(MAP_COLLECTION_POINT_RESTARTABLE_ID);
                }
        );
    }

    void getCollectionPoints() {
        start(MAP_COLLECTION_POINT_RESTARTABLE_ID);
    }
}
