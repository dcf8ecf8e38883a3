/*
 * Loads the shipping methods for the current country or language through ShippingMethodUseCase and
 * passes them to DeliveryTypeView. It also reads and writes the selected shipping method in the
 * shared user settings. The request is a Nucleus restartable registered in onCreate and launched
 * by downloadShippings. A result is stored in settings before the view receives the list that
 * settings return for it.
 */
package com.garlaro.empikfoto.ui.summary.delivery_type;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliveryTypePresenter extends BasePresenter<DeliveryTypeView> {
    private static final int SHIPPING_METHOD_RESTARTABLE_ID = 1;

    @Inject
    ShippingMethodUseCase mShippingMethodUseCase;
    @Inject
    UserSettings mUserSettings;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableLatestCache keeps the latest result until a view is attached. The request is
        // subscribed on the computation scheduler, and results arrive on the main thread.
        restartableLatestCache(SHIPPING_METHOD_RESTARTABLE_ID,
                () -> mShippingMethodUseCase.getShippingMethods(getCountryCode().toUpperCase()).toObservable().
                        subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()),
                (viewPresenter, body) -> {
                    // Stopping clears the started id, so the download is not repeated when the
                    // presenter is restored.
                    stop(SHIPPING_METHOD_RESTARTABLE_ID);
                    mUserSettings.setShippingMethods(body.shippingMethods(), body.defaultShippingMethodId());
                    // The view receives the list that settings return for isPL(), not the raw
                    // response.
                    viewPresenter.onGetShippingMethodSuccess(mUserSettings.getShippings(isPL()));
                },
                (viewPresenter, throwable) -> {
                    stop(SHIPPING_METHOD_RESTARTABLE_ID);
                    viewPresenter.onGetShippingMethodError(throwable);
                });
    }

    private boolean isEn() {
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }

    /**
     * English mode uses the stored location's country code; other languages use the API language
     * value. onCreate upper-cases either one before the request.
     */
    public String getCountryCode() {
        if (isEn()) {
            return mUserSettings.getLocation().countryCode();
        } else {
            return mUserSettings.getApiLanguage();
        }
    }

    void downloadShippings() {
        start(SHIPPING_METHOD_RESTARTABLE_ID);
    }

    private boolean isPL() {
        return mUserSettings.getLanguage().equals(mUserSettings.getPlLanguageShortcut());
    }

    /**
     * True for Polish or English; for any other language the adapter shows DPD icons on courier
     * rows.
     */
    boolean isUPS() {
        return isPL() || isEn();
    }

    void setSelectedShippingMethodId(Integer selectedShippingMethodId) {
        mUserSettings.setSelectedPLShippingMethodId(selectedShippingMethodId);
    }

    Integer getSelectedPLShippingID() {
        // Returns null when no selection is stored; the getter is called twice.
        return mUserSettings.getSelectedPLShipping() == null ? null : mUserSettings.getSelectedPLShipping().id();
    }
}
