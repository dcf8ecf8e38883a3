/*
 * Shows the photos stored in the user's own account as a two-level browser: first the albums, then
 * the photos of one album. Its list state, adapters and loading come from BasePhotosFragment; this
 * class decides what to rebuild after a view is recreated and wires in the login screen. The
 * Navigator and SettingsStorage are injected in onCreate, before any later callback uses them. The
 * presenter supplies the repository and the print-orientation check.
 */
package com.garlaro.empikfoto.ui.photos.empik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.photos.BasePhotosFragment;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EmpikPhotosPresenter.class)
public class EmpikPhotosFragment extends BasePhotosFragment<EmpikPhotosPresenter>
{
	/**
	 * Request code that onActivityResult matches to recognise the result of the login screen.
	 */
	private static final int REQUEST_LOGIN = 5312;

	@Inject
	Navigator mNavigator;

	@BindView(R.id.recyclerView)
	CustomDragSelectRecyclerView mRecyclerView;

	@Inject
	SettingsStorage mSettingsStorage;

	/**
	 * Create instance of <tt>EmpikPhotosFragment</tt>
	 */
	public static EmpikPhotosFragment create(Product product, ProductCategory category, boolean changePhoto, Collage mCollage)
	{
		// The arguments are set straight into fields of the new instance rather than passed
		// through an arguments Bundle.
		EmpikPhotosFragment fragment = new EmpikPhotosFragment();
		fragment.mProduct = product;
		fragment.mProductCategory = category;
		fragment.mChangePhoto = changePhoto;
		fragment.mCollage = mCollage;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Injection has to come first, so mNavigator and mSettingsStorage are set before
		// restorePhotosState or any view callback reads them.
		getFragmentComponent().inject(this);

		restorePhotosState(savedInstanceState);
	}

	@Override
	protected boolean isItemPrintHorizontal(Product product)
	{
		return getPresenter().isItemPrintHorizontal(product);
	}

	@Override
	public SettingsStorage getSettingsStorage()
	{
		return mSettingsStorage;
	}

	@Override
	public boolean showFbConnect()
	{
		return false;
	}

	@Override
	public boolean showGoogleConnect()
	{
		return false;
	}

	@Override
	protected int getLogoResId()
	{
		return R.drawable.logo_empik;
	}

	@Override
	public String getPhotosSourceForAnalytics()
	{
		return "empik";
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// With no album list yet, albums are loaded from scratch. With a list and access granted,
		// the adapter for whichever level was last shown is rebuilt without a network call.
		// Without access, albums are loaded again.
		if (mAlbumList == null)
		{
			loadAlbums();
		}
		else if (mIsAccessGranted)
		{
			if (mIsInPhotos)
			{
				setRecyclerViewPhotosAdapter();

				// After the photos adapter is back, the earlier photo selection is applied to it
				// again.
				selectPhotos();
			}
			else
			{
				setRecyclerViewAlbumAdapter();
			}

			showPhotosGrid();
		}
		else
		{
			loadAlbums();
		}
	}

	@Override
	protected Navigator getNavigator()
	{
		return mNavigator;
	}

	@OnClick(R.id.connect)
	@SuppressWarnings("UnusedDeclaration")
	protected void onConnectClick()
	{
		mNavigator.startLoginActivityForResult(this, REQUEST_LOGIN);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Albums are reloaded only after a login that succeeded. A cancelled login leaves the
		// screen unchanged.
		if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK)
		{
			loadAlbums();
		}
	}

	@SuppressWarnings("RedundantIfStatement")
	@Override
	public boolean onBackPressed()
	{
		// Returns true when it steps back from an album's photos to the album list, which consumes
		// the press. Returns false when the albums are already shown, so the caller handles back
		// itself.
		if (mIsInPhotos)
		{
			setRecyclerViewAlbumAdapter();

			if (mPhotoList != null)
				mPhotoList.clear();

			// The selection listener is removed before the photos and selection are cleared, so
			// the clearing does not report selection changes.
			mPhotosAdapter.setSelectionListener(null);
			mPhotosAdapter.clearPhotos();
			mPhotosAdapter.clearSelected();
			mIsInPhotos = false;

			setHomeAsUpIfHasProduct();

			return true;
		}
		else
			return false;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		setHomeAsUpIfHasProduct();

		if (mProduct == null)
			setAnalyticsScreenName("EmpikPhotos");
		else
			setAnalyticsScreenName("SelectEmpikPhotos");
	}

	@Override
	public void deselectAllPhotos()
	{
		mPhotosAdapter.clearSelected();
	}

	public void reload()
	{
		// The cached list is nulled before loading at either level, so the next load starts clean.
		// Inside an album, the current album id and storage load that same album again.
		if (mIsInPhotos)
		{
			mPhotoList = null;
			loadPhotos(mCurrentAlbumId, mCurrentAlbumStorage);
		}
		else
		{
			mAlbumList = null;
			loadAlbums();
		}
	}
}
