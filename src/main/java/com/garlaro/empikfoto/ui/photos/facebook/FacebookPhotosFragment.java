/*
 * Lets the user browse Facebook albums and photos, reusing BasePhotosFragment for lists, selection
 * and saved state. Tapping the Facebook button shows progress and asks FacebookAccountProvider for
 * access, with this fragment as the listener, and the granted token is then handed to the base
 * class. Activity results are forwarded to the provider so the SDK login can finish. The screen
 * switches between an album list and a photo grid, tracked by mIsInPhotos, and back navigation
 * returns from photos to albums.
 */
package com.garlaro.empikfoto.ui.photos.facebook;

import android.content.Intent;
import android.os.Build;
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
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(FacebookPhotosPresenter.class)
public class FacebookPhotosFragment extends BasePhotosFragment<FacebookPhotosPresenter> {

    @BindView(R.id.recyclerView)
    CustomDragSelectRecyclerView mRecyclerView;

    @Inject
    Navigator mNavigator;

    @Inject
    FacebookAccountProvider mFacebookAccountProvider;

    @Inject
    SettingsStorage mSettingsStorage;

    /**
     * Sets the base-class fields directly on the new instance; no arguments bundle is written.
     */
    public static FacebookPhotosFragment create(Product product, ProductCategory productCategory, boolean changePhoto, Collage collage) {
        FacebookPhotosFragment fragment = new FacebookPhotosFragment();
        fragment.mProduct = product;
        fragment.mProductCategory = productCategory;
        fragment.mChangePhoto = changePhoto;
        fragment.mCollage = collage;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the provider call below, since mFacebookAccountProvider is
        // null until then. The provider's onCreate must in turn precede any forwarded activity
        // result.
        getFragmentComponent().inject(this);

        restorePhotosState(savedInstanceState);
        mFacebookAccountProvider.onCreate();
    }

    @Override
    public void onAccountAccessGranted(String token, String source) {
        // The login result can arrive after the fragment has been detached, when there is no
        // activity to cast or use.
        if (!isAdded()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((BaseActivity) getActivity()).setLanguage();
        }

        super.onAccountAccessGranted(token, source);
    }

    @Override
    public SettingsStorage getSettingsStorage() {
        return mSettingsStorage;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsInInstagram = false;

        // With no album list yet, nothing was loaded or restored, so loading starts from scratch.
        // With a list and granted access, the previous album or photo view is rebuilt without
        // reloading; otherwise loading runs again.
        if (mAlbumList == null) {
            loadAlbums();
        } else if (mIsAccessGranted) {
            if (mIsInPhotos) {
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

    @Override
    protected Navigator getNavigator() {
        return mNavigator;
    }

    @OnClick(R.id.facebook)
    protected void onConnectClick() {
        showProgress();
        mFacebookAccountProvider.requestAccess(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mFacebookAccountProvider.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only inside an album: it swaps back to the album adapter, drops the
        // photo list and selection, and detaches the selection listener. Returning false lets the
        // caller handle back.
        if (mIsInPhotos) {
            setRecyclerViewAlbumAdapter();
            mPhotoList.clear();
            mPhotosAdapter.setSelectionListener(null);
            mPhotosAdapter.clearPhotos();
            mPhotosAdapter.clearSelected();
            mIsInPhotos = false;
            setHomeAsUpIfHasProduct();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setHomeAsUpIfHasProduct();
        // The screen name depends on whether a product is being filled; for example, a null
        // product gives "FacebookPhotos".
        if (mProduct == null) {
            setAnalyticsScreenName("FacebookPhotos");
        } else {
            setAnalyticsScreenName("SelectFacebookPhotos");
        }
    }

    @Override
    protected boolean isItemPrintHorizontal(Product product) {
        return getPresenter().isItemPrintHorizontal(product);
    }

    @Override
    protected int getLogoResId() {
        return R.drawable.logo_facebook;
    }

    @Override
    public boolean showFbConnect() {
        return true;
    }

    @Override
    public boolean showGoogleConnect() {
        return false;
    }

    @Override
    public void deselectAllPhotos() {
        mPhotosAdapter.clearSelected();
    }

    @Override
    public String getPhotosSourceForAnalytics() {
        return "facebook";
    }
}
