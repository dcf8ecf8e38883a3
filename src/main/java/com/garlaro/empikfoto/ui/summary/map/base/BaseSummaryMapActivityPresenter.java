/*
 * Presenter that geocodes a text query on an IO thread, delivers the address to the view on the
 * main thread, and checks location permissions. getAddress stores the query in mAddress and then
 * starts the restartable. Its factory reads mAddress when it starts, so the query must be set
 * before start.
 */
package com.garlaro.empikfoto.ui.summary.map.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.garlaro.empikfoto.domain.repository.GeocodeRepository;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseSummaryMapActivityPresenter<P extends BaseMapView> extends BaseGoogleApiPresenter<P> {

    /**
     * Id shared by the registration in onCreate and by the start and stop calls.
     */
    private static final int GEOCODE_RESTARTABLE_ID = 2;
    /**
     * Saved with Icepick, so the query survives recreation.
     */
    protected String mAddress;

    @Inject
    GeocodeRepository mGeocodeRepository;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(GEOCODE_RESTARTABLE_ID, () -> mGeocodeRepository
                        .getAddress(mAddress)
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()),
                (view, address) -> {
                    view.onGeocodeSuccess(address);
                    // Stopped after one delivery, so the lookup ends. Another getAddress call
                    // starts it again with the new query.
                    stop(GEOCODE_RESTARTABLE_ID);
                });
    }

    void getAddress(String address) {
        mAddress = address;
        start(GEOCODE_RESTARTABLE_ID);
    }

    /**
     * True only when both coarse and fine location are granted.
     */
    public boolean checkIfLocationPermissionGranted(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }
}
