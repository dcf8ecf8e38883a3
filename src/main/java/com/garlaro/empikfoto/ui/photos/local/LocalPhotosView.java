/*
 * Callbacks LocalPhotosPresenter uses to hand the view its results: one success method for each
 * request (album list, timeline, one album's photos) and one error callback they all share.
 */
package com.garlaro.empikfoto.ui.photos.local;

import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.ui.photos.BasePhotosView;

import java.util.List;

public interface LocalPhotosView extends BasePhotosView<LocalPhotosPresenter> {

    void onLocalPhotosAlbumsSuccess(List<Album> albums);

    void onLocalPhotosTimelineSuccess(List<Photo> photos);

    void onLocalPhotosInAlbumsSuccess(List<Photo> photos);

    void onLocalPhotosError(Throwable e);
}
