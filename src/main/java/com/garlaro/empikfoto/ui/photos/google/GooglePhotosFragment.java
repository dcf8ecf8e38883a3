/*
 * Lists a user's Google photo albums and photos by reusing BasePhotosFragment with a Nucleus
 * GooglePhotosPresenter. onCreate injects dependencies and restores saved state, and onViewCreated
 * either loads albums or rebuilds the adapter for the level the user was on. The connect button
 * passes this fragment as the listener to GoogleAccountProvider, and between onStart and onStop
 * the fragment is registered with BaseActivity so activity results reach the provider. Back inside
 * an album returns to the album list instead of leaving.
 */
package com.garlaro.empikfoto.ui.photos.google;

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
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.photos.BasePhotosFragment;
import com.garlaro.empikfoto.ui.photos.PhotosMainFragment;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(GooglePhotosPresenter.class)
public class GooglePhotosFragment extends BasePhotosFragment<GooglePhotosPresenter> implements BaseActivity.OnActivityResultHandler {

    @BindView(R.id.recyclerView) CustomDragSelectRecyclerView mRecyclerView;
    @Inject protected Navigator mNavigator;

    @Inject GoogleAccountProvider mGoogleAccountProvider;
    @Inject SettingsStorage mSettingsStorage;

    /**
     * The values go straight onto fields rather than into an arguments Bundle.
     */
    public static GooglePhotosFragment create(Product product, ProductCategory category, boolean changePhoto, Collage collage) {
        GooglePhotosFragment fragment = new GooglePhotosFragment();
        fragment.mProduct = product;
        fragment.mProductCategory = category;
        fragment.mChangePhoto = changePhoto;
        fragment.mCollage = collage;
        return fragment;
    }

    @Override
    public SettingsStorage getSettingsStorage() {
        return mSettingsStorage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before state is restored and before the provider or storage is
        // used.
        getFragmentComponent().inject(this);

        restorePhotosState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no restored album list there is nothing to rebuild, so albums load fresh; a
        // restored list without granted access also reloads.
        if (mAlbumList == null) {
            loadAlbums();
        } else {
            // Restored with access: the photo view gets its adapter and previous selection back,
            // otherwise the album adapter is shown.
            if (mIsAccessGranted) {
                if(mIsInPhotos) {
                    setRecyclerViewPhotosAdapter();
                    selectPhotos();
                } else {
                    setRecyclerViewAlbumAdapter();
                }
                showPhotosGrid();
            } else {
                loadAlbums();
            }
        }
    }

    @Override
    protected Navigator getNavigator() {
        return mNavigator;
    }

    @OnClick(R.id.google)
    protected void onConnectClick() {
        mGoogleAccountProvider.requestAccountAccess(this);
    }

    @Override
    public void onStart() {
        // Registers this fragment so BaseActivity forwards activity results; onStop removes it
        // again.
        super.onStart();
        ((BaseActivity) getActivity()).registerOnActivityResultHandler(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnects the sign-in client; the next connect click reconnects it.
        mGoogleAccountProvider.onStop();
        ((BaseActivity) getActivity()).unregisterOnActivityResultHandler(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded because the provider filters by its own request codes.
        mGoogleAccountProvider.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // Inside an album, this stops downloads, resets the paging cursor and loading flag, clears
        // the photo list, selection and listener, and reloads albums, returning true to consume
        // the back press; at album level it returns false so the caller handles back.
        if (mIsInPhotos) {
            getPresenter().stopPhotoDownload();
            mNextPagePhotosId = null;
            setRecyclerViewAlbumAdapter();
            mPhotoList.clear();
            mPhotosAdapter.setSelectionListener(null);
            mPhotosAdapter.clearPhotos();
            mPhotosAdapter.clearSelected();
            mIsInPhotos = false;
            mLoadingNextPage = false;
            loadNextPartAlbums();
            setHomeAsUpIfHasProduct();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setHomeAsUpIfHasProduct();

        // The photo count reaches the parent only after access is granted, and the parent must be
        // a PhotosMainFragment for the cast to succeed.
        if (mIsAccessGranted) {
            ((PhotosMainFragment) getParentFragment()).setPhotosCount(getPresenter().getStorageCount());
        }

        // The screen name depends on whether photos are browsed freely or picked for a product.
        if (mProduct == null) {
            setAnalyticsScreenName("GooglePhotos");
        } else {
            setAnalyticsScreenName("SelectGooglePhotos");
        }
    }

    @Override
    public void deselectAllPhotos() {
        mPhotosAdapter.clearSelected();
    }

    @Override
    protected boolean isItemPrintHorizontal(Product product) {
        return getPresenter().isItemPrintHorizontal(product);
    }

    @Override
    protected int getLogoResId() {
        return R.drawable.logo_google;
    }

    @Override
    public String getPhotosSourceForAnalytics() {
        return GoogleAccountProvider.GOOGLE;
    }

    /**
     * Only the Google connect button is shown for this source.
     */
    @Override
    public boolean showFbConnect() {
        return false;
    }

    @Override
    public boolean showGoogleConnect() {
        return true;
    }
}
