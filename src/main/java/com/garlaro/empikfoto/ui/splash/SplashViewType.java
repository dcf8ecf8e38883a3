/*
 * Callbacks from SplashPresenter to its view: one success and one failure callback per request,
 * for locations and for shipping methods.
 */
package com.garlaro.empikfoto.ui.splash;

import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.location.Location;

import java.util.List;

import nucleus.view.ViewWithPresenter;

public interface SplashViewType extends ViewWithPresenter<SplashPresenter> {
    void onGetLocationSuccess(List<Location> data);

    void onGetLocationError(Throwable e);

    void onGetShippingMethodSuccess(List<ShippingMethod> data, Integer defaultShippingMethodId);

    /**
     * The flag is true when the failed request used the country code GB.
     */
    void onGetShippingMethodError(Throwable e, boolean isOnlyGreatBritainShippingMethod);
}
