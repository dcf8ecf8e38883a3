/*
 * Shows a finished photo book as a vertical list of pages and lets the user save it, change the
 * page order or switch to another product of the same type. The basket item arrives through create
 * or setBasket and survives recreation through the presenter's local storage, while the flags and
 * product type go through the Icepick helper. Adding a new item asks for confirmation until every
 * page has been in view. Saving then writes to basket storage, logs an analytics event and opens
 * the basket tab.
 */
package com.garlaro.empikfoto.ui.book.confirm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.book.edit.BookItemAdapter;

import java.math.BigDecimal;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ConfirmBookPresenter.class)
public class ConfirmBookFragment extends BaseFragment<ConfirmBookPresenter> {

    @BindView(R.id.progress_bar)
    FrameLayout mProgressBar;
    @BindView(R.id.calendar_item_recycler_view)
    RecyclerView mItemRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.to_basket)
    Button mToolbarToBasket;
    @BindView(R.id.save)
    Button mSave;

    @Inject
    Navigator mNavigator;

    private BasketItem mBasketItem;
    protected ProductType mProductType;
    protected boolean mIsInProductMode;
    /**
     * Fixed and never saved with the state; it only fills the item category and content type of
     * the analytics event.
     */
    protected ProductCategory mProductCategory = ProductCategory.PHOTO_BOOK;
    private BookItemAdapter mAdapter;
    protected boolean mIsAutomatic;
    protected boolean mIsAutomaticForFirebase;

    /**
     * Becomes true once the last page has been fully visible or the user chose to keep previewing;
     * until then, saving outside product mode shows the confirmation dialog.
     */
    protected boolean mScrolledToLastPosition = false;
    /**
     * Holds the id of the button that started the save, so the analytics event can tell the save
     * button from the toolbar one.
     */
    protected int mSaveButtonIdClick;

    @Override
    protected String getScreenTitle() {
        return getString(R.string.book_title);
    }

    /**
     * Fields are set directly, not through an arguments bundle, so after the system recreates the
     * fragment they return only from saved state.
     */
    public static ConfirmBookFragment create(BasketItem basketItem,
                                             boolean isInProductMode,
                                             ProductType productType,
                                             boolean isAutomatic,
                                             boolean isAutomaticForFirebase) {
        ConfirmBookFragment fragment = new ConfirmBookFragment();
        fragment.mBasketItem = basketItem;
        fragment.mIsInProductMode = isInProductMode;
        fragment.mProductType = productType;
        fragment.mIsAutomatic = isAutomatic;
        fragment.mIsAutomaticForFirebase = isAutomaticForFirebase;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        if (savedInstanceState != null) {
            // A recreated fragment has lost the item set by create, so it is reloaded from the
            // presenter's storage; an item that is already present is kept.
            if (mBasketItem == null) {
                mBasketItem = getPresenter().restoreBasketState();
            }
        } else {
            // A fresh start deletes any item left in storage, so a stale copy cannot be restored
            // later.
            getPresenter().deleteBasketState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter skips the write when the item is null.
        getPresenter().saveBasketState(mBasketItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm_book, container, false);
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before it is destroyed; onViewCreated builds a new one when the
        // view comes back.
        mItemRecyclerView.setAdapter(null);
        mAdapter.onDestroy();
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpActionBar();
        ((MainActivity) getActivity()).hideNavigationBottomBar();
        initItemRecyclerView();
        mProgressBar.setVisibility(View.GONE);
        setToolbarToBasketButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs a non-null product type whose enum name has at least five characters; the last
        // five go into the screen name, and a shorter name makes substring throw.
        String productSize = mProductType.name();
        int length = productSize.length();
        String size = productSize.substring(length - 5, length);
        setAnalyticsScreenName("fill_photobook_completed_view_photobook_size_" + size + "_was_automatically_" + mIsAutomaticForFirebase);
    }

    private void setToolbarToBasketButton() {
        if (mIsInProductMode) {
            mToolbarToBasket.setVisibility(View.GONE);
            mSave.setText(getString(R.string.common_save));
        } else {
            mToolbarToBasket.setVisibility(View.VISIBLE);
            mSave.setText(getString(R.string.photos_to_basket));
        }
    }

    private void initItemRecyclerView() {
        // Requires mBasketItem, which create, setBasket or the restore in onCreate must already
        // have set.
        mAdapter = new BookItemAdapter(mBasketItem.product(), mBasketItem.photos());
        mAdapter.setOnClickListener(mOnClickListener);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mItemRecyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false);
        mItemRecyclerView.setLayoutManager(linearLayoutManager);
        mItemRecyclerView.setHasFixedSize(true);
        mItemRecyclerView.setAdapter(mAdapter);

        mItemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With ten pages the flag flips once index 9 is completely visible; an empty list
                // matches too, since both sides are -1. RecyclerView also calls onScrolled after a
                // layout pass, so a book that fits on screen counts as seen.
                if ((!mScrolledToLastPosition) &&
                        (linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                                linearLayoutManager.getItemCount() - 1)) {
                    mScrolledToLastPosition = true;
                }
            }
        });
    }

    private BookItemAdapter.BookOnClickListener mOnClickListener = new BookItemAdapter.BookOnClickListener() {

        @Override
        public void onClick() {
            showErrorView(mToolbar, R.string.basket_low_image_quality, true);
        }
    };

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick({R.id.to_basket, R.id.save})
    protected void onSaveClick(View view) {
        // Stored before the branch so the id is still known if the dialog's positive button saves
        // later.
        mSaveButtonIdClick = view.getId();
        // Product mode edits an item already in the basket, so only adding a new item asks about
        // unseen pages.
        if (!mIsInProductMode && !mScrolledToLastPosition) {
            showScrollToLastPositionDialog();
        } else {
            editItemAndGoToBasket();
        }
    }

    private void showScrollToLastPositionDialog() {
        new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                .setMessage(getString(R.string.book_not_all_pages_viewed_preview))
                .setCancelable(false)
                .setPositiveButton(R.string.photos_to_basket, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editItemAndGoToBasket();
                    }
                })
                .setNegativeButton(R.string.common_preview, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing preview only sets the flag, so the next save goes straight
                        // through even if the last page is never reached.
                        mScrolledToLastPosition = true;
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.change_order)
    protected void onChangeOrderClick() {
        mNavigator.navigateToChangeOrderFragment(ConfirmBookFragment.this, mBasketItem, mIsInProductMode, mProductType, mIsAutomatic, mIsAutomaticForFirebase, mScrolledToLastPosition);
    }

    @OnClick(R.id.change_bg)
    protected void onChangeBackgroundClick() {
        // Uses the first other product of the same type in the presenter's price cache; if there
        // is none, the click does nothing.
        Product differentProduct = getPresenter().getDifferentProduct(mBasketItem.product().id(), mProductType);
        if (differentProduct == null) {
            return;
        }
        // The item is replaced rather than changed in place, and only the new product is passed to
        // the adapter.
        mBasketItem = BasketItem.create(mBasketItem, differentProduct);
        mAdapter.updateAdapter(mBasketItem.product());
    }

    private void editItemAndGoToBasket() {
        if (mIsInProductMode) {
            // Finds the item by its id and replaces it at the same index, so it keeps its place in
            // the basket.
            int position = getPresenter().getBasketStorage().getIndexOfItem(mBasketItem.id());
            getPresenter().getBasketStorage().replaceInBasketStorage(position, mBasketItem);
        } else {
            getPresenter().getBasketStorage().addToBasketStorage(mBasketItem);
            getPresenter().clearUserStorage();
        }
        // True only when the save button started this; the to_basket button logs as toolbar.
        logBookPhotoFill(mSaveButtonIdClick == R.id.save);
        ((MainActivity) getActivity()).setSelection(4);
        mNavigator.showBasketTab();
    }

    private void logBookPhotoFill(boolean isSaving) {
        final Bundle bundle = new Bundle();
        String type = mIsAutomaticForFirebase ? "automatic" : "manual";
        bundle.putInt("item_id", mBasketItem.product().id());
        bundle.putString("item_name", mProductType.itemName());
        bundle.putString("name_type", mBasketItem.product().nameType());
        bundle.putString("fill_type", type);
        // The value is the effective unit price times the count: a price of 50 with a discount
        // price of 40 and a count of 2 logs 80.0.
        bundle.putDouble("value", getLowerPrice(mBasketItem).multiply(BigDecimal.valueOf(mBasketItem.count())).doubleValue());
        bundle.putInt("quantity", mBasketItem.count());
        bundle.putString("currency", getPresenter().getUserSettings().getCurrency());
        bundle.putString("item_category", mProductCategory.getFaItemCategory());
        bundle.putString("content_type", mProductCategory.getFaItemCategoryType());
        bundle.putString("from", isSaving ? "button" : "toolbar");
        logAnalyticsEvent("book_add_to_cart", bundle);
    }

    /**
     * Returns the discount price whenever one is set, and the regular price otherwise; the two
     * prices are never compared.
     */
    private BigDecimal getLowerPrice(BasketItem basketItem) {
        Product product = basketItem.product();
        BigDecimal price = product.price();
        if (product.discountPrice() != null) {
            price = product.discountPrice();
        }
        return price;
    }

    /**
     * Only replaces the field, without rebuilding the adapter, so a view that already exists shows
     * the new item only after it is created again.
     */
    public void setBasket(BasketItem basketItem) {
        this.mBasketItem = basketItem;
    }
}
