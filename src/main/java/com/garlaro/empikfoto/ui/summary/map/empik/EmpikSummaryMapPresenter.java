/*
 * Loads Empik collection points for the map screen through a Nucleus restartable. The repository
 * query runs on an IO thread, and the list or the error is delivered to the attached view on the
 * main thread. getCollectionPoints starts the request, and each outcome stops it, so one start
 * gives one load.
 */
package com.garlaro.empikfoto.ui.summary.map.empik;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.repository.CollectionPointRepository;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivityPresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmpikSummaryMapPresenter extends BaseSummaryMapActivityPresenter<EmpikMapView> {

    protected String mAddress;
    private static final int MAP_COLLECTION_POINT_RESTARTABLE_ID = 1;

    @Inject
    CollectionPointRepository mCollectionPointRepository;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableLatestCache keeps the latest result and hands it to the view once one is
        // attached. It has to be registered here, in onCreate, before start() is called with the
        // same id.
        restartableLatestCache(MAP_COLLECTION_POINT_RESTARTABLE_ID,
                () ->
                        mCollectionPointRepository.getCollectionPoints()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io()),
                (sellPointView, collectionPointDataList) -> {
                    sellPointView.onCollectionPointSuccess(collectionPointDataList);
                    // Stopping after delivery removes the restartable from the running set, so it
                    // does not resubscribe or deliver the same list again after the view is
                    // recreated.
                    stop(MAP_COLLECTION_POINT_RESTARTABLE_ID);
                },
                (sellPointView, throwable) -> {
                    sellPointView.onCollectionPointError(throwable);
                    stop(MAP_COLLECTION_POINT_RESTARTABLE_ID);
                });


    }

    void getCollectionPoints() {
        // Relies on onCreate having registered this id. The outcome reaches the view only through
        // the two callbacks above.
        start(MAP_COLLECTION_POINT_RESTARTABLE_ID);
    }

}
