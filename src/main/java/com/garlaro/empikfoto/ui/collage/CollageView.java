/*
 * Marker interface with no methods, used as the view type for CollagePresenter.
 */
package com.garlaro.empikfoto.ui.collage;

public interface CollageView {

}
