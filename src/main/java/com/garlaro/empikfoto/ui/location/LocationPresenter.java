/*
 * Presenter for LocationActivity, adding nothing to BasePresenter over LocationView.
 */
package com.garlaro.empikfoto.ui.location;

import com.garlaro.empikfoto.ui.base.BasePresenter;

public class LocationPresenter extends BasePresenter<LocationView> {
}
