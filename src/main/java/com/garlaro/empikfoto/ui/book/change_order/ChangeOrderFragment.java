/*
 * Shows a basket item's photos as a hand-built grid, MAX_ROWS cells per row inside a scroll view,
 * and lets the user swap two photos with an animation. The adapter is used only to create and bind
 * holders, and its listener sends swap requests back as two grid positions, which are found again
 * by division and remainder. Each swap flies two temporary cards across mMainLayout, and only the
 * first card's end handler writes the swap into the photo list. Saving stores the item in basket
 * storage, logs an analytics event and opens the basket tab. Outside product mode, the user is
 * first asked whether they have scrolled through every page.
 */
package com.garlaro.empikfoto.ui.book.change_order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.book.confirm.ConfirmBookFragment;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.math.BigDecimal;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ChangeOrderPresenter.class)
public class ChangeOrderFragment extends BaseFragment<ChangeOrderPresenter> {
    /**
     * Counts cells per row, not rows. findHolderForPosition divides by it and takes the remainder,
     * so it must match how initGrid fills rows.
     */
    private static final int MAX_ROWS = 4;
    /**
     * Duration in milliseconds of the lift, settle and fade steps.
     */
    private static final int UP_DOWN_ANIMATION_TIME = 350;
    /**
     * Slide time is sqrt(distance / screen width) * 600 ms, so a slide one full screen width long
     * takes 600 ms, and one a quarter of that width takes 300 ms.
     */
    private static final int TRANSLATE_ANIMATION_MULTIPLIER = 600;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tooltip)
    View mBookTip;
    @BindView(R.id.scroll_content)
    LinearLayout mScrollContent;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.main_layout)
    FrameLayout mMainLayout;
    @BindView(R.id.to_basket)
    Button mToolbarToBasket;

    @Inject
    Navigator mNavigator;
    @Inject
    SettingsStorage mSettingsStorage;

    private ChangeOrderAdapter mAdapter;
    /**
     * The basket item whose photo list is reordered in place by each swap. It is also the object
     * that is saved, or handed back on back press.
     */
    protected BasketItem mBasketItem;
    protected ProductType mProductType;
    protected boolean mIsAutomatic;
    /**
     * Only chooses the fill_type value in the logged event.
     */
    boolean mIsAutomaticForFirebase;
    boolean mIsInProductMode;
    /**
     * Becomes true once the scroll view can no longer scroll down, or when the dialog's preview
     * button is pressed. It lets save skip the dialog.
     */
    boolean mScrolledToLastPosition = false;
    /**
     * Read once in onCreate and used as the divisor when timing a slide.
     */
    private int mScreenWidth;

    /**
     * The values are put straight into fields rather than into an arguments Bundle.
     */
    public static ChangeOrderFragment create(BasketItem basketItem, boolean isInProductMode, ProductType productType,
                                             boolean isAutomatic, boolean isAutomaticForFirebase,
                                             boolean scrolledToLastPage) {
        ChangeOrderFragment fragment = new ChangeOrderFragment();
        fragment.mBasketItem = basketItem;
        fragment.mProductType = productType;
        fragment.mIsInProductMode = isInProductMode;
        fragment.mIsAutomatic = isAutomatic;
        fragment.mIsAutomaticForFirebase = isAutomaticForFirebase;
        fragment.mScrolledToLastPosition = scrolledToLastPage;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated, which reads mSettingsStorage in showToolTip.
        getFragmentComponent().inject(this);

        mScreenWidth = Utils.getScreenWidth(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_order_book, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In product mode the button edits an existing basket entry, so its label becomes the save
        // text.
        if(mIsInProductMode) {
            mToolbarToBasket.setText(getString(R.string.common_save));
        }
        showToolTip();
        setUpActionBar();

        ((MainActivity) getActivity()).hideNavigationBottomBar();

        // Needs mBasketItem to be set, because the adapter is built from its product and photos.
        initGrid();
    }

    private void showToolTip() {
        // The hint shows only on the first visit. The flag is stored before the hint is shown, so
        // later visits skip it.
        if(!mSettingsStorage.wasBookChangeOrderHintShown()) {
            mSettingsStorage.setBookChangeOrderHintShown();
            mBookTip.setVisibility(View.VISIBLE);

            //hide tooltip after 5 seconds
            mBookTip.postDelayed(this::hideHint, 5000);
        }
        //hide tooltip after scrolling
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            hideHint();
           // canScrollVertically(1) returns false once the view is at its bottom. The null check
           // covers scroll callbacks that arrive after the views are unbound.
           if(mScrollView != null && !mScrollView.canScrollVertically(1)) {
               //user has scrolled to the bottom if so then skip scrolling down dialog
               mScrolledToLastPosition = true;
           }
        });
    }

    private void hideHint() {
        // mBookTip is null after unbind, and both the delayed hide and adapter clicks can arrive
        // then.
        if (mBookTip == null) {
            return;
        }

        mBookTip.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Drops the rows that initGrid built by hand, together with their holders, before the
        // views are unbound.
        mScrollContent.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        setAnalyticsScreenName("BookChangeOrder");
    }

    /**
     * Every MAX_ROWS-th item starts a new horizontal row. For example, 10 items give rows of 4, 4
     * and 2 cells.
     */
    private void initGrid() {
        LinearLayout currentLayout = null;
        // The listener routes the adapter's swap requests and clicks back into this fragment.
        mAdapter = new ChangeOrderAdapter(mBasketItem.product(), null, getAnimationListener(),
                                          mBasketItem.photos());

        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if(i % MAX_ROWS == 0) {
                currentLayout = new LinearLayout(getActivity());
                currentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                            LinearLayout.LayoutParams.WRAP_CONTENT));
                mScrollContent.addView(currentLayout);
            }

            RecyclerView.ViewHolder holderForPosition = getHolderForPosition(currentLayout, i);
            currentLayout.addView(holderForPosition.itemView);
        }

        // Pads the last row to MAX_ROWS cells, so the weight-1 cells there are as wide as in full
        // rows. With 10 items, two cells are added.
        while (currentLayout.getChildCount() < MAX_ROWS) {
            RecyclerView.ViewHolder holderForPosition = getHolderForPosition(currentLayout, 1);
            currentLayout.addView(holderForPosition.itemView);
        }
    }

    /**
     * Creates and binds a holder the way a RecyclerView would, then gives the cell zero width and
     * weight 1 so the cells share the row equally.
     */
    private RecyclerView.ViewHolder getHolderForPosition(LinearLayout currentLayout, int position) {
        RecyclerView.ViewHolder holder = mAdapter.onCreateViewHolder(currentLayout,
                                                                     mAdapter.getItemViewType(position));
        mAdapter.onBindViewHolder(holder, position);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        holder.itemView.setLayoutParams(params);

        // Keeping the holder as the tag lets findHolderForPosition get it back from the view
        // alone.
        holder.itemView.setTag(holder);
        return holder;
    }

    private ChangeOrderAdapter.PhotoViewHolder findHolderForPosition(int position) {
        // Uses row = position / MAX_ROWS and cell = position % MAX_ROWS, so position 6 is row 1,
        // cell 2. The cast assumes that cell holds a PhotoViewHolder.
        LinearLayout parent = (LinearLayout) mScrollContent.getChildAt(position / MAX_ROWS);
        View view = parent.getChildAt(position % MAX_ROWS);

        return (ChangeOrderAdapter.PhotoViewHolder) view.getTag();

    }

    /**
     * runAnimation looks up both cells and starts the swap, and onClick only hides the hint.
     */
    private ChangeOrderAdapter.OnRunAnimationListener getAnimationListener() {
        return new ChangeOrderAdapter.OnRunAnimationListener() {
            @Override
            public void runAnimation(int first, int second) {
                ChangeOrderAdapter.PhotoViewHolder firstHolder = findHolderForPosition(first);
                ChangeOrderAdapter.PhotoViewHolder secondHolder = findHolderForPosition(second);

                startAnimation(firstHolder, secondHolder, first, second);
            }

            @Override
            public void onClick() {
                hideHint();
            }
        };
    }

    private void startAnimation(ChangeOrderAdapter.PhotoViewHolder firstHolder, ChangeOrderAdapter.PhotoViewHolder secondHolder, int firstPosition, int secondPosition) {
        // The window positions of both photos and of mMainLayout are read before anything is
        // hidden, so the flying copies start exactly over the cells.
        int[] firstLocation = new int[2];
        int[] secondLocation = new int[2];
        int[] parentLocation = new int[2];

        firstHolder.mPhoto.getLocationInWindow(firstLocation);
        secondHolder.mPhoto.getLocationInWindow(secondLocation);
        mMainLayout.getLocationInWindow(parentLocation);

        Drawable firstImage = firstHolder.mPhoto.getDrawable();
        Drawable secondImage = secondHolder.mPhoto.getDrawable();

        // The first cell's mask is drawn over both moving copies.
        Drawable foregroundImage = firstHolder.mMask.getDrawable();

        // If any drawable is missing, nothing is disabled or hidden and no swap happens.
        if(firstImage == null || secondImage == null || foregroundImage == null) {
            return;
        }

        // Items stay disabled until the first path's end handler calls enablePhotos.
        mAdapter.disableItems(firstPosition, secondPosition);
        // The originals are hidden so that only the flying copies are seen during the move.
        firstHolder.mPhoto.setVisibility(View.INVISIBLE);
        firstHolder.mMask.setVisibility(View.GONE);
        secondHolder.mPhoto.setVisibility(View.INVISIBLE);
        secondHolder.mMask.setVisibility(View.GONE);

        //first photo path
        animateElement(firstImage, foregroundImage, firstHolder.mPhoto, secondHolder.mPhoto, firstLocation,
                       secondLocation, parentLocation, firstPosition, secondPosition);
        //second photo path
        animateElement(secondImage, foregroundImage, secondHolder.mPhoto, firstHolder.mPhoto, secondLocation,
                       firstLocation, parentLocation, -1, -1);
    }

    /**
     * Draws the photo with the mask on top inside a new card sized like the source image, then
     * adds the card to mMainLayout. It slides the card from one cell to the other while lifting
     * and enlarging it, and hands off to onTranslationEnd when done.
     */
    private void animateElement(Drawable photoDrawable, Drawable maskDrawable, ImageView fromImageView,
                                ImageView toImageView, int[] fromLocation, int[] toLocation, int[] parentLocation,
                                int firstPosition, int secondPosition) {

        ImageView temporaryImageView = new ImageView(getActivity());
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{photoDrawable, maskDrawable});

        temporaryImageView.setImageDrawable(layerDrawable);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(fromImageView.getWidth(),
                                                                             fromImageView.getHeight());
        temporaryImageView.setLayoutParams(layoutParams);

        CardView firstPhotoCard = new CardView(getActivity());
        firstPhotoCard.addView(temporaryImageView);

        RelativeLayout.LayoutParams cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                       ViewGroup.LayoutParams.WRAP_CONTENT);

        // Coordinates are taken relative to mMainLayout's content area. For example, a photo at
        // window x 340, with the layout at 0 and a left padding of 16, starts at 324.
        int xFrom = fromLocation[0] - parentLocation[0] - mMainLayout.getPaddingLeft();
        int xTo = toLocation[0] - parentLocation[0] - mMainLayout.getPaddingLeft();
        int yFrom = fromLocation[1] - parentLocation[1] - mMainLayout.getPaddingTop();
        int yTo = toLocation[1] - parentLocation[1] - mMainLayout.getPaddingTop();

        firstPhotoCard.setLayoutParams(cardLayoutParams);
        mMainLayout.addView(firstPhotoCard);

        // Straight-line distance: dx 300 and dy 400 give 500. With a screen width of 1000, the
        // proportion is 0.5, and sqrt(0.5) * 600 gives about 424 ms.
        double diffX = Math.pow(Math.abs(xFrom - xTo), 2);
        double diffY = Math.pow(Math.abs(yFrom - yTo), 2);

        int distance = (int) Math.sqrt(diffX + diffY);
        float proportion = (float) distance / mScreenWidth;
        int timeAnimation = (int) (Math.sqrt(proportion) * TRANSLATE_ANIMATION_MULTIPLIER);

        ObjectAnimator animationX = ObjectAnimator.ofFloat(firstPhotoCard, "translationX", xFrom, xTo)
                .setDuration(timeAnimation);
        ObjectAnimator animationY = ObjectAnimator.ofFloat(firstPhotoCard, "translationY", yFrom, yTo)
                .setDuration(timeAnimation);
        animationX.setInterpolator(new AccelerateDecelerateInterpolator());
        animationY.setInterpolator(new AccelerateDecelerateInterpolator());

        // Lifting and scaling take 350 ms and run alongside the slide, whose length varies. The
        // set ends only when its longest animation finishes.
        ObjectAnimator animationElevationUp = ObjectAnimator.ofFloat(firstPhotoCard, "elevation", 100f)
                .setDuration(UP_DOWN_ANIMATION_TIME);
        ObjectAnimator animationScaleUpX = ObjectAnimator.ofFloat(firstPhotoCard, "scaleX", 1.2f)
                .setDuration(UP_DOWN_ANIMATION_TIME);
        ObjectAnimator animationScaleUpY = ObjectAnimator.ofFloat(firstPhotoCard, "scaleY", 1.2f)
                .setDuration(UP_DOWN_ANIMATION_TIME);

        AnimatorSet animatorSet = new AnimatorSet();
        // The positions given here reach onTranslationEnd, so only the first path, which carries
        // real positions, changes the list.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onTranslationEnd(firstPhotoCard, toImageView, photoDrawable, firstPosition, secondPosition);
            }
        });
        animatorSet.playTogether(animationElevationUp, animationScaleUpX, animationScaleUpY, animationX, animationY);

        animatorSet.start();
    }

    private void onTranslationEnd(View viewToAnimate, ImageView toImageView, Drawable drawable, int firstPosition,
                                  int secondPosition) {
        // Only the first path, whose positions are not -1, re-enables the items and swaps the two
        // photos in the basket item's list.
        if(firstPosition != -1 && secondPosition != -1) {
            mAdapter.enablePhotos(firstPosition, secondPosition);
            // Grid positions differ from list indices, so both are converted before the swap.
            int firstPhotoPosition = getPositionInList(firstPosition);
            int secondPhotoPosition = getPositionInList(secondPosition);

            // A three-step swap through a temporary keeps both photos, and the list size stays the
            // same.
            Photo photo = mBasketItem.photos().get(firstPhotoPosition);
            mBasketItem.photos().set(firstPhotoPosition, mBasketItem.photos().get(secondPhotoPosition));
            mBasketItem.photos().set(secondPhotoPosition, photo);
        }

        // Each path shows its own photo in the destination cell. The card still lies on top until
        // it fades.
        toImageView.setImageDrawable(drawable);
        toImageView.setVisibility(View.VISIBLE);

        //elevation/scale downAnimation
        ObjectAnimator animationElevationDown = ObjectAnimator.ofFloat(viewToAnimate, "elevation", 0f)
                .setDuration(UP_DOWN_ANIMATION_TIME);
        ObjectAnimator animationScaleDownX = ObjectAnimator.ofFloat(viewToAnimate, "scaleX", 1f)
                .setDuration(UP_DOWN_ANIMATION_TIME);
        ObjectAnimator animationScaleDownY = ObjectAnimator.ofFloat(viewToAnimate, "scaleY", 1f)
                .setDuration(UP_DOWN_ANIMATION_TIME);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animationElevationDown, animationScaleDownX, animationScaleDownY);
        // The card fades out only after it has settled back to elevation 0 and scale 1.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playDisappearAnimation(viewToAnimate);
            }
        });

        animatorSet.start();
    }

    /**
     * Fades the card to transparent over 350 ms and then removes it from mMainLayout.
     */
    private void playDisappearAnimation(View viewToAnimate) {
        //fade out animation
        ObjectAnimator alpha = ObjectAnimator.ofFloat(viewToAnimate, "alpha", 0f)
                .setDuration(UP_DOWN_ANIMATION_TIME);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // mMainLayout is null once the views have been unbound
                if (mMainLayout != null) {
                    mMainLayout.removeView(viewToAnimate);
                }
            }
        });

        alpha.start();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.book_title);
    }

    @Override
    public boolean onBackPressed() {
        // When a target fragment is set, it must be a ConfirmBookFragment, and it receives the
        // reordered item. The method returns false in every case.
        if(getTargetFragment() != null) {
            ((ConfirmBookFragment) getTargetFragment()).setBasket(mBasketItem);
        }

        return false;
    }

    @OnClick(R.id.to_basket)
    protected void onSaveClick() {
        // Product mode, or having reached the bottom, saves at once. Otherwise the dialog asks
        // first.
        if(mIsInProductMode || mScrolledToLastPosition) {
            editItemAndGoToBasket();
        } else {
            showScrollToLastPositionDialog();
        }
    }

    private void showScrollToLastPositionDialog() {
        // The dialog cannot be dismissed without a choice. The positive button saves anyway, and
        // the negative one sets the flag so that the next save skips the dialog.
        new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                .setMessage(getString(R.string.book_not_all_pages_viewed_preview))
                .setCancelable(false)
                .setPositiveButton(R.string.photos_to_basket, (dialog, which) -> editItemAndGoToBasket())
                .setNegativeButton(R.string.common_preview, (dialog, which) -> mScrolledToLastPosition = true)
                .create()
                .show();
    }

    private void editItemAndGoToBasket() {
        if(mIsInProductMode) {
            // Product mode replaces the basket entry that has the same id, at its current index.
            int itemIndex = getPresenter().getBasketStorage().getIndexOfItem(mBasketItem.id());
            getPresenter().getBasketStorage().replaceInBasketStorage(itemIndex, mBasketItem);
        } else {
            // A new item is added, and user storage is cleared afterwards.
            getPresenter().getBasketStorage().addToBasketStorage(mBasketItem);
            getPresenter().clearUserStorage();
        }

        // The event is logged before navigation, while mBasketItem and the presenter are still at
        // hand.
        logBookPhotoFill();
        ((MainActivity) getActivity()).setSelection(4);
        mNavigator.showBasketTab();
    }

    private void logBookPhotoFill() {
        Bundle params = new Bundle();

        String fillType = mIsAutomaticForFirebase ? "automatic" : "manual";

        params.putInt("item_id", mBasketItem.product().id());
        params.putString("item_name", mProductType.itemName());
        params.putString("name_type", mBasketItem.product().nameType());
        params.putString("fill_type", fillType);
        // value = lower price × count. For example, a price of 80 with a discount price of 60 and
        // a count of 2 gives 120.0.
        params.putDouble("value", getLowerPrice(mBasketItem).multiply(BigDecimal.valueOf(mBasketItem.count().intValue()))
                .doubleValue());
        params.putInt("quantity", mBasketItem.count().intValue());
        params.putString("currency", getPresenter().getUserSettings().getCurrency());
        params.putString("item_category", ProductCategory.PHOTO_BOOK.getFaItemCategory());
        params.putString("content_type", ProductCategory.PHOTO_BOOK.getFaItemCategoryType());
        params.putString("from", "toolbar");

        logAnalyticsEvent("book_add_to_cart", params);
    }

    private BigDecimal getLowerPrice(BasketItem basket) {
        BigDecimal price = basket.product().price();
        // The discount price is used whenever it is non-null, without comparing it to the regular
        // price.
        if (basket.product().discountPrice() != null) {
            price = basket.product().discountPrice();
        }
        return price;
    }

    // maps a grid position to an index in the basket item's photo list
    private int getPositionInList(int viewPosition) {
        // Position 0 stays 0, and every other position drops by 2, so grid position 5 becomes list
        // index 3.
        return viewPosition == 0 ? viewPosition : viewPosition - 2;
    }
}
