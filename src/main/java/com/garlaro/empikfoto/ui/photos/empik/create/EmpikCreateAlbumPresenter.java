/*
 * Runs album creation off the main thread and reports the outcome to the attached CreateView. The
 * task is registered once in onCreate under a fixed id. createAlbum stores the title and then
 * starts that task.
 */
package com.garlaro.empikfoto.ui.photos.empik.create;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.usecases.CreateAlbumUseCase;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class EmpikCreateAlbumPresenter extends BasePresenter<CreateView>
{
	private static final int CREATE_ALBUM_RESTARTABLE_ID = 1;

	@Inject
	CreateAlbumUseCase mCreateAlbumUseCase;

	private String mTitle;

	@Override
	protected void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);

		// Registration must happen in onCreate, before createAlbum calls start with this id.
		// restartableFirst delivers only the first emitted value or the error.
		restartableFirst(CREATE_ALBUM_RESTARTABLE_ID, new Func0<Observable<Boolean>>()
		{
			@Override
			public Observable<Boolean> call()
			{
				// The use case runs on the io scheduler, and results are delivered on the main
				// thread, where the view callbacks touch widgets.
				return mCreateAlbumUseCase.execute(mTitle).toObservable()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io());
			}
		}, new Action2<CreateView, Boolean>()
		{
			@Override
			public void call(CreateView view, Boolean album)
			{
				// A false result is reported as a failure with a null error, which the activity
				// shows as a connection error.
				if (album)
					view.onCreateAlbumSuccess();
				else
					view.onCreateAlbumFailed(null);
			}
		}, (new Action2<CreateView, Throwable>()
		{
			@Override
			public void call(CreateView view, Throwable error)
			{
				view.onCreateAlbumFailed(error);
			}
		}));
	}

	public void createAlbum(String title)
	{
		// The title is stored before start, because the factory reads mTitle only when the task
		// runs.
		mTitle = title;

		start(CREATE_ALBUM_RESTARTABLE_ID);
	}
}
