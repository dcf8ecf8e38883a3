/*
 * Callbacks a photos screen receives from its presenter: album and photo pages, each a PagedResult
 * keyed by String, and a photo loading error.
 */
package com.garlaro.empikfoto.ui.photos;

import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.PagedResult;
import com.garlaro.empikfoto.domain.model.Photo;

import java.util.List;

public interface PhotosView<P extends BasePhotosPresenter> extends BasePhotosView<P> {
    void onAlbumsLoadingSuccess(PagedResult<String, List<Album>> albums);

    void onPhotosLoadingSuccess(PagedResult<String, List<Photo>> photos);

    void onPhotosLoadingError(Throwable e);
}
