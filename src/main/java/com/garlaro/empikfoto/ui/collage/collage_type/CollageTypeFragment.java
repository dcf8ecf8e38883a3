/*
 * A screen where the user picks a collage layout for a product. In new-collage mode it goes
 * forward to the collage editor; in edit mode it hands a changed layout back to the calling
 * fragment. create sets the product, category and either the shop-path flag or the collage being
 * edited. onCreate restores that collage through the presenter, or clears any saved copy on a
 * fresh start. onViewCreated loads the layouts of the product's collage type, counts the available
 * photos and feeds the adapter. A click acts only if there are enough photos for the chosen
 * layout.
 */
package com.garlaro.empikfoto.ui.collage.collage_type;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.collage.CollageFragment;
import com.garlaro.empikfoto.ui.photos.IClickListener;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CollageTypePresenter.class)
public class CollageTypeFragment extends BaseFragment<CollageTypePresenter> {

    @Inject
    Navigator mNavigator;

    protected Product mProduct;
    protected Collage mCollage;
    protected ProductCategory mProductCategory;

    protected ArrayList<Collage> mCollagesList;
    /**
     * -1 means no layout is chosen yet; no list position equals it.
     */
    protected Integer mPositionClicked = -1;
    /**
     * This is the photo limit for the adapter. It comes from user storage, or from the edited
     * collage's own photos in edit mode.
     */
    protected int mPhotosCount;
    protected boolean mIsFromShopPath;

    @BindView(R.id.collage_type_recycler_view)
    RecyclerView mRecyclerView;
    private CollageTypeAdapter mAdapter;


    /**
     * The click is always recorded. The action runs only if enough photos exist: with 3 photos, a
     * 4-item layout is stored but does not open anything.
     */
    private IClickListener mListener = new IClickListener() {
        @Override
        public void onClick(int position) {
            mPositionClicked = position;

            if (mPhotosCount >= mCollagesList.get(position).items().size()) {
                if (mCollage != null)
                    onSaveForResult();
                else
                    onSaveNext();
            }
        }

        @Override
        public void onLongClick(int position) {

        }
    };

    /**
     * New-collage mode: mCollage stays null, so a click moves on to the collage editor.
     */
    public static CollageTypeFragment create(Product product, ProductCategory productCat,  boolean isFromShopPath) {
        CollageTypeFragment fragment = new CollageTypeFragment();
        fragment.mProduct = product;
        fragment.mProductCategory = productCat;
        fragment.mIsFromShopPath = isFromShopPath;
        return fragment;
    }

    /**
     * Edit mode: mCollage is set, so a click returns the layout to the target fragment;
     * mIsFromShopPath stays false.
     */
    public static CollageTypeFragment create(Product product, Collage collage, ProductCategory productCat) {
        CollageTypeFragment fragment = new CollageTypeFragment();
        fragment.mProduct = product;
        fragment.mCollage = collage;
        fragment.mProductCategory = productCat;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        // The edited collage is not in the saved bundle, so it is read back from the presenter's
        // storage. A fresh start deletes any stale copy.
        if (savedInstanceState != null) {
            mCollage = getPresenter().restoreCollageState();
        } else {
            getPresenter().deleteCollageState();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getPresenter().saveCollageState(mCollage);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_collage_type, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpActionBar();

        // mProduct must be set, either by create or by restoring state, or this call fails.
        mCollagesList = getPresenter().getCollages(mProduct.collageType());
        mPhotosCount = getPresenter().getPhotosFromStorage().size();

        if (mCollage != null) {
            // The index of the layout with the edited collage's id becomes the starting choice; if
            // no id matches, the choice keeps its earlier value.
            for (int i = 0; i < mCollagesList.size(); i++) {
                if (mCollagesList.get(i).id() == mCollage.id()) {
                    mPositionClicked = i;
                    break;
                }
            }

            mPhotosCount = mCollage.allPhotos().size();
        }

        // The adapter shares this same list and starts from the current choice and limit.
        mAdapter = new CollageTypeAdapter(mCollagesList, mPositionClicked, mPhotosCount);
        // Layouts are shown in a vertical grid with three columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), 3, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(mListener);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.collage_type_title);
    }


    /**
     * Logs the chosen layout id and category to analytics before opening the collage editor with
     * that layout.
     */
    private void onSaveNext() {
        Collage collage = mCollagesList.get(mPositionClicked);

        Bundle bundle = new Bundle();
        bundle.putInt("layout_number", collage.id());
        bundle.putString("item_category", mProductCategory.getFaItemCategory());
        bundle.putString("category_type", mProductCategory.getFaItemCategoryType());
        logAnalyticsEvent("select_gifts_layout", bundle);

        mNavigator.navigateToCollage(collage, mProduct, mProductCategory, mIsFromShopPath);
    }

    private void onSaveForResult() {
        Collage collage = mCollagesList.get(mPositionClicked);
        Collage newCollage = Collage.create(collage, mCollage != null? mCollage.allPhotos() : null);

        // The collage is handed back only if the layout id changed. The target fragment must be a
        // CollageFragment for the cast to succeed.
        if (newCollage.id() != mCollage.id())
            ((CollageFragment) getTargetFragment()).setNewCollage(newCollage);

        navigateBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsScreenName("SelectPhotoLayout");
    }
}
