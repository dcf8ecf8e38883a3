/*
 * Shows a calendar cover preview built from the product's first mask and the user's first photo,
 * and lets the user choose automatic or manual filling. When the view is created, it asks the
 * presenter for masks if the product has none; otherwise it draws the preview at once. The
 * presenter answers through onGetCalendarMaskSuccess, which rebuilds the product and draws, or
 * through onGetCalendarMaskError, which shows a retry button. Drawing waits until the cover view
 * has a non-zero width.
 */
package com.garlaro.empikfoto.ui.calendar.fill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.CalendarMask;
import com.garlaro.empikfoto.domain.model.PageSizes;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.calendar.CalendarItemAdapter;
import com.garlaro.empikfoto.ui.calendar.edit.CalendarEditView;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

import java.util.List;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CalendarFillPresenter.class)
public class CalendarFillFragment extends BaseFragment<CalendarFillPresenter> implements CalendarEditView {

    @BindView(R.id.fill_automatic)          Button mFillAutomatic;
    @BindView(R.id.fill_manually)           Button mFillManually;
    @BindView(R.id.calendar_cover)          CustomProductView mImage;
    @BindView(R.id.progress_bar_layout)     FrameLayout mProgressLayout;
    @BindView(R.id.progress_bar)            FrameLayout mProgressBar;
    @BindView(R.id.retry_button)            Button mRetryButton;

    @State protected Product mProduct;
    @State protected ProductType mProductType;
    protected ProductCategory mProductCategory = ProductCategory.PHOTO_CALENDAR;

    @Inject protected Navigator mNavigator;

    public static CalendarFillFragment create(Product product, ProductType productType) {
        CalendarFillFragment fragment = new CalendarFillFragment();
        fragment.mProduct = product;
        fragment.mProductType = productType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_fill, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImage.setIsProductCalendar(true);
        // A null mask list means the masks must be fetched first, and the preview is then drawn
        // from the success callback. Otherwise the preview is drawn now.
        if(mProduct.calendarMaskList() == null) {
            getCalendarMasks();
        } else {
            setUpView();
        }
        setUpActionBar();
    }

    // Waits until the cover view has been laid out before sizing the image
    private void setUpView() {
        // A width of zero means the view has not been laid out yet. Posting to the view's queue
        // retries after layout, and this can repeat until a width is known.
        if(mImage.getWidth() == 0) {
            mImage.post(() -> {
                try {
                    setUpView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            setUpImage();
        }
    }

    private void setUpImage() {
        mProgressLayout.setVisibility(View.GONE);
        mImage.mIsPhotoAdded = true;
        // Only the first mask and the cover page sizes are used for this preview, so the mask list
        // must not be empty.
        CalendarMask calendarMask = mProduct.calendarMaskList().get(0);
        String image = calendarMask.maskUrl().get("1000");
        PageSizes pageSizes = mProduct.calendarSizes().get("cover");
        // The scale is the screen width times the vertical ratio, truncated to int. For example, a
        // ratio of 1.5 on a 1080 px wide screen gives 1620.
        mImage.setScale((int) (Utils.getScreenWidth(getActivity()) * CalendarItemAdapter.getVerticalTypeRatio()));
        mImage.setMaskImageFromNetwork(image, pageSizes.maxWidth(), pageSizes.maxHeight());
        mImage.setMaskImageParams(pageSizes.maxWidth(), pageSizes.maxHeight(), false);

        // Takes the first photo of the user's set in insertion order. An empty set makes next()
        // throw NoSuchElementException.
        Photo photo = getPresenter().getUserStorage().iterator().next();

        // An edited copy, if present, is shown as it is. Otherwise the original photo is placed
        // using the cover page's print size.
        if (photo.editedUrl() != null) {
            mImage.showProgress(photo.editedUrl());
            mImage.setEditedPhoto(photo.editedUrl());
        } else {
            mImage.showProgress(photo.url());
            mImage.setPhotoImageNormal(photo, pageSizes.printX(), pageSizes.printY());
        }

        mImage.setPhotoImageParams(pageSizes.minWidth(), pageSizes.minHeight(),
                pageSizes.marginLeft(), pageSizes.marginTop(), false);
    }


    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsScreenName("SelectCalendarPhotos");
    }

    @Override
    public void onGetCalendarMaskSuccess(List<CalendarMask> calendarMasks) {
        mProduct = Product.create(mProduct, calendarMasks);
        setUpView();
    }

    @Override
    public void onGetCalendarMaskError(Throwable error) {
        // Keeps the progress layout visible but swaps the spinner for the retry button. The cast
        // requires the host activity to be a BaseActivity.
        mProgressLayout.setVisibility(View.VISIBLE);
        mRetryButton.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        showErrorView(((BaseActivity) getActivity()).getToolbar(), getString(R.string.common_connection_error));
    }

    private void getCalendarMasks() {
        mProgressLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mRetryButton.setVisibility(View.GONE);
        getPresenter().getCalendarMasks(mProduct.id(), mProduct.calendarDate());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.calendar_toolbar_title);
    }

    /**
     * Both fill buttons share this handler. The navigator gets true for automatic filling and
     * false for manual.
     */
    @OnClick({R.id.fill_manually, R.id.fill_automatic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fill_automatic:
                logSelectCalendarPhotos("automatic");
                mNavigator.navigateToCalendarFragment(mProduct, true, mProductType);
                break;
            case R.id.fill_manually:
                logSelectCalendarPhotos("manual");
                mNavigator.navigateToCalendarFragment(mProduct, false, mProductType);
                break;
        }
    }

    @OnClick(R.id.retry_button)
    public void onRetryClick(View view) {
        getCalendarMasks();
    }

    private void logSelectCalendarPhotos(String fillType) {
        Bundle bundle = new Bundle();
        bundle.putInt("item_id", mProduct.id());
        bundle.putString("item_name", mProductType.itemName());
        bundle.putString("name_type", mProduct.nameType());
        bundle.putString("fill_type", fillType);
        bundle.putString("item_category", mProductCategory.getFaItemCategory());
        bundle.putString("content_type", mProductCategory.getFaItemCategoryType());
        logAnalyticsEvent("select_calendar_photos", bundle);
    }
}
