/*
 * Lets the user fill a product's collage layout with photos and save the result as one image. Once
 * the view has a size, each layout cell becomes an ImageView in mCollageImagesContainer, sized on
 * a grid of mCollageMaxParts units and scaled to the product's print aspect ratio. Photos are
 * dragged from a horizontal thumbnail strip onto cells, and a long press opens an edit screen
 * whose result replaces the matching photo. Each photo load raises mPendingLoads and blocks saving
 * until its Glide callback reports back. Saving renders the cells, plus the grid lines when
 * borders are on, into a bitmap, stores it through the presenter, and passes the new Collage to
 * the target fragment or the navigator.
 */
package com.garlaro.empikfoto.ui.collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BitmapInformation;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.CollageItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.photos.RotateTransformation;
import com.garlaro.empikfoto.ui.shop.product.photogift.FragmentCollagePhotoGift;
import com.garlaro.empikfoto.ui.utils.BitmapSizeOrientationFileDecoder;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.CollageGrid;
import com.garlaro.empikfoto.ui.widget.TouchInterceptingRecyclerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CollagePresenter.class)
public class CollageFragment extends BaseFragment<CollagePresenter> implements CollageView {

    /**
     * Held as a float so that the division in createAdapter keeps its fraction before rounding.
     */
    private static final float IMAGES_IN_SCREEN = 4;
    /**
     * Given in dp and converted to pixels in createAdapter.
     */
    private static final int TOTAL_MARGIN_SIZE = 80;
    /**
     * Checked in onActivityResult to pick out results from the edit screen started by a long
     * press.
     */
    private static final int REQUEST_EDIT_PHOTO = 7194;

    @BindView(R.id.collageContainer) RelativeLayout mCollageContainer;
    @BindView(R.id.collageImagesContainer) RelativeLayout mCollageImagesContainer;
    @BindView(R.id.mainLayout) RelativeLayout mMainLayout;
    @BindView(R.id.collageBackground) CollageGrid mCollageBackground;
    @BindView(R.id.collageGrid) CollageGrid mCollageGrid;
    @BindView(R.id.collage_recycler_view) TouchInterceptingRecyclerView mRecyclerView;
    @BindView(R.id.collage_info_container) View mCollageInfoContainer;
    @BindView(R.id.collage_info) TextView mInfo;
    @BindView(R.id.hint_press_to_edit) View mHintPressToEdit;
    @BindView(R.id.buttons) LinearLayout mButtonsLayout;

    @Inject Navigator mNavigator;
    @Inject SettingsStorage mSettingsStorage;

    protected Collage mCollage;
    /**
     * Working copy of the layout cells, each holding its photo or null. Index i matches
     * mCollageImageViews and mSelectedViewsList. The field is package-private so the Icepick
     * companion can save and restore it.
     */
    ArrayList<CollageItem> mCollageItems;
    protected ArrayList<Photo> mPhotoList;
    protected Product mProduct;
    protected ProductCategory mProductCategory;
    protected boolean mIsFromShopPath;

    private boolean mShouldStartAnotherActivity = false;
    private CollageAdapter mAdapter;
    /**
     * Holds one flag per cell, true while that cell is highlighted as a drop target.
     */
    private ArrayList<Boolean> mSelectedViewsList;
    private ArrayList<ImageView> mCollageImageViews;
    /**
     * Number of grid units across each side, read from resources. Cell coordinates are given in
     * these units.
     */
    private float mCollageMaxParts;
    /**
     * Border thickness as a fraction of the collage width.
     */
    private float mCollageBorderSize;
    /**
     * Border thickness in pixels, computed in setUpCollage as the on-screen collage width times
     * mCollageBorderSize.
     */
    private int mBorderWidth;
    boolean mHasBorder = false;
    private boolean mBlockSave;
    /**
     * Counts image loads whose Glide callback has not yet run.
     */
    private int mPendingLoads;
    boolean mHasNewCollage = false;

    /**
     * Position of the dragged thumbnail at drag start, found by summing its offsets up through its
     * parents, so the floating copy starts on top of it.
     */
    private int xSelectedImagePosition, ySelectedImagePosition;
    private ImageView mFloatingImageView;
    /**
     * Finger position at drag start. The drag moves the copy by the finger's offset from this
     * point.
     */
    private int xTouchStart, yTouchStart;
    private Photo mCurrentPhoto;

    /**
     * Fields are set directly rather than through arguments. After re-creation, Icepick restores
     * the product, category and flags, while the collage and photos come back through the
     * presenter in onCreate. A null hasBorder counts as no border.
     */
    public static CollageFragment create(Collage collage, Product product, ProductCategory
            productCategory, boolean fromShopPath) {
        CollageFragment collageFragment = new CollageFragment();
        collageFragment.mCollage = collage;
        collageFragment.mProduct = product;
        collageFragment.mHasBorder = collage.hasBorder() != null && collage.hasBorder();
        collageFragment.mProductCategory = productCategory;
        collageFragment.mIsFromShopPath = fromShopPath;

        return collageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        // mCollage is not among the Icepick-saved fields, so a re-created fragment has saved state
        // but no collage and reloads both from the presenter. A fresh fragment clears any stale
        // saved state instead.
        if (savedInstanceState != null && mCollage==null) {
            mPhotoList = getPresenter().restorePhotosState();
            mCollage = getPresenter().restoreCollageState();
        } else {
            getPresenter().deletePhotosState();
            getPresenter().deleteCollageState();
        }

        // Both values are plain float resources, so they are read raw through TypedValue rather
        // than as pixel dimensions.
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.collage_border_size, typedValue, true);
        mCollageBorderSize = typedValue.getFloat();

        typedValue = new TypedValue();
        getResources().getValue(R.dimen.collage_max_parts, typedValue, true);
        mCollageMaxParts = typedValue.getFloat();
        shouldBlockSave(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_collage, container, false);
    }

    @Override
    public void onDestroyView() {
        // Glide.with throws IllegalArgumentException when the host can no longer start loads. That
        // case is ignored so the view teardown still completes.
        try {
            Glide.with(getContext()).onDestroy();
        } catch (IllegalArgumentException e) { /* do nothing */ }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpActionBar();
        // A null photo list means a fresh start or a layout just set by setNewCollage. The cells
        // are rebuilt from the collage, and a collage without a photo list is rebuilt around the
        // photos in storage.
        if (mPhotoList == null) {
            mCollageItems = new ArrayList<>();
            mCollageItems.addAll(mCollage.items());
            if (mCollage.allPhotos() != null) {
                mPhotoList = new ArrayList<>(mCollage.allPhotos().size());
                mPhotoList.addAll(mCollage.allPhotos());
            } else {
                mPhotoList = getPresenter().getPhotosFromStorage();
                mCollage = Collage.create(mCollage, mPhotoList);
            }
        }
        // Covers a restore that brought photos back from the presenter but no cell list.
        if (mCollageItems == null) {
            mCollageItems = new ArrayList<>(mCollage.items());
        }
        createAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnTouchListener(mOnRecycleViewTouchListener);
        // For a blocked product the button row is hidden, so the layout is used as is.
        if (getPresenter().isProductCollageBlocked(mProduct)) {
            mButtonsLayout.setVisibility(View.GONE);
        } else {
            mButtonsLayout.setVisibility(View.VISIBLE);
        }
        // making sure mCollageImagesContainer won't be 0 height
        setUpCollageAfterViewDraw();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The collage and photo list are not Bundle fields. They go to the presenter, and onCreate
        // reads them back.
        getPresenter().savePhotosState(mPhotoList);
        getPresenter().saveCollageState(mCollage);
    }

    private void setUpCollageAfterViewDraw() {
        // The posted runnable runs after layout, so the container has real width and height when
        // the cells are sized from it.
        mCollageImagesContainer.post(() -> getActivity().runOnUiThread(this::setUpCollage));
    }

    private void setUpCollage() {
        // The posted call can arrive after the views are gone. A null container stops the setup.
        if (mCollageContainer == null) return;
        mCollageBackground.setCollageItems(mCollageItems);
        mCollageGrid.setCollageItems(mCollageItems);
        mCollageGrid.setLinesColor(Color.WHITE);
        float width = mCollageContainer.getWidth();
        float height = mCollageContainer.getHeight();
        // Fits the print aspect ratio inside the container. Example: a 1000×800 container (ratio
        // 1.25) with a 300×200 print (ratio 1.5) gives 1000×666.7. A square print in the same
        // container gives 800×800.
        float collageRatio = (float) mProduct.printX() / mProduct.printY();
        float newWidth;
        float newHeight;
        float containerRatio = width / height;
        if (collageRatio > containerRatio) {
            newWidth = width;
            newHeight = width / collageRatio;
        } else {
            newHeight = height;
            newWidth = height * collageRatio;
        }
        float oneSize = mCollageMaxParts;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCollageContainer.getLayoutParams();
        params.width = (int) newWidth;
        params.height = (int) newHeight;
        mCollageContainer.setLayoutParams(params);
        float x = newWidth;
        float y = newHeight;
        // Example: a 1000 px wide collage with a fraction of 0.02 gives a 20 px border.
        mBorderWidth = (int) (x * mCollageBorderSize);
        mCollageGrid.setLineSize(mBorderWidth);
        // Dividing by the unit count gives pixels per grid unit. For example, 1000 px over 12
        // units is about 83.3 px per unit.
        addCollageItems(x / oneSize, y / oneSize);
    }

    /**
     * x and y are pixels per grid unit. Example: a cell from 0 to 6 at 83.3 px per unit gets width
     * 500 and left margin 0.
     */
    private void addCollageItems(float x, float y) {
        mPendingLoads = 0;
        mCollageImageViews = new ArrayList<>();
        for (int i = 0; i < mCollageItems.size(); i++) {
            CollageItem item = mCollageItems.get(i);
            ImageView collageItemImageView = new ImageView(getActivity());
            mCollageImageViews.add(collageItemImageView);
            float width = (item.xEnd() - item.xStart()) * x;
            float height = (item.yEnd() - item.yStart()) * y;
            float marginLeft = item.xStart() * x;
            float marginTop = item.yStart() * y;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, (int) height);
            params.leftMargin = (int) marginLeft;
            params.topMargin = (int) marginTop;
            collageItemImageView.setLayoutParams(params);
            // The listener keeps this exact view and looks up its index when the click happens.
            collageItemImageView.setOnLongClickListener(getOnCollageLongItemClickListener(collageItemImageView));
            if (item.photo() != null) {
                // Loading is posted so it runs after the view is laid out, because loadImage sizes
                // the bitmap from the view's width and height.
                collageItemImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        hideInfo();
                        setImageToCollage(collageItemImageView, item.photo());
                    }
                });
            }
            mCollageImagesContainer.addView(collageItemImageView);
        }
        mSelectedViewsList = new ArrayList<>(mCollageItems.size());
        for (int i = 0; i < mCollageItems.size(); i++) {
            mSelectedViewsList.add(false);
        }
        // Cells were sized without borders, so they are shrunk here when borders are already on.
        if (mHasBorder) {
            adjustImagesBorders(true);
            mCollageGrid.setVisibility(mHasBorder ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Computes the crop size, in print units, that the edit screen should produce for the pressed
     * cell. Empty cells still consume the click but do nothing.
     */
    private View.OnLongClickListener getOnCollageLongItemClickListener(ImageView collageItemImageView) {
        return view -> {
            hideHint();
            int position = mCollageImageViews.indexOf(collageItemImageView);
            Photo photo = mCollageItems.get(position).photo();
            if (photo == null) {
                return true;
            }

            // collage measurements
            CollageItem collageItem = mCollageItems.get(position);
            // Example: printX 3000 over 12 units gives 250 print units per grid unit.
            double partWidth = mProduct.printX() / (double) mCollageMaxParts;
            double partHeight = mProduct.printY() / (double) mCollageMaxParts;

            // preparation for top, bottom, right, left border measurements of image in grid
            // if this collage does not contain border, it doesn't occupy additional space,
            // else there is mCollageBorderSize space for border added to this image.
            // we want to make sure user won't see border in selected image, thus we are cropping
            // image by border space of half.
            double gridBorderWidth = mHasBorder ? mProduct.printX() * (double) mCollageBorderSize : 0;
            // Outer edges (start 0, or end 12) lose a full border, while inner edges lose half.
            // Example: printX 3000 and fraction 0.02 give 60 and 30.
            double gridBorderHeight = gridBorderWidth / 2;
            double top = collageItem.yStart() == 0 ? gridBorderWidth : gridBorderHeight;
            // bottom and right are the total trims along each axis, not the trim of one edge. A
            // cell from 0 to 12 loses 60 + 60 = 120.
            double bottom = collageItem.yEnd() == 12 ? top + gridBorderWidth : top + gridBorderHeight;
            double left = collageItem.xStart() == 0 ? gridBorderWidth : gridBorderHeight;
            double right = collageItem.xEnd() == 12 ? left + gridBorderWidth : left + gridBorderHeight;

            // measurement of part of collage
            double width = (collageItem.xEnd() - (double) collageItem.xStart()) * partWidth;
            // Example: a cell from 0 to 12 at 250 per unit measures 3000 before trimming.
            double height = (collageItem.yEnd() - (double) collageItem.yStart()) * partHeight;

            // adjustments of final measurement of crop edges area in crop activity.
            width = width - right;
            // Continuing the example: 3000 − 120 leaves 2880 along that axis.
            height = height - bottom;

            // Adding 0.3 before rounding moves values with a fraction of 0.2 or more up. For
            // example, 2879.25 becomes 2880.
            mNavigator.startEditPhotoScreenForResult(this, photo, (int) Math.round(width + 0.3),
                    (int) Math.round(height + 0.3), REQUEST_EDIT_PHOTO);
            return true;
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each cell whose photo URL matches the edited photo gets the new photo.
        if (requestCode == REQUEST_EDIT_PHOTO && resultCode == Activity.RESULT_OK) {
            Photo photo = data.getParcelableExtra("extraPhoto");
            for (int i = 0; i < mCollageItems.size(); i++) {
                if (mCollageItems.get(i).photo() != null) {
                    if (mCollageItems.get(i).photo().url().compareTo(photo.url()) == 0) {
                        // Image views exist only after setUpCollage has run. Before that, only the
                        // cell data is swapped, and addCollageItems draws the new photo later.
                        ImageView imageView = mCollageImageViews == null ? null : mCollageImageViews.get(i);
                        if (imageView == null) {
                            CollageItem item = CollageItem.create(mCollageItems.get(i), photo);
                            mCollageItems.set(i, item);
                        } else {
                            setImageToCollage(imageView, photo);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsScreenName("EditPhotoLayout");
        // The flag is cleared first, so the layout-change event is logged only on the first resume
        // after setNewCollage.
        if (mHasNewCollage) {
            mHasNewCollage = false;
            Bundle bundle = new Bundle();
            bundle.putInt("layout_number", mCollage.id());
            bundle.putString("item_category", mProductCategory.getFaItemCategory());
            bundle.putString("category_type", mProductCategory.getFaItemCategoryType());

            logAnalyticsEvent("change_gifts_layout", bundle);
        }
    }

    private void hideInfo() {
        if (mInfo == null) return;
        if (mInfo.getVisibility() == View.VISIBLE) {
            mInfo.setVisibility(View.GONE);
            mCollageInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Any touch on the strip hides the info and the hint. Moves drag a photo, and up or cancel
     * drops it. Other actions are also reported as handled.
     */
    private View.OnTouchListener mOnRecycleViewTouchListener = (view, motionEvent) -> {
        hideInfo();
        hideHint();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                return moveFloatingImage(motionEvent);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                finishFloatingImage();
                return true;
        }
        return true;
    };

    /**
     * On the first move, takes the thumbnail under the finger and adds a floating copy to
     * mMainLayout. It returns false, leaving the event unhandled, when nothing is under the finger
     * or the photo is already in the collage.
     */
    private boolean moveFloatingImage(MotionEvent motionEvent) {
        if (mFloatingImageView == null) {
            ViewGroup child = (ViewGroup) mRecyclerView.findChildViewUnder(motionEvent.getX(),
                    motionEvent.getY());
            if (child == null) return false;
            // Each strip item carries its Photo as the view tag.
            mCurrentPhoto = (Photo) child.getTag();
            if (isImageAlreadyInUse(mCurrentPhoto)) {
                return false;
            }

            ImageView imageView = (ImageView) child.findViewById(R.id.collage_item);
            mFloatingImageView = new ImageView(getActivity());
            mFloatingImageView.setImageDrawable(imageView.getDrawable());
            mFloatingImageView.setLayoutParams(new RelativeLayout.LayoutParams(imageView.getWidth(), imageView.getHeight()));
            xSelectedImagePosition = (int) (imageView.getX() + child.getX() + mRecyclerView.getX() + ((View)mRecyclerView.getParent()).getX());
            ySelectedImagePosition = (int) (imageView.getY() + child.getY() + mRecyclerView.getY() + ((View)mRecyclerView.getParent()).getY());
            xTouchStart = (int) motionEvent.getX();
            yTouchStart = (int) motionEvent.getY();
            mMainLayout.addView(mFloatingImageView);
        }
        // New position equals start position plus finger movement. Example: start 100, touch began
        // at 40 and is now at 90, giving 150.
        int x = (int) (xSelectedImagePosition - xTouchStart + motionEvent.getX());
        int y = (int) (ySelectedImagePosition - yTouchStart + motionEvent.getY());
        mFloatingImageView.setTranslationX(x);
        mFloatingImageView.setTranslationY(y);
        // The drop target is chosen by the copy's center, not by the finger position.
        int[] selectedImagePosition = getFloatingImageCenterPositionOnScreen();
        selectViewUnderPoint(selectedImagePosition[0], selectedImagePosition[1]);
        return true;
    }

    /**
     * Photos are compared by URL. The same URL in any cell counts as in use.
     */
    private boolean isImageAlreadyInUse(Photo photo) {
        for (CollageItem item : mCollageItems) {
            if (item.photo()!= null && item.photo().url().compareTo(photo.url()) == 0) {
                return true;
            }
        }
        return false;
    }

    private int[] getFloatingImageCenterPositionOnScreen() {
        int[] location = new int[2];
        // getLocationOnScreen gives the top-left corner with translation included. Adding half the
        // size gives the center.
        mFloatingImageView.getLocationOnScreen(location);
        location[0] += mFloatingImageView.getWidth() / 2;
        location[1] += mFloatingImageView.getHeight() / 2;
        return location;
    }

    /**
     * On drop, a cell under the copy's center gets its highlight cleared and receives the photo,
     * replacing any photo it had. The copy is removed either way.
     */
    private void finishFloatingImage() {
        if (mFloatingImageView == null) return;
        int[] location = getFloatingImageCenterPositionOnScreen();
        ImageView view = (ImageView) getViewFromCollage(location[0], location[1]);
        if (view != null) {
            selectImage(view, false);
            setImageToCollage(view, mCurrentPhoto);
        }

        mMainLayout.removeView(mFloatingImageView);
        mFloatingImageView = null;
    }

    /**
     * Saving stays blocked until every pending Glide target calls back.
     */
    private void setImageToCollage(final ImageView view, final Photo photo) {
        // The counter goes up before the load starts. Each Glide callback below lowers it through
        // onImageLoadFinished, directly or through loadImage.
        mPendingLoads++;
        shouldBlockSave(true);
        // The cell is found by view identity. If the view is not one of the cell views, no cell
        // data changes.
        for (int i = 0; i < mCollageImageViews.size(); i++) {
            if (mCollageImageViews.get(i) == view) {
                CollageItem item = CollageItem.create(mCollageItems.get(i), photo);
                mCollageItems.set(i, item);
                break;
            }
        }
        // The hint is shown only the first time the settings report it as not yet shown.
        if (!mSettingsStorage.wasCollageHintShown()) {
            mSettingsStorage.setCollageHintShown();
            showHint();
        }
        // An edited image is loaded as is, with no disk cache, so the file is read fresh every
        // time.
        if (photo.editedUrl() != null) {
            Glide.with(getContext())
                    .load(photo.editedUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            view.setImageBitmap(bitmap);
                            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            onImageLoadFinished();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            onImageLoadFinished();
                        }
                    });
        } else {
            // An original photo is first decoded into BitmapInformation, which gives size and
            // rotation. loadImage then starts a second load sized to the cell.
            Glide.with(getContext())
                    .using(new StreamUriLoader(getActivity()), InputStream.class)
                    .from(Uri.class)
                    .as(BitmapInformation.class)
                    .sourceEncoder(new StreamEncoder())
                    .cacheDecoder(new BitmapSizeOrientationFileDecoder())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .load(Uri.parse(photo.url()))
                    .into(new SimpleTarget<BitmapInformation>() {
                        @Override
                        public void onResourceReady(BitmapInformation bitmap, GlideAnimation animation) {
                            // Rotation data is applied only to photos whose source is "EMPIK".
                            loadImage(bitmap, photo.url(), view, photo.source().equals("EMPIK"));
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            onImageLoadFinished();
                        }
                    });
        }
    }

    private void showHint() {
        mHintPressToEdit.setVisibility(View.VISIBLE);
        // With no handler (view detached), the hint stays until the next touch or long press hides
        // it. The delayed hide checks the view again because it may be gone by then.
        Handler handler = mHintPressToEdit.getHandler();
        if (handler != null) {
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (mHintPressToEdit != null) {
                        hideHint();
                    }
                }
            }, SystemClock.uptimeMillis() + TimeUnit.SECONDS.toMillis(5));
        }
    }

    private void hideHint() {
        if (mHintPressToEdit != null && mHintPressToEdit.getVisibility() == View.VISIBLE) {
            mHintPressToEdit.setVisibility(View.GONE);
        }
    }

    private void loadImage(BitmapInformation bitmapInformation, String originalPhotoPath,
                           ImageView view, boolean fromEmpik) {
        // width and height start swapped, holding the bitmap's height and width. The crop below
        // matches the container's ratio, and the scaling then brings the size down to the
        // container's size.
        int orientation = 0;
        float width = bitmapInformation.height();
        float height = bitmapInformation.width();
        float containerHeight = view.getHeight();
        float containerWidth = view.getWidth();
        float containerRatio = containerWidth / containerHeight;
        float photoRatio = height / width;
        // Example: a 4000×3000 bitmap in a 400×200 cell gives ratios 1.33 and 2, so the crop is
        // 4000×2000. Both ratios become 10, and the override is 400×200.
        if (photoRatio > containerRatio) {
            height = width * containerRatio;
        } else {
            width = height / containerRatio;
        }
        float heightRatio = height / containerWidth;
        float widthRatio = width / containerHeight;
        float ratio = widthRatio > heightRatio ? widthRatio : heightRatio;
        float scaledWidth = height / ratio;
        height = width / ratio;
        width = scaledWidth;
        // A zero size, such as from a view not yet laid out, ends the load without setting an
        // image, so the counter still goes down.
        if (width == 0 || height == 0) {
            onImageLoadFinished();
            return;
        }
        // For 90 or 270 degree rotation the target size is swapped, and the image is turned back
        // by the negative angle.
        if (fromEmpik) {
            orientation = bitmapInformation.rotation();
            if (bitmapInformation.rotation() == 90 || bitmapInformation.rotation() == 270) {
                float temp = width;
                width = height;
                height = temp;
            }
        }
        Glide.with(getContext())
                .load(originalPhotoPath)
                .asBitmap()
                .override((int) width, (int) height)
                .transform(new RotateTransformation(getActivity(), -orientation))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        view.setImageBitmap(resource);
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        onImageLoadFinished();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        onImageLoadFinished();
                    }
                });
    }

    /**
     * Highlights every cell whose bounds contain the point and clears all others. Bounds are taken
     * as layout edges plus translation plus the container's screen position, and edges count as
     * inside.
     */
    private void selectViewUnderPoint(float x, float y) {
        int[] location = new int[2];
        mCollageImagesContainer.getLocationOnScreen(location);
        for (int i = mCollageImagesContainer.getChildCount() - 1; i >= 0; i--) {
            ImageView view = (ImageView) mCollageImagesContainer.getChildAt(i);
            float viewX = view.getTranslationX() + location[0];
            float viewY = view.getTranslationY() + location[1];
            if (x >= view.getLeft() + viewX && x <= view.getRight() + viewX) {
                if (y >= view.getTop() + viewY && y <= view.getBottom() + viewY) {
                    selectImage(view, true);
                    continue;
                }
            }
            selectImage(view, false);

        }
    }

    /**
     * The flags make repeated calls no-ops. An empty cell is tinted through its background, and a
     * filled cell through a color filter. Clearing undoes whichever kind applies to the view at
     * that moment.
     */
    private void selectImage(ImageView view, boolean isSelected) {
        int pos = mCollageImageViews.indexOf(view);
        if (pos == -1) return;
        if (isSelected) {
            if (mSelectedViewsList.get(pos)) {
                return;
            }
            mSelectedViewsList.remove(pos);
            mSelectedViewsList.add(pos, true);
            if (view.getDrawable() == null) {
                view.setBackgroundColor(getResources().getColor(R.color.black80));
            } else {
                view.setColorFilter(getResources().getColor(R.color.black80));
            }
        } else {
            if (!mSelectedViewsList.get(pos)) {
                return;
            }
            mSelectedViewsList.remove(pos);
            mSelectedViewsList.add(pos, false);
            if (view.getDrawable() == null) {
                view.setBackground(null);
            } else {
                view.clearColorFilter();
            }
        }
    }

    /**
     * Walks children from last added to first and returns the first one containing the point, or
     * null.
     */
    private View getViewFromCollage(float x, float y) {
        int[] location = new int[2];
        mCollageImagesContainer.getLocationOnScreen(location);
        for (int i = mCollageImagesContainer.getChildCount() - 1; i >= 0; i--) {
            View view = mCollageImagesContainer.getChildAt(i);
            float viewX = view.getTranslationX() + location[0];
            float viewY = view.getTranslationY() + location[1];
            if (x >= view.getLeft() + viewX && x <= view.getRight() + viewX) {
                if (y >= view.getTop() + viewY && y <= view.getBottom() + viewY) {
                    return view;
                }
            }
        }
        return null;
    }

    @Override
    protected String getScreenTitle() {
        if (getPresenter().isProductCollageBlocked(mProduct)) {
            return getString(R.string.edit_photo_title);
        }
        return getString(R.string.collage_title);
    }

    private void createAdapter() {
        Integer screenWidth = Utils.getScreenWidth(getActivity());
        Integer totalMargins = Utils.DPtoPX(TOTAL_MARGIN_SIZE, getResources());
        // Example: a 1080 px screen with 80 dp at density 3 (240 px) gives 840 / 4 + 1 = 211 px
        // per thumbnail.
        int imageSize = Math.round((screenWidth - totalMargins) / IMAGES_IN_SCREEN) + 1;
        mAdapter = new CollageAdapter(mPhotoList, imageSize);
    }

    @OnClick(R.id.save)
    void onSaveButtonClick() {

        // The idling count covers Espresso tests. Every path that leaves early with an error
        // lowers it again.
        incrementIdling();
        for (CollageItem item : mCollageItems) {
            if (item.photo() == null) {
                showErrorView(((MainActivity) getActivity()).getToolbar(),
                        getString(R.string.collage_error_save));
                decrementIdling();
                return;
            }
        }

        // While loads are pending the click is dropped. Under Espresso it is remembered, and
        // shouldBlockSave completes it once loads finish.
        if (mBlockSave) {
            if (isRunningEspressoTest()) {
                mShouldStartAnotherActivity = true;
            }
            return;
        }

        navigateToCollagePhotoGift();
    }

    private void navigateToCollagePhotoGift() {
        // The image file is written first, because its name becomes part of the new Collage.
        String fileName = saveToFile();
        mCollage = Collage.create(mCollage, fileName, mHasBorder, mPhotoList, mCollageItems);

        Bundle bundle = new Bundle();
        bundle.putInt("layout_number", mCollage.id());
        bundle.putString("item_category", mProductCategory.getFaItemCategory());
        bundle.putString("category_type", mProductCategory.getFaItemCategoryType());
        logAnalyticsEvent("save_gifts_layout", bundle);

        // When opened for a target fragment, the collage is handed back and the screen goes back.
        // Otherwise the next screen is opened.
        if (getTargetFragment() != null) {
            FragmentCollagePhotoGift targetFragment =
                    (FragmentCollagePhotoGift) getTargetFragment();
            targetFragment.setCollage(mCollage);
            ((BaseActivity) getActivity()).navigateBack();
        } else {
            mNavigator.navigateToCollagePhotoGift(mProduct, mCollage, mIsFromShopPath);
        }

        decrementIdling();
    }

    @OnClick(R.id.add_border)
    void onAddBorderButtonClick() {
        // Only the cell sizes change here. The grid view draws the lines.
        mHasBorder = !mHasBorder;
        mCollageGrid.setVisibility(mHasBorder ? View.VISIBLE : View.GONE);
        adjustImagesBorders(mHasBorder);
        // Edited photos are reset to their originals and reloaded into the collage.
        for (int i = 0; i < mCollageItems.size(); i++) {
            Photo photo = mCollageItems.get(i).photo();
            if (photo != null && photo.editedUrl() != null) {
                photo = Photo.clearEdited(photo);
                mCollageItems.set(i, CollageItem.create(mCollageItems.get(i), photo));
                shouldBlockSave(true);
                // Children were added in cell order, so child i is cell i's view.
                setImageToCollage((ImageView) mCollageImagesContainer.getChildAt(i), photo);
            }
        }
    }

    @OnClick(R.id.change_layout)
    void onChangeLayoutButtonClick() {
        mNavigator.navigateToCollageType(this, mProduct, mCollage, mProductCategory);
    }

    /**
     * Shrinks each cell by the border (true) or grows it back by the same amounts (false), using
     * half a border on inner edges. Example: with mBorderWidth 20, a cell from 0 to 12
     * horizontally loses 40 in width and moves right by 20. Reversal is exact only if mBorderWidth
     * has not changed.
     */
    private void adjustImagesBorders(boolean addBorder) {
        int children = mCollageImagesContainer.getChildCount();
        int borderSize = addBorder ? mBorderWidth / 2 : -(mBorderWidth / 2);
        int totalBorderSize = addBorder ? mBorderWidth : -mBorderWidth;
        for (int i = 0; i < children; i++) {
            CollageItem item = mCollageItems.get(i);
            int top = item.yStart() == 0 ? totalBorderSize : borderSize;
            // right and bottom hold the total vertical and horizontal trims.
            int right = item.yEnd() == 12 ? totalBorderSize + top : top + borderSize;
            int left = item.xStart() == 0 ? totalBorderSize : borderSize;
            int bottom = item.xEnd() == 12 ? totalBorderSize + left : left + borderSize;
            View child = mCollageImagesContainer.getChildAt(i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
            params.width -= bottom;
            params.height -= right;
            params.leftMargin += left;
            params.topMargin += top;
            child.setLayoutParams(params);
        }
    }

    /**
     * Clearing the photo list makes onViewCreated rebuild the cells from the new collage. The flag
     * makes onResume log the change.
     */
    public void setNewCollage(Collage collage) {
        mCollage = collage;
        mPhotoList = null;
        mHasNewCollage = true;
    }

    private String saveToFile() {
        buildDrawingCacheForSave();
        // The drawing cache is copied before caching is turned off. Grid lines are drawn onto the
        // copy only while borders are shown.
        Bitmap bitmap = Bitmap.createBitmap(mCollageImagesContainer.getDrawingCache());
        mCollageImagesContainer.setDrawingCacheEnabled(false);
        if (mCollageGrid.getVisibility() == View.VISIBLE) {
            mCollageGrid.drawOnBitmap(bitmap);
        }
        return getPresenter().saveBitmapToTempFile(bitmap);
    }

    private void buildDrawingCacheForSave() {
        mCollageImagesContainer.setDrawingCacheEnabled(true);
        mCollageImagesContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Lays the cells out at the collage container's measured size, so the snapshot covers
        // exactly the collage area.
        mCollageImagesContainer.layout(0, 0,
                mCollageContainer.getMeasuredWidth(),
                mCollageContainer.getMeasuredHeight());
        mCollageImagesContainer.buildDrawingCache(true);
    }

    private void onImageLoadFinished() {
        // The count never drops below zero, so extra callbacks cannot go negative. Saving unblocks
        // once the count reaches zero.
        if (mPendingLoads > 0) {
            mPendingLoads--;
        }
        shouldBlockSave(mPendingLoads > 0);
    }

    private void shouldBlockSave(boolean block) {
        mBlockSave = block;
        // Under Espresso, a save click dropped while blocked is carried out as soon as saving
        // unblocks.
        if (isRunningEspressoTest() && !mBlockSave && mShouldStartAnotherActivity) {
            navigateToCollagePhotoGift();
        }
    }
}
