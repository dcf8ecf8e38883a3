/*
 * Shows the user's cloud albums in a list and opens the upload screen for the tapped album.
 * Loading goes through EmpikAlbumsPresenter, which answers on onAlbumsLoadingSuccess or
 * onAlbumsLoadingError. The adapter's progress bar is shown before each load and hidden in both
 * callbacks. Results from the create-album and upload screens come back in onActivityResult, told
 * apart by the two request codes.
 */
package com.garlaro.empikfoto.ui.photos.empik.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.PhotosRepositoryAuthRequiredException;
import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.photos.local.AlbumsAdapter;

import java.util.List;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

/**
 * Lists the user's cloud albums. Picking one uploads the picked photos into it on the upload
 * screen; a new album can be created first. Finishes with RESULT_OK once the upload is done.
 */
@RequiresPresenter(EmpikAlbumsPresenter.class)
public class EmpikAlbumsActivity extends BaseActivity<EmpikAlbumsPresenter> implements EmpikAlbumsView
{
	/**
	 * The request codes only need to differ from each other and from any other code this activity
	 * receives; onActivityResult routes on them.
	 */
	private static final int REQUEST_CREATE_ALBUM = 4721;
	private static final int REQUEST_UPLOAD = 4722;

	@Inject
	Navigator mNavigator;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.albums_recycler_view)
	RecyclerView mRecyclerView;

	@BindView(R.id.create_album)
	Button mCreateAlbumButton;

	private AlbumsAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Injection runs before loadAlbums, so mNavigator is set by the time an error callback may
		// open the login screen.
		getActivityComponent().inject(this);

		mAdapter = new AlbumsAdapter(this, mOnAlbumClick);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setAdapter(mAdapter);

		// The list is not kept in state, so it is fetched on every create.
		loadAlbums();
	}

	private void loadAlbums()
	{
		mAdapter.setProgressBarVisibility(true);
		getPresenter().loadAlbums();
	}

	private final AlbumsAdapter.OnAlbumClick mOnAlbumClick = new AlbumsAdapter.OnAlbumClick()
	{
		@Override
		public void onItemClick(View view, Album album)
		{
			// The album's id and storage go to the upload screen, which reports back under
			// REQUEST_UPLOAD.
			mNavigator.startCheckOutActivityForResult(album.id(), album.storage(), REQUEST_UPLOAD);
		}
	};

	@Override
	public void onAlbumsLoadingSuccess(List<Album> albums)
	{
		// Clears first, so a reload after creating an album replaces the rows instead of appending
		// duplicates.
		mAdapter.clearAlbums();
		mAdapter.addAlbums(albums);
		mAdapter.setProgressBarVisibility(false);
	}

	@Override
	public void onAlbumsLoadingError(Throwable error)
	{
		mAdapter.setProgressBarVisibility(false);

		// An expired session needs a new login before the albums can be read.
		if (error instanceof PhotosRepositoryAuthRequiredException)
		{
			mNavigator.startLoginActivity();
		}
		else
		{
			showErrorView(mToolbar, getString(R.string.photos_error_load));
		}
	}

	@OnClick(R.id.create_album)
	@SuppressWarnings("UnusedDeclaration")
	public void onCreateAlbumClicked()
	{
		mNavigator.startEmpikCreateAlbumActivityForResult(REQUEST_CREATE_ALBUM);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or failed child screen leaves this screen as it is, whichever request it
		// answers.
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		if (requestCode == REQUEST_CREATE_ALBUM)
		{
			// Reloads so the newly created album shows up in the list.
			loadAlbums();
		}
		else if (requestCode == REQUEST_UPLOAD)
		{
			// Passes success up to the screen that opened the album picker.
			mNavigator.finishActivityWithResult(Activity.RESULT_OK);
		}
	}

	@Override
	protected String getScreenTitle()
	{
		// The picked photo count fills the title string's format argument.
		return getString(R.string.empik_albums_title, getPresenter().getPhotosCount());
	}

	@Override
	public int getTextViewId()
	{
		return R.id.firebase;
	}

	@Override
	public int getContentResId()
	{
		return 0;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_empik_albums;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		setAnalyticsScreenName("UploadToAlbum");
	}
}
