/*
 * Start-up logic behind SplashActivity: registers two restartable requests, one for locations and
 * one for shipping methods, and answers queries over UserSettings and SettingsStorage. The
 * activity starts a request through startGetLocations, startGetShippingMethodForNonEnglishCase or
 * setLocation. Each result reaches the attached view on the main thread after its restartable is
 * stopped. mCountryCode is shared between the starters and the shipping request, so it must be set
 * before that restartable starts.
 */
package com.garlaro.empikfoto.ui.splash;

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

import icepick.State;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashViewType> {

    @Inject
    LocationUseCase mLocationUseCase;

    @Inject
    ShippingMethodUseCase mShippingMethodUseCase;

    @Inject
    UserSettings mUserSettings;

    @Inject
    SettingsStorage mSettingsStorage;

    /**
     * Code passed to the shipping request; saved with the presenter state so a restarted request
     * uses the same value.
     */
    @State
    String mCountryCode;

    private static final int LOCATION_RESTARTABLE_ID = 0;
    private static final int SHIPPING_METHOD_RESTARTABLE_ID = 1;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered here but not run until start is called with the matching id.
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
                new Action2<SplashViewType, LocationResponse>() {
                    @Override
                    public void call(SplashViewType activity, LocationResponse data) {
                        // Stopping before delivery keeps the cached result from being handed again
                        // to a view that reattaches later.
                        stop(LOCATION_RESTARTABLE_ID);
                        activity.onGetLocationSuccess(data.locations());
                    }
                },
                new Action2<SplashViewType, Throwable>() {
                    @Override
                    public void call(SplashViewType activity, Throwable throwable) {
                        stop(LOCATION_RESTARTABLE_ID);
                        activity.onGetLocationError(throwable);
                    }
                });

        restartableLatestCache(SHIPPING_METHOD_RESTARTABLE_ID,
                new Func0<Observable<ShippingMethodResponse>>() {
                    @Override
                    public Observable<ShippingMethodResponse> call() {
                        // mCountryCode is read when the request starts, not when it is registered.
                        return mShippingMethodUseCase.getShippingMethods(mCountryCode)
                                .toObservable()
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new Action2<SplashViewType, ShippingMethodResponse>() {
                    @Override
                    public void call(SplashViewType activity, ShippingMethodResponse data) {
                        stop(SHIPPING_METHOD_RESTARTABLE_ID);
                        activity.onGetShippingMethodSuccess(data.shippingMethods(), data.defaultShippingMethodId());
                    }
                },
                new Action2<SplashViewType, Throwable>() {
                    @Override
                    public void call(SplashViewType activity, Throwable throwable) {
                        stop(SHIPPING_METHOD_RESTARTABLE_ID);
                        // The flag is true only for the exact code GB; case matters.
                        activity.onGetShippingMethodError(throwable, mCountryCode.equals("GB"));
                    }
                });
    }

    void startGetLocations() {
        start(LOCATION_RESTARTABLE_ID);
    }

    void startGetShippingMethodForNonEnglishCase() {
        // The language code, upper-cased, serves as the country code; e.g. a language of cs
        // becomes CS.
        mCountryCode = getUserSettings().getLanguage().toUpperCase();
        start(SHIPPING_METHOD_RESTARTABLE_ID);
    }

    /**
     * Stores the chosen location, then fetches shipping methods for its country code.
     */
    public void setLocation(Location location) {
        mUserSettings.setLocation(location);
        mCountryCode = location.countryCode();
        start(SHIPPING_METHOD_RESTARTABLE_ID);
    }

    void setShippingMethod(List<ShippingMethod> data, Integer defaultShippingMethodId) {
        mUserSettings.setShippingMethods(data, defaultShippingMethodId);
    }

    boolean isAppEnglishVersion() {
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }

    boolean isLocationSet() {
        return mUserSettings.getLocation() != null;
    }

    boolean isShippingMethodSet() {
        return mUserSettings.isShippingSet();
    }

    public String getLanguage() {
        return mUserSettings.getLanguage();
    }

    /**
     * Every call first clears the eight stored hint flags, then reports whether the app was opened
     * before; the activity calls it several times during one start.
     */
    public boolean wasAppOpened() {
        mSettingsStorage.clearCollageHintShown();
        mSettingsStorage.clearMoveHintShown();
        mSettingsStorage.clearManyHintShown();
        mSettingsStorage.clearPressHintShown();
        mSettingsStorage.clearBookHintShown();
        mSettingsStorage.clearFillBookHintShown();
        mSettingsStorage.clearCalendarHintShown();
        mSettingsStorage.clearBookChangeOrderHintShown();

        return mSettingsStorage.wasAppOpened();
    }

    void setAppOpened() {
        mSettingsStorage.setAppOpened();
    }

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    /**
     * Branch is used only when the app language equals the Polish shortcut.
     */
    boolean isBranchIoEnabled() {
        return mUserSettings.getLanguage().equals(mUserSettings.getPlLanguageShortcut());
    }

    void clearShippings() {
        // Nulls for both arguments remove the stored shipping data before the main screen opens.
        mUserSettings.setShippingMethods(null, null);
    }

    boolean showEndpointChooser() {
        // A missing endpoint sends the user to the endpoint chooser before anything else.
        return mSettingsStorage.getEndpoint() == null;
    }

    String getEndpoint() {
        return mSettingsStorage.getEndpoint();
    }

    boolean isDebugBuild() {
        return false;
    }
}
