/*
 * Callbacks through which the album creation presenter reports success or failure.
 */
package com.garlaro.empikfoto.ui.photos.empik.create;

public interface CreateView
{
	void onCreateAlbumSuccess();

	void onCreateAlbumFailed(Throwable e);
}
