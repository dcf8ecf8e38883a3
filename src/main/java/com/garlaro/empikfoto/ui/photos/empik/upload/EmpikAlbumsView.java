/*
 * Implemented by EmpikAlbumsActivity; each album load ends in exactly one of these two calls.
 */
package com.garlaro.empikfoto.ui.photos.empik.upload;

import com.garlaro.empikfoto.domain.model.Album;

import java.util.List;

/**
 * Callbacks from the cloud albums presenter.
 */
public interface EmpikAlbumsView {

    void onAlbumsLoadingSuccess(List<Album> albums);

    void onAlbumsLoadingError(Throwable error);
}
