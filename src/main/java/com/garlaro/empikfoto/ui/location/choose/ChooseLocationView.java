/*
 * Callbacks through which the location-choosing presenter returns the results of its two loads,
 * one success and one error method for each.
 */
package com.garlaro.empikfoto.ui.location.choose;

import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.location.Location;

import java.util.List;

import nucleus.view.ViewWithPresenter;

public interface ChooseLocationView extends ViewWithPresenter<ChooseLocationPresenter> {

    void onGetLocationSuccess(List<Location> locations);

    void onGetLocationError(Throwable error);

    /**
     * defaultShippingMethod is boxed, so it may be null.
     */
    void onGetShippingMethodSuccess(List<ShippingMethod> list, Integer defaultShippingMethod);

    void onGetShippingMethodError(Throwable error);
}
