/*
 * Presenter for the location-choosing screen: it loads the list of locations and the shipping
 * methods for a country, and stores the user's picks in the injected settings. Each load is
 * registered once in onCreate as a restartable under its own id. getLocations or
 * getShippingMethods later starts it by that id. Work runs on the computation scheduler and
 * results come back on the main thread to the view callbacks. The shipping load reads the shared
 * country code field when it runs, so that field must be set before the restartable starts.
 */
package com.garlaro.empikfoto.ui.location.choose;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.ShippingMethodResponse;
import com.garlaro.empikfoto.domain.model.location.Location;
import com.garlaro.empikfoto.domain.model.location.LocationResponse;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.LocationUseCase;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import icepick.State;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class ChooseLocationPresenter extends BasePresenter<ChooseLocationView> {

    /**
     * Ids tie each start or stop call to the matching restartable registered in onCreate; the two
     * values must stay distinct.
     */
    private static final int LOCATION_RESTARTABLE_ID = 0;
    private static final int SHIPPING_METHOD_RESTARTABLE_ID = 1;

    @Inject
    LocationUseCase mLocationUseCase;

    @Inject
    ShippingMethodUseCase mShippingMethodUseCase;

    @Inject
    UserSettings mUserSettings;

    @Inject
    SettingsStorage mSettingsStorage;

    /**
     * Kept across state save and restore so that a shipping request restarted after recreation
     * asks for the same country as before.
     */
    @State
    String mCountryCode;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registration only builds the factory and callbacks; no request is made until
        // start(LOCATION_RESTARTABLE_ID) is called from getLocations.
        restartableLatestCache(LOCATION_RESTARTABLE_ID,
                new Func0<Observable<LocationResponse>>() {
                    @Override
                    public Observable<LocationResponse> call() {
                        return mLocationUseCase.getLocations()
                                .toObservable()
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new Action2<ChooseLocationView, LocationResponse>() {
                    @Override
                    public void call(ChooseLocationView view, LocationResponse locationResponse) {
                        // Stopping on the first result, success or error, ends the restartable so
                        // the cached result is not handed to the view again on a later attach. A
                        // new getLocations call starts a fresh request.
                        stop(LOCATION_RESTARTABLE_ID);
                        view.onGetLocationSuccess(locationResponse.locations());
                    }
                },
                new Action2<ChooseLocationView, Throwable>() {
                    @Override
                    public void call(ChooseLocationView view, Throwable throwable) {
                        stop(LOCATION_RESTARTABLE_ID);
                        view.onGetLocationError(throwable);
                    }
                });

        // Registered the same way as the location load, but its factory depends on mCountryCode,
        // which is read at the moment the restartable is started, not when it is registered here.
        restartableLatestCache(SHIPPING_METHOD_RESTARTABLE_ID,
                new Func0<Observable<ShippingMethodResponse>>() {
                    @Override
                    public Observable<ShippingMethodResponse> call() {
                        // A null mCountryCode is passed through as is if start is ever reached
                        // without getShippingMethods having set it first.
                        return mShippingMethodUseCase.getShippingMethods(mCountryCode)
                                .toObservable()
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new Action2<ChooseLocationView, ShippingMethodResponse>() {
                    @Override
                    public void call(ChooseLocationView view, ShippingMethodResponse response) {
                        stop(SHIPPING_METHOD_RESTARTABLE_ID);
                        // The view gets both the method list and the default id from the same
                        // response, so it can select the default within that list.
                        view.onGetShippingMethodSuccess(response.shippingMethods(), response.defaultShippingMethodId());
                    }
                },
                new Action2<ChooseLocationView, Throwable>() {
                    @Override
                    public void call(ChooseLocationView view, Throwable throwable) {
                        stop(SHIPPING_METHOD_RESTARTABLE_ID);
                        view.onGetShippingMethodError(throwable);
                    }
                });

    }


    /**
     * Triggers the location restartable; its result or error arrives later through
     * onGetLocationSuccess or onGetLocationError.
     */
    void getLocations() {
        start(LOCATION_RESTARTABLE_ID);
    }

    /**
     * The field must be assigned before start, because the factory reads it when start runs the
     * request. For example, getShippingMethods("PL") makes the request for "PL", and saved state
     * keeps "PL" for a restart.
     */
    void getShippingMethods(String countryCode) {
        mCountryCode = countryCode;

        start(SHIPPING_METHOD_RESTARTABLE_ID);
    }

    Location getCurrentLocation() {
        return mUserSettings.getLocation();
    }

    void setLocation(Location location) {
        mUserSettings.setLocation(location);
    }

    /**
     * Hands the methods and default id straight to the user settings; nothing here checks that the
     * default id is one of the listed methods.
     */
    public void setShippingMethods(List<ShippingMethod> shippingMethods, Integer defaultShippingMethod) {
        mUserSettings.setShippingMethods(shippingMethods, defaultShippingMethod);
    }

    public void setAppOpened() {
        mSettingsStorage.setAppOpened();
    }
}
