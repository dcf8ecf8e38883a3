/*
 * Contract for a presenter-backed photo view: clearing selection, connect-button queries and an
 * analytics source name.
 */
package com.garlaro.empikfoto.ui.photos;

import nucleus.presenter.Presenter;
import nucleus.view.ViewWithPresenter;

public interface BasePhotosView<P extends Presenter> extends ViewWithPresenter<P> {

    void deselectAllPhotos();

    boolean showFbConnect();

    boolean showGoogleConnect();

    String getPhotosSourceForAnalytics();
}
