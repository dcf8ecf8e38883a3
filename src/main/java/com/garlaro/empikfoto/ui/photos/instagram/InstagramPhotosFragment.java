/*
 * Shows the Instagram photo picker on top of BasePhotosFragment, with its presenter chosen through
 * the RequiresPresenter annotation. When the view is created, it either loads photos or, if a
 * restored list exists and access was granted, rebuilds the grid without loading. The connect
 * button opens InstagramAccountProviderFragment with this fragment as its target. That dialog's
 * success or error callback comes back here and either reloads photos or falls through to the base
 * error handling. The other overrides supply the Instagram logo, analytics names and a hidden
 * Facebook and Google connect.
 */
package com.garlaro.empikfoto.ui.photos.instagram;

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

@RequiresPresenter(InstagramPhotosPresenter.class)
public class InstagramPhotosFragment extends BasePhotosFragment<InstagramPhotosPresenter> {

    @BindView(R.id.recyclerView)
    CustomDragSelectRecyclerView mRecyclerView;
    @Inject
    SettingsStorage mSettingsStorage;
    @Inject
    protected Navigator mNavigator;

    /**
     * The fields inherited from the base fragment are set directly on the new instance;
     * changePhoto and collage are passed through unchanged.
     */
    public static InstagramPhotosFragment create(Product product, ProductCategory productCategory, boolean changePhoto, Collage collage) {
        InstagramPhotosFragment fragment = new InstagramPhotosFragment();
        fragment.mProduct = product;
        fragment.mProductCategory = productCategory;
        fragment.mChangePhoto = changePhoto;
        fragment.mCollage = collage;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before mSettingsStorage or mNavigator are used; restorePhotosState
        // then reads the saved bundle, which is null on first creation.
        getFragmentComponent().inject(this);
        restorePhotosState(savedInstanceState);
    }

    @Override
    public SettingsStorage getSettingsStorage() {
        return mSettingsStorage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsInInstagram = true;
        // Three cases: on first display mPhotoList is null and photos load; with a restored list
        // and granted access the grid is rebuilt from state; with a restored list but no access,
        // photos load again.
        if (mPhotoList == null) {
            loadPhotos(null, null);
        } else if (mIsAccessGranted) {
            setRecyclerViewPhotosAdapter();
            selectPhotos();
            showPhotosGrid();
        } else {
            loadPhotos(null, null);
        }
    }

    @Override
    protected Navigator getNavigator() {
        return mNavigator;
    }

    @OnClick(R.id.connect)
    @SuppressWarnings("unused")
    protected void onConnectClick() {
        InstagramAccountProviderFragment instagramAccountProviderFragment = new InstagramAccountProviderFragment();
        // Setting the target is what lets the dialog's onCreate pick this fragment up as its
        // AccountAccessListener; request code 0 is not read there.
        instagramAccountProviderFragment.setTargetFragment(this, 0);
        instagramAccountProviderFragment.setCancelable(false);
        mNavigator.showDialogFragment(getFragmentManager(), InstagramAccountProviderFragment.INSTAGRAM_LOGIN_DIALOG, instagramAccountProviderFragment);
    }

    @Override
    public void onAccountAccessGranted(String accessToken, String source) {
        // The dialog can call back after this fragment is detached, and getActivity below would
        // then be null.
        if (!isAdded()) return;
        // On API 24 and above the activity's language is applied again before the photos reload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            ((BaseActivity) getActivity()).setLanguage();
        loadPhotos(null, null);
        // The flag is set so that a later onViewCreated with a restored list reuses it instead of
        // loading again.
        mIsAccessGranted = true;
    }

    @Override
    public void onAccountAccessError(Throwable e) {
        if (!isAdded()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            ((BaseActivity) getActivity()).setLanguage();
        super.onAccountAccessError(e);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHomeAsUpIfHasProduct();
        if (mProduct == null)
            setAnalyticsScreenName("InstagramPhotos");
        else
            setAnalyticsScreenName("SelectInstagramPhotos");
    }

    @Override
    protected void setHomeAsUpIfHasProduct() {
        setHomeAsUp((mProduct == null) ? Integer.valueOf(4) : Integer.valueOf(0));
    }

    @Override
    public void deselectAllPhotos() {
        // Only the adapter's selection is cleared; this fragment keeps no separate selection
        // state.
        mPhotosAdapter.clearSelected();
    }

    @Override
    protected boolean isItemPrintHorizontal(Product product) {
        // The orientation decision is left to the presenter.
        return getPresenter().isItemPrintHorizontal(product);
    }

    @Override
    protected int getLogoResId() {
        return R.drawable.logo_instagram;
    }

    @Override
    public String getPhotosSourceForAnalytics() {
        return "instagram";
    }

    @Override
    public boolean showFbConnect() {
        return false;
    }

    @Override
    public boolean showGoogleConnect() {
        return false;
    }
}
