/*
 * Presenter for the history point screen. onCreate registers a restartable that loads collection
 * points from the repository on the io scheduler and hands the list, or the error, to the view on
 * the main thread. It then stops itself, so each load comes from an explicit getCollectionPoints
 * call. The presenter also checks location permissions, orders a map of floats by value, and
 * passes the Google API connection to mListener.
 */
package com.garlaro.empikfoto.ui.summary.history.history_point;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.repository.CollectionPointRepository;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class SummaryHistoryPointPresenter extends BaseGoogleApiPresenter<HistoryPointView> {

    /**
     * This one id ties the registration in onCreate to start() in getCollectionPoints.
     */
    public static final int MAP_COLLECTION_POINT_RESTARTABLE_ID = 1;

    @Inject
    CollectionPointRepository mCollectionPointRepository;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        registerCollectionPointRestartable(MAP_COLLECTION_POINT_RESTARTABLE_ID);
    }

    private void registerCollectionPointRestartable(final int restartableId) {
        restartableLatestCache(restartableId,
                new Func0<Observable<ArrayList<EmpikCollectionPointData>>>() {
                    public Observable<ArrayList<EmpikCollectionPointData>> call() {
                        return mCollectionPointRepository
                                .getCollectionPoints()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                }, new Action2<HistoryPointView, ArrayList<EmpikCollectionPointData>>() {
                    public void call(HistoryPointView view, ArrayList<EmpikCollectionPointData> data) {
                        view.onCollectionPointSuccess(data);
                        // Stopping after delivery ends the restartable, so a later load needs a
                        // fresh start call.
                        stop(restartableId);
                    }
                }, new Action2<HistoryPointView, Throwable>() {
                    public void call(HistoryPointView view, Throwable error) {
                        view.onCollectionPointError(error);
                        stop(restartableId);
                    }
                });
    }

    void getCollectionPoints() {
        start(MAP_COLLECTION_POINT_RESTARTABLE_ID);
    }

    boolean checkIfLocationPermissionGranted(Context context) {
        // Both coarse and fine permissions must be granted; if either is denied the result is
        // false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sorts the entries by value, ascending, then copies them into a LinkedHashMap so iteration
     * keeps that order. Collections.sort is stable, so entries with equal values keep the input
     * map's order. For example, {1=3.5, 2=0.8, 7=2.0} becomes {2=0.8, 7=2.0, 1=3.5}. An entry with
     * a null value throws NullPointerException during the comparison.
     */
    public Map<Integer, Float> sortByFloatValue(Map<Integer, Float> map) {
        List list = new LinkedList(map.entrySet());
        Collections.sort(list, new Comparator() {
            public int compare(Object ob1, Object ob2) {
                return ((Comparable<Float>) ((Map.Entry) (ob1)).getValue()).compareTo(((Map.Entry<Integer, Float>) (ob2)).getValue());
            }
        });
        Map res = new LinkedHashMap();
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Float> entry = (Map.Entry<Integer, Float>) it.next();
            res.put(entry.getKey(), entry.getValue());
        }
        return (Map<Integer, Float>) res;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // mListener may be unset, so the connection event is only forwarded when a listener
        // exists.
        if (mListener != null) {
            mListener.onConnected();
        }
    }

}
