/*
 * Lays out the pages of a calendar product in a RecyclerView, one item per calendar mask the
 * product lists. Each item draws the mask fetched over the network, scaled to a share of the
 * screen width, and overlays the photo, if any, stored under the same position in a sparse array.
 * The first position uses the product's cover page sizes and every later one its page sizes. A
 * low-quality warning is shown per photo, and long clicks on an item with a photo and clicks on
 * the warning go to the two listeners.
 */
package com.garlaro.empikfoto.ui.calendar;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.CalendarMask;
import com.garlaro.empikfoto.domain.model.PageSizes;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

import java.util.List;

public class CalendarItemAdapter extends RecyclerView.Adapter<CalendarItemAdapter.ViewHolder> {

    /**
     * Key into a mask's URL map selecting which resolution of the mask image to load.
     */
    public static final String MASK_URL_RESOLUTION = "1000";

    private static final double VERTICAL_COMPAT_TYPE_RATIO = 0.7;
    private static final double VERTICAL_TYPE_RATIO = 0.75;

    public static final double HORIZONTAL_TYPE_RATIO = 0.55;
    public static final double HORIZONTAL_OFFICE_TYPE_RATIO = 0.65;

    public static final String COVER = "cover";
    private static final String PAGE = "page";

    /**
     * Sets the item count; its positions also key the photos in mItemList.
     */
    private List<CalendarMask> mCalendarMasksList;

    /**
     * Photos keyed by page position; a missing key means that page has no photo yet.
     */
    private SparseArray<Photo> mItemList = new SparseArray<>();
    private int mScreenWidth;

    private int mLayout;
    private CalendarOnLongClickListener mOnLongClickListener;

    private Product mCurrentProduct;

    private CalendarOnClickListener mOnClickListener;

    private final double mRatio;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        CustomProductView mImage;

        @Nullable
        @BindView(R.id.name)
        TextView mName;

        View mWarning;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mWarning = mImage.getWarning();
        }
    }

    /**
     * Keeps the caller's sparse array itself, not a copy, so later changes the caller makes to it
     * show up on the next bind.
     */
    public CalendarItemAdapter(Product currentProduct, SparseArray<Photo> photo,
            int layout, Context context, double ratio, CalendarOnLongClickListener onLongClickListener, CalendarOnClickListener onClickListener) {
        this.mCalendarMasksList = currentProduct.calendarMaskList();
        this.mCurrentProduct = currentProduct;
        this.mItemList = photo;
        this.mLayout = layout;
        this.mScreenWidth = Utils.getScreenWidth(context);
        this.mRatio = ratio;
        this.mOnLongClickListener = onLongClickListener;
        this.mOnClickListener = onClickListener;
    }

    /**
     * Spreads the list into the sparse array at keys 0 to size minus one, so photo i lands on page
     * i; no long-click listener is set here, so long clicks do nothing.
     */
    public CalendarItemAdapter(Product product, List<Photo> photo,
            int layout, Context context, double ratio, CalendarOnClickListener onClickListener) {
        this.mCalendarMasksList = product.calendarMaskList();
        this.mCurrentProduct = product;
        for (int i = 0; i < photo.size(); i++) {
            mItemList.put(i, photo.get(i));
        }
        this.mLayout = layout;
        this.mScreenWidth = Utils.getScreenWidth(context);
        this.mRatio = ratio;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public CalendarItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
        return new CalendarItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CalendarItemAdapter.ViewHolder holder, final int position) {
        final CalendarMask calendarMask = mCalendarMasksList.get(position);
        String maxSizeUrl = calendarMask.maskUrl().get(MASK_URL_RESOLUTION);
        // Position 0 looks up "cover" and any other position "page" in the product's size map.
        final PageSizes pageSize = mCurrentProduct.calendarSizes().get(getProperName(position));
        holder.mImage.setIsProductCalendar(true);
        // For example, a 1080-pixel screen with ratio 0.75 gives a width of 810 pixels.
        int widthByRatio = (int) (mScreenWidth * mRatio);
        holder.mImage.mIsPhotoAdded = mItemList.get(position) != null;

        holder.mImage.setScale(widthByRatio);
        holder.mImage.setMaskImageFromNetwork(maxSizeUrl, pageSize.maxWidth(), pageSize.maxHeight());
        holder.mImage.setMaskImageParams(pageSize.maxWidth(), pageSize.maxHeight(), false);

        if (mItemList.get(position) != null) {
            Photo photo = mItemList.get(position);
            // An edited image takes precedence over the original and is loaded from its edited
            // URL.
            if (photo.editedUrl() != null) {
                holder.mImage.showProgress(photo.editedUrl());
                holder.mImage.setEditedPhoto(photo.editedUrl());
            } else {
                holder.mImage.showProgress(photo.url());
                holder.mImage.setPhotoImageNormal(photo, pageSize.printX(), pageSize.printY(), true);
            }
            holder.mImage.setPhotoImageParams(pageSize.minWidth(), pageSize.minHeight(), pageSize.marginLeft(), pageSize.marginTop(), false);
            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the previous page's warning.
            if (shouldShowWarning(photo, pageSize)) {
                holder.mWarning.setVisibility(View.VISIBLE);
            } else {
                holder.mWarning.setVisibility(View.GONE);
            }
        } else {
            holder.mWarning.setVisibility(View.GONE);
            // Clears the image so a recycled holder does not show the photo of the page it was
            // bound to before.
            holder.mImage.clearImage();
        }

        holder.mImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Uses the current position, so a page whose photo has since been removed gets no
                // long click; returning true consumes the event in every case.
                if (mOnLongClickListener != null && mItemList.get(holder.getAdapterPosition()) != null) {
                    mOnLongClickListener.onLongClick(holder.getAdapterPosition(), pageSize.printX(), pageSize.printY());
                }
                return true;
            }
        });
        holder.mWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    // Reports the position captured at bind time, unlike the long click, which
                    // reads it when the event happens.
                    mOnClickListener.onClick(position);
                }
            }
        });
        if (holder.mName != null) {
            holder.mName.setText(calendarMask.name());
        }
    }

    /**
     * Returns false whenever the photo, page sizes or photo dimensions are missing. When the photo
     * has both an edited URL and a saved photo state, the edited dimensions are checked, otherwise
     * the original ones; Utils.isLowQuality compares them with the page size and the product's
     * minimum DPI.
     */
    private boolean shouldShowWarning(Photo photo, PageSizes pageSize) {
        if (photo == null || pageSize == null || photo.width() == null || photo.height() == null) {
            return false;
        } else {
            int width, height;
            if (photo.editedUrl() == null || photo.photoState() == null) {
                width = photo.width();
                height = photo.height();
            } else {
                width = photo.photoState().editedWidth();
                height = photo.photoState().editedHeight();
            }

            return Utils.isLowQuality(width, height, pageSize.width(), pageSize.height(), mCurrentProduct.minDPI());
        }
    }

    /**
     * Returns 0.7 on API level 19 (KitKat) and below and 0.75 on newer levels.
     */
    public static double getVerticalTypeRatio() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT ? VERTICAL_COMPAT_TYPE_RATIO : VERTICAL_TYPE_RATIO;
    }

    @Override
    public int getItemCount() {
        return mCalendarMasksList.size();
    }

    private String getProperName(int position) {
        return position != 0 ? PAGE : COVER;
    }

}
