/*
 * Ties LocationActivity to LocationPresenter and declares no methods of its own.
 */
package com.garlaro.empikfoto.ui.location;

import nucleus.view.ViewWithPresenter;

public interface LocationView extends ViewWithPresenter<LocationPresenter> {
}
