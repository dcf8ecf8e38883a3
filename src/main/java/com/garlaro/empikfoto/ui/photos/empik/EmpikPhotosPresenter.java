/*
 * Gives the shared photos presenter the repository qualified "empikPhotos", so all inherited
 * loading logic works against that source.
 */
package com.garlaro.empikfoto.ui.photos.empik;

import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.ui.photos.BasePhotosPresenter;
import com.garlaro.empikfoto.ui.photos.PhotosView;

import javax.inject.Inject;
import javax.inject.Named;

public class EmpikPhotosPresenter extends BasePhotosPresenter<PhotosView>
{
	@Inject
	@Named("empikPhotos")
	PhotosRepository mEmpikPhotosRepository;

	@Override
	protected PhotosRepository getPhotosRepository()
	{
		return mEmpikPhotosRepository;
	}
}
