/*
 * Marker view for the unsupported-location screen that binds it to its presenter.
 */
package com.garlaro.empikfoto.ui.location.not_delivery;

import nucleus.view.ViewWithPresenter;

public interface UnsupportedLocationView extends ViewWithPresenter<UnsupportedLocationPresenter> {
}
