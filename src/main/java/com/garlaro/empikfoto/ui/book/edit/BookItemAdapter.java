/*
 * Shows a photo book as a RecyclerView list: the front cover, then rows of four inner pages, then
 * the back cover, all sized from the product's BookDefinition. Photos sit in a SparseArray keyed
 * by page index, and each bound slot takes its mask, scale and photo from that index. Layout ids
 * double as view types, so getItemViewType picks the layout that onCreateViewHolder inflates and
 * onBindViewHolder fills. Page index and adapter position convert both ways with one four-per-row
 * formula. Taps on warning icons and long presses on photo pages reach the caller through two
 * listener interfaces.
 */
package com.garlaro.empikfoto.ui.book.edit;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BookDefinition;
import com.garlaro.empikfoto.domain.model.PageSizes;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BookItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Layout resource ids used directly as view type ids, so a view type can be passed straight to
     * the inflater.
     */
    private final int TYPE_COVER = R.layout.book_item_cover;
    private final int TYPE_PAGES = R.layout.book_item_pages;
    private final int TYPE_COVER_VERTICAL = R.layout.book_item_cover_vertical;
    private final int TYPE_PAGES_VERTICAL = R.layout.book_item_pages_vertical;
    /**
     * Vertical mode uses the vertical layouts, hides the name labels and collapses unused page
     * slots instead of leaving gaps.
     */
    private boolean mVertical = false;
    private Product mProduct;
    private BookDefinition mBookDefinition;
    /**
     * Page index to photo; an index with no entry is an empty page.
     */
    private SparseArray<Photo> mItemList;
    /**
     * Every image view created by this adapter, held weakly so the list does not keep recycled or
     * detached views alive; onDestroy walks it.
     */
    private ArrayList<WeakReference<CustomProductView>> mCustomProducts = new ArrayList<>();
    private BookOnClickListener mOnClickListener;
    private BookOnLongClickListener mOnLongClickListener;
    /**
     * One listener shared by every warning icon; it reads mOnClickListener at click time, so a
     * listener set after the holders exist still gets the taps.
     */
    private View.OnClickListener mOnWarningClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
        }
    };

    /**
     * Keeps the caller's page map as is and stays in horizontal mode.
     */
    BookItemAdapter(Product product, SparseArray<Photo> items) {
        mBookDefinition = product.bookDefinition();
        mItemList = items;
        this.mProduct = product;
    }

    /**
     * Lays out a flat photo list onto page indices for vertical mode. mBookDefinition must be set
     * before the loop because canSetImageToPage reads the page count.
     */
    public BookItemAdapter(Product product, List<Photo> items) {
        mBookDefinition = product.bookDefinition();
        mProduct = product;
        mItemList = new SparseArray<>();
        mVertical = true;
        int pagePosition = 0;
        for (Photo photo : items) {
            // Skips at most one blocked index per photo. Photo 0 lands on the cover at 0; index 1
            // (the left column) is blocked, so photo 1 goes to 2, and each later photo k goes to k
            // + 1.
            if (!canSetImageToPage(pagePosition)) {
                pagePosition++;
            }
            mItemList.put(pagePosition, photo);
            pagePosition++;
        }
    }

    /**
     * Only the book definition is replaced; mProduct, used for the minimum DPI, and the page map
     * stay as they were.
     */
    public void updateAdapter(Product product) {
        mBookDefinition = product.bookDefinition();
        notifyDataSetChanged();
    }

    /**
     * Covers get one image slot and pages get four; each slot's warning icon gets the shared click
     * listener and its image view is recorded for onDestroy.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_COVER) {
            holder = new CoverViewHolder(getViewType(parent, TYPE_COVER));
        } else if (viewType == TYPE_COVER_VERTICAL) {
            holder = new CoverViewHolder(getViewType(parent, TYPE_COVER_VERTICAL));
        } else if (viewType == TYPE_PAGES) {
            holder = new PagesViewHolder(getViewType(parent, TYPE_PAGES));
        } else {
            holder = new PagesViewHolder(getViewType(parent, TYPE_PAGES_VERTICAL));
        }

        if (viewType == TYPE_COVER || viewType == TYPE_COVER_VERTICAL) {
            CoverViewHolder coverViewHolder = (CoverViewHolder) holder;
            coverViewHolder.mWarning.setOnClickListener(mOnWarningClick);
            mCustomProducts.add(new WeakReference<>(coverViewHolder.mImage));
        } else {
            PagesViewHolder pagesViewHolder = (PagesViewHolder) holder;
            pagesViewHolder.mWarning1.setOnClickListener(mOnWarningClick);
            pagesViewHolder.mWarning2.setOnClickListener(mOnWarningClick);
            pagesViewHolder.mWarning3.setOnClickListener(mOnWarningClick);
            pagesViewHolder.mWarning4.setOnClickListener(mOnWarningClick);
            mCustomProducts.add(new WeakReference<>(pagesViewHolder.mImage1));
            mCustomProducts.add(new WeakReference<>(pagesViewHolder.mImage2));
            mCustomProducts.add(new WeakReference<>(pagesViewHolder.mImage3));
            mCustomProducts.add(new WeakReference<>(pagesViewHolder.mImage4));
        }

        return holder;
    }

    private View getViewType(ViewGroup parent, int type) {
        return LayoutInflater.from(parent.getContext()).inflate(type, parent, false);
    }

    /**
     * Stops pending photo loads on every image view that is still alive, so no load finishes into
     * a view after the screen has gone.
     */
    public void onDestroy() {
        for (WeakReference<CustomProductView> productView : mCustomProducts) {
            if (productView.get() != null) {
                productView.get().clearPhotoLoad();
            }
        }
    }

    /**
     * The first and last positions are the two covers; everything between is a row of four pages.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == getItemCount() - 1) {
            return mVertical ? TYPE_COVER_VERTICAL : TYPE_COVER;
        }
        return mVertical ? TYPE_PAGES_VERTICAL : TYPE_PAGES;
    }

    /**
     * Index 1 and pagesCount - 2 are the side columns and pagesCount - 1 is the back cover; none
     * of them takes a photo here. With 24 pages, indices 1, 22 and 23 are refused.
     */
    private boolean canSetImageToPage(int pagePosition) {
        return pagePosition != 1 && pagePosition != mBookDefinition.pagesCount() - 2 && pagePosition != mBookDefinition.pagesCount() - 1;
    }

    /**
     * Specific slots are tested before parity, so the columns and covers win over the left/right
     * rule. For ordinary pages an even index gets the right-page mask and an odd index the
     * left-page mask, e.g. 4 gives rightPage and 5 gives leftPage.
     */
    private int getImageResource(Context context, int pagePosition) {
        return Utils.getImageResourceFromName(context, pagePosition == 0 ? mBookDefinition.cover() :  //cover
                pagePosition == 1 ? mBookDefinition.firstPage() : //column on the left
                pagePosition == mBookDefinition.pagesCount() - 1 ? mBookDefinition.backCover() : //back cover
                pagePosition == mBookDefinition.pagesCount() - 2 ? mBookDefinition.lastPage() : //column on the right
                pagePosition % 2 == 0 ? mBookDefinition.rightPage() : mBookDefinition.leftPage());
    }

    /**
     * Finds the page number under the given screen coordinates.
     */
    @Nullable
    public Integer getPageNumber(int adapterPosition, int rawX, int rawY, RecyclerView.ViewHolder holder) {
        // The holder must be the one bound at adapterPosition, since it is cast to the matching
        // holder type below.
        int viewType = getItemViewType(adapterPosition);

        if (viewType == TYPE_COVER || viewType == TYPE_COVER_VERTICAL) {
            if (adapterPosition == 0) {
                return 0;
            }
            return null;
        } else {
            PagesViewHolder pagesViewHolder = (PagesViewHolder) holder;
            // Row 1 starts at page 1 and each later row starts 4 pages on, e.g. row 3 covers pages
            // 9 to 12. A hit on a column or the back cover returns null, as does a point outside
            // all four images.
            int firstPosition = (adapterPosition - 1) * 4 + 1;

            if (isViewUnderPosition(pagesViewHolder.mImage1, rawX, rawY)) {
                if (!canSetImageToPage(firstPosition)) return null;
                return firstPosition;
            }
            if (isViewUnderPosition(pagesViewHolder.mImage2, rawX, rawY)) {
                firstPosition += 1;
                if (!canSetImageToPage(firstPosition)) return null;
                return firstPosition;
            }
            if (isViewUnderPosition(pagesViewHolder.mImage3, rawX, rawY)) {
                firstPosition += 2;
                if (!canSetImageToPage(firstPosition)) return null;
                return firstPosition;
            }
            if (isViewUnderPosition(pagesViewHolder.mImage4, rawX, rawY)) {
                firstPosition += 3;
                if (!canSetImageToPage(firstPosition)) return null;
                return firstPosition;
            }
            return null;
        }
    }

    /**
     * Cover rows use the cover dimensions and all other rows the inner page dimensions.
     */
    private PageSizes getPageSize(int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_COVER || viewType == TYPE_COVER_VERTICAL) {
            return mBookDefinition.coverDimens();
        }
        return mBookDefinition.pagesDimen();
    }

    /**
     * Returns an adapter position for passed page number.
     */
    public int getAdapterPositionForPage(int pageNumber) {
        if (pageNumber == 0) return 0;
        else if (pageNumber == mBookDefinition.pagesCount() - 1) return getItemCount() - 1;
        else {
            // Inverse of the row formula in onBindViewHolder: page 7 gives (6 / 4) + 1 = 2, the
            // row holding pages 5 to 8.
            return (pageNumber - 1) / 4 + 1;
        }
    }

    /**
     * Hit test in raw screen coordinates: the left and top come from getLocationOnScreen, and the
     * right and bottom add getRight() and getBottom() to that location.
     */
    private boolean isViewUnderPosition(View view, float rawX, float rawY) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        return rawX >= viewLocation[0] && rawX <= view.getRight() + viewLocation[0] && rawY >= view.getTop() + viewLocation[1] && rawY <= view.getBottom() + viewLocation[1];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        //Cover section
        if (viewType == TYPE_COVER || viewType == TYPE_COVER_VERTICAL) {
            CoverViewHolder coverViewHolder = (CoverViewHolder) holder;
            // Position 0 is the front cover (page 0); the last position is the back cover, page
            // pagesCount - 1.
            int finalPosition = position == 0 ? 0 : mBookDefinition.pagesCount() - 1;
            setUpView(finalPosition, coverViewHolder.mImage, mBookDefinition.coverDimens(), coverViewHolder.mWarning, coverViewHolder.mInfo, null);

            if (!mVertical) {
                if (finalPosition == 0) {
                    coverViewHolder.mName.setText(R.string.book_cover);
                } else {
                    coverViewHolder.mName.setText(R.string.book_back_cover);
                }
            }
        } else {
            PagesViewHolder pagesViewHolder = (PagesViewHolder) holder;
            // A row shows pages (position - 1) * 4 + 1 up to three pages on; setUpPage hides the
            // slots that fall past the last inner page.
            int firstPosition = (position - 1) * 4 + 1;
            setUpPage(firstPosition, pagesViewHolder.mImage1, pagesViewHolder.mCard1, mBookDefinition.pagesDimen(), pagesViewHolder.mWarning1, pagesViewHolder.mEmpty1);
            setUpPage(firstPosition + 1, pagesViewHolder.mImage2, pagesViewHolder.mCard2, mBookDefinition.pagesDimen(), pagesViewHolder.mWarning2, pagesViewHolder.mEmpty2);
            setUpPage(firstPosition + 2, pagesViewHolder.mImage3, pagesViewHolder.mCard3, mBookDefinition.pagesDimen(), pagesViewHolder.mWarning3, pagesViewHolder.mEmpty3);
            setUpPage(firstPosition + 3, pagesViewHolder.mImage4, pagesViewHolder.mCard4, mBookDefinition.pagesDimen(), pagesViewHolder.mWarning4, pagesViewHolder.mEmpty4);
            Context context = holder.itemView.getContext();

            if (!mVertical) {
                // Clamps the label to the last inner page. With 24 pages, row 6 shows pages 21 to
                // 22 out of 22, not 21 to 24.
                int lastPage = Math.min(firstPosition + 3, mBookDefinition.pagesCount() - 2);
                pagesViewHolder.mName.setText(context.getString(R.string.book_pages, firstPosition, lastPage, mBookDefinition.pagesCount() - 2));
            }
        }
    }

    /**
     * Slots past pagesCount - 2 have no page. With 24 pages the last row holds 21 to 24, so 23 and
     * 24 are hidden: INVISIBLE keeps the horizontal grid aligned, and GONE collapses them in
     * vertical mode. The view is still set up afterwards, whether shown or not.
     */
    private void setUpPage(int finalPosition, CustomProductView imageView, View frameLayout, PageSizes pageSizes, View warning, View empty) {
        if (finalPosition > mBookDefinition.pagesCount() - 2) { //beyond the last inner page
            frameLayout.setVisibility(mVertical ? View.GONE : View.INVISIBLE);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
        }
        setUpView(finalPosition, imageView, pageSizes, warning, null, empty);
    }


    private void setUpView(final int finalPosition, final CustomProductView customProductView, final PageSizes pageSizes, View warning, final View info, View empty) {
        customProductView.setTransparentBgOnLoadEnd(true);
        customProductView.setMaskImage(getImageResource(customProductView.getContext(), finalPosition));
        // Scaling needs the measured width, so an unmeasured view reposts this whole setup to its
        // own queue and retries until layout has given it a width; a failure during the retry is
        // printed, not thrown.
        if (customProductView.getWidth() == 0) {
            customProductView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        setUpView(finalPosition, customProductView, pageSizes, warning, info, empty);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
            });
        } else {
            setUpImage(finalPosition, customProductView, pageSizes, customProductView.getWidth(), warning, info, empty);
        }
    }

    /**
     * The view is scaled from its real width against the page's maximum width. The warning is
     * reset first because holders are recycled and may still show the previous page's state.
     */
    private void setUpImage(final int finalPosition, final CustomProductView customProductView, final PageSizes pageSizes, int width, View warning, View info, View empty) {
        customProductView.setScale(width, pageSizes.maxWidth());
        customProductView.setMaskImageParams(pageSizes.maxWidth(), pageSizes.maxHeight(), false);
        warning.setVisibility(View.GONE);

        // Columns never hold a photo: the image is cleared, long press is removed and the empty
        // label is widened to the slot width less 10 dp.
        if (finalPosition == 1 || finalPosition == mBookDefinition.pagesCount() - 2) { //columns
            customProductView.clearImage();
            customProductView.setOnLongClickListener(null);
            if (empty != null) {
                empty.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = empty.getLayoutParams();
                params.width = width - Utils.DPtoPX(10, customProductView.getResources());
                empty.setLayoutParams(params);
            }
        } else {
            if (empty != null) {
                empty.setVisibility(View.GONE);
            }
            if (mItemList.get(finalPosition) != null) {
                Photo photo = mItemList.get(finalPosition);
                customProductView.setPhotoImageParams(pageSizes.minWidth(), pageSizes.minHeight(), pageSizes.marginLeft(), pageSizes.marginTop(), false);
                // An edited photo is shown from its edited URL; otherwise the original is placed
                // using the page's print size.
                if (photo.editedUrl() != null) {
                    customProductView.setEditedPhoto(photo.editedUrl());
                } else {
                    customProductView.setPhotoImageNormal(photo, pageSizes.printX(), pageSizes.printY(), true);
                }

                if (shouldShowWarning(photo, pageSizes)) {
                    warning.setVisibility(View.VISIBLE);
                }
                if (info != null) {
                    info.setVisibility(View.GONE);
                }
            } else {
                // The info view appears only on an empty front cover; an empty slot also loses any
                // image and warning left from an earlier binding.
                if (info != null) {
                    if (finalPosition == 0) {
                        info.setVisibility(View.VISIBLE);
                    } else {
                        info.setVisibility(View.GONE);
                    }
                }
                customProductView.clearImage();
                warning.setVisibility(View.GONE);
            }
            customProductView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The photo is checked when the press happens, not when bound, so a page
                    // emptied since binding does nothing. The page size is found by mapping the
                    // page back to its row.
                    if (mOnLongClickListener != null && mItemList.get(finalPosition) != null) {
                        mOnLongClickListener.onLongClick(finalPosition, getPageSize(getAdapterPositionForPage(finalPosition)));
                    }
                    // Always consumes the press, even when nothing is reported, so it never also
                    // counts as a click.
                    return true;
                }
            });
        }
    }

    /**
     * Missing photo, page size or photo dimensions never raise a warning.
     */
    private boolean shouldShowWarning(Photo photo, PageSizes pageSizes) {
        if (photo == null || pageSizes == null || photo.width() == null || photo.height() == null) {
            return false;
        }
        int width;
        int height;

        // Edited photos are judged by the edited size held in their state, when that state exists,
        // and others by their original pixel size.
        if (photo.editedUrl() != null && photo.photoState() != null) {
            width = photo.photoState().editedWidth();
            height = photo.photoState().editedHeight();
        } else {
            width = photo.width();
            height = photo.height();
        }
        // Compares the photo's pixels with the page size at the product's minimum DPI.
        return Utils.isLowQuality(width, height, pageSizes.width(), pageSizes.height(), mProduct.minDPI());
    }

    public void setOnClickListener(BookOnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnLongClickListener(BookOnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int pageCount = mBookDefinition.pagesCount();
        // Inner pages are pagesCount - 2, grouped four per row and rounded up, plus the two
        // covers. With 24 pages: ceil(22 / 4) = 6, so 8 items.
        return (int) Math.ceil(((pageCount - 2) / 4f)) + 2;
    }

    /**
     * Holds the four page slots of one row; the warning icons are not bound from the layout but
     * taken from each image view.
     */
    class PagesViewHolder extends RecyclerView.ViewHolder {
        View mWarning1, mWarning2, mWarning3, mWarning4;
        @BindView(R.id.image1)
        CustomProductView mImage1;
        @BindView(R.id.image2)
        CustomProductView mImage2;
        @BindView(R.id.image3)
        CustomProductView mImage3;
        @BindView(R.id.image4)
        CustomProductView mImage4;
        @BindView(R.id.empty1)
        @Nullable
        TextView mEmpty1;
        @BindView(R.id.empty2)
        @Nullable
        TextView mEmpty2;
        @BindView(R.id.empty3)
        @Nullable
        TextView mEmpty3;
        @BindView(R.id.empty4)
        @Nullable
        TextView mEmpty4;
        @BindView(R.id.card1)
        CardView mCard1;
        @BindView(R.id.card2)
        CardView mCard2;
        @BindView(R.id.card3)
        CardView mCard3;
        @BindView(R.id.card4)
        CardView mCard4;
        @BindView(R.id.name)
        @Nullable
        TextView mName;

        PagesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mWarning1 = mImage1.getWarning();
            mWarning2 = mImage2.getWarning();
            mWarning3 = mImage3.getWarning();
            mWarning4 = mImage4.getWarning();

            // Below Lollipop, CardView pads its content clear of the rounded corners; turning that
            // off keeps each card's image at full size.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                (mCard1).setPreventCornerOverlap(false);
                (mCard2).setPreventCornerOverlap(false);
                (mCard3).setPreventCornerOverlap(false);
                (mCard4).setPreventCornerOverlap(false);
            }
        }

    }

    /**
     * Holds one cover slot; mName and mInfo may be null when the inflated layout lacks them.
     */
    class CoverViewHolder extends RecyclerView.ViewHolder {
        View mWarning;
        @BindView(R.id.image)
        CustomProductView mImage;
        @BindView(R.id.name)
        @Nullable
        TextView mName;
        @BindView(R.id.card)
        CardView mCard;
        @BindView(R.id.info)
        @Nullable
        View mInfo;

        CoverViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The warning icon belongs to the image view, so it is read from there after binding
            // has filled mImage.
            mWarning = mImage.getWarning();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mCard.setPreventCornerOverlap(false);
            }
        }
    }

    /**
     * Fired by a tap on any warning icon, with no page information.
     */
    public interface BookOnClickListener {
        public void onClick();
    }

    /**
     * Fired by a long press on a page that holds a photo, with its page index and the size of that
     * page type.
     */
    public interface BookOnLongClickListener {
        public void onLongClick(int pageNumber, PageSizes pageSizes);
    }

}
