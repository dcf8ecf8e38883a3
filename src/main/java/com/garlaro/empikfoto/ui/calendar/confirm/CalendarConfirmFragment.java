/*
 * Shows a finished calendar as a vertical list of pages and commits it to the basket. create fills
 * in the basket item, the mode flags, the category and the type. onViewCreated builds the list,
 * hides the progress overlay and labels the buttons by mode. A scroll listener records when the
 * last page has been fully shown, and onSaveClick either commits at once or asks first through a
 * dialog. Committing writes through the presenter's basket storage, logs an analytics event and
 * switches to the basket tab.
 */
package com.garlaro.empikfoto.ui.calendar.confirm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.calendar.CalendarItemAdapter;
import com.garlaro.empikfoto.ui.calendar.CalendarOnClickListener;

import java.math.BigDecimal;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CalendarConfirmPresenter.class)
public class CalendarConfirmFragment extends BaseFragment<CalendarConfirmPresenter> {

    @BindView(R.id.calendar_item_recycler_view)
    RecyclerView mItemRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.to_basket)
    Button mToolbarToBasket;
    @BindView(R.id.save)
    Button mSave;
    @BindView(R.id.progress_bar)
    FrameLayout mProgressBar;

    @State
    protected boolean mScrolledToLastPosition = false;

    @State
    protected boolean mIsInProductMode;
    @State
    protected boolean mIsAutomatic;
    @State
    protected ProductCategory mProductCategory;
    @State
    protected ProductType mProductType;
    @State
    protected BasketItem mBasketItem;
    /**
     * Holds the id of the last tapped button, R.id.to_basket or R.id.save, so the dialog path can
     * still log which button started it.
     */
    @State
    protected int mSaveButtonIdClick;

    @Inject
    Navigator mNavigator;

    /**
     * Values go straight into the new instance's fields, not into an arguments Bundle.
     * mBasketItem, mProductType and mProductCategory are later dereferenced without null checks,
     * so they must be non-null.
     */
    public static CalendarConfirmFragment create(BasketItem basketItem, boolean isInProductMode, ProductCategory productCategory, ProductType productType, boolean isAutomatic) {
        CalendarConfirmFragment fragment = new CalendarConfirmFragment();
        fragment.mBasketItem = basketItem;
        fragment.mIsInProductMode = isInProductMode;
        fragment.mProductCategory = productCategory;
        fragment.mProductType = productType;
        fragment.mIsAutomatic = isAutomatic;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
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
        setAnalyticsScreenName("CalendarPreview");
    }

    private void setToolbarToBasketButton() {
        // Product mode hides the to-basket button and labels the main button as save. Otherwise
        // both buttons show, and the main one reads as adding to the basket.
        if (mIsInProductMode) {
            mToolbarToBasket.setVisibility(View.GONE);
            mSave.setText(getString(R.string.common_save));
        } else {
            mToolbarToBasket.setVisibility(View.VISIBLE);
            mSave.setText(getString(R.string.photos_to_basket));
        }
    }

    private void initItemRecyclerView() {
        // Every page uses the vertical item layout and ratio, built from the item's product and
        // photos; taps go to mOnClickListener.
        final CalendarItemAdapter adapter = new CalendarItemAdapter(
                mBasketItem.product(), mBasketItem.photos(), R.layout.calendar_item_vertical, getActivity(), CalendarItemAdapter.getVerticalTypeRatio(), mOnClickListener);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mItemRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);

        mItemRecyclerView.setLayoutManager(linearLayoutManager);
        mItemRecyclerView.setAdapter(adapter);
        mItemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = linearLayoutManager.getItemCount();
                // Holds when the last item is fully visible: with 12 pages, the last completely
                // visible position must be 11. With an empty list both sides are -1, so the flag
                // is also set.
                if (!mScrolledToLastPosition && lastCompletelyVisibleItemPosition == itemCount - 1) {
                    mScrolledToLastPosition = true;
                }
            }
        });
    }

    private CalendarOnClickListener mOnClickListener = new CalendarOnClickListener() {
        @Override
        public void onClick(int position) {
            showErrorView(mToolbar, R.string.basket_low_image_quality, true);
        }
    };


    @Override
    protected String getScreenTitle() {
        return getString(R.string.calendar_toolbar_title);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.to_basket, R.id.save})
    public void onSaveClick(View v) {
        mSaveButtonIdClick = v.getId();

        // Editing an existing item in product mode never needs the full preview. A new calendar
        // must have been seen to the end, or the user is asked first.
        if (mIsInProductMode || mScrolledToLastPosition) {
            editItemAndGoToBasket();
        } else {
            showScrollToLastPositionDialog();
        }
    }

    private void editItemAndGoToBasket() {
        // Product mode replaces the basket entry found by the item's id. Otherwise the item is
        // added, and the user storage is cleared only after that.
        if (mIsInProductMode) {
            int index = getPresenter().getBasketStorage().getIndexOfItem(mBasketItem.id());
            getPresenter().getBasketStorage().replaceInBasketStorage(index, mBasketItem);
        } else {
            getPresenter().getBasketStorage().addToBasketStorage(mBasketItem);
            getPresenter().clearUserStorage();
        }
        // This is true only when the save button was tapped; the to-basket button is logged as
        // toolbar.
        logCalendarPhotoFill(mSaveButtonIdClick == R.id.save);
        ((MainActivity) getActivity()).setSelection(4);
        mNavigator.showBasketTab();
    }

    private void showScrollToLastPositionDialog() {
        // The dialog can't be cancelled, so the user must choose. The positive button commits
        // anyway; the negative one marks the preview as seen, so the next tap commits without
        // asking.
        new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                .setMessage(getString(R.string.calendar_not_all_pages_viewed_preview))
                .setCancelable(false)
                .setPositiveButton(R.string.photos_to_basket, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        editItemAndGoToBasket();
                    }
                })
                .setNegativeButton(R.string.common_preview, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mScrolledToLastPosition = true;
                    }
                })
                .create()
                .show();
    }

    private void logCalendarPhotoFill(boolean fromButton) {
        Bundle bundle = new Bundle();
        String fillType = mIsAutomatic ? "automatic" : "manual";
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, mBasketItem.product().id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mProductType.itemName());
        bundle.putString("name_type", mBasketItem.product().nameType());
        bundle.putString("fill_type", fillType);
        // Value is the lower unit price times the count: a price of 50 with discount 40 and count
        // 2 gives 80.0.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, getLowerPrice(mBasketItem).multiply(BigDecimal.valueOf(mBasketItem.count())).doubleValue());
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, mBasketItem.count());
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, getPresenter().getUserSettings().getCurrency());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, mProductCategory.getFaItemCategory());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mProductCategory.getFaItemCategoryType());
        bundle.putString("from", fromButton ? "button" : "toolbar");

        logAnalyticsEvent("calendar_add_to_cart", bundle);
    }

    /**
     * Uses the discount price whenever it is non-null, even if it is higher than the regular
     * price.
     */
    private BigDecimal getLowerPrice(BasketItem item) {
        BigDecimal price = item.product().price();
        if (item.product().discountPrice() != null) {
            price = item.product().discountPrice();
        }
        return price;
    }
}
