/*
 * Abstract base for a photo-gift product screen. It shows the selected product's image, title,
 * description and price, builds rows of variant selectors from the product's typeProduct() codes,
 * and lets the user change the quantity with animated plus and minus buttons. It also opens
 * overlays for paper choice, production time and delivery. On a fresh start, onCreate resolves the
 * product type and category from the presenter's lists; after recreation these come from saved
 * state. Presenter callbacks fill mProducts and shippingMethods, and the progress bar hides only
 * once both have arrived. Subclasses supply injection, photo handling, the basket item id, the
 * collage flag and the shop-path flag.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays.BasePopOverlay;
import com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays.DeliveryOverlay;
import com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays.PopPaperOverlay;
import com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays.ProductionTimeOverlay;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.BannerView;
import com.garlaro.empikfoto.ui.widget.CustomProductView;
import com.garlaro.empikfoto.ui.widget.Product3dView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus creates a ProductPhotoGiftPresenter for this fragment, and getPresenter() returns that
 * instance.
 */
@RequiresPresenter(ProductPhotoGiftPresenter.class)
public abstract class BaseFragmentPhotoGift extends BaseFragment<ProductPhotoGiftPresenter> implements
        PhotoGiftListener, PhotoGiftView, BannerView.OnBannerClick, PopPaperOverlay.OnPaperChanged {

    static final int REQUEST = 1236;

    /**
     * These are the row codes found in the product's typeProduct() list. In setLayoutType, each
     * code decides which selector row, if any, is built at that list position.
     */
    private static final int SIZE = 0;
    private static final int COLOR = 1;
    private static final int DEFAULT = 2;
    private static final int TYPE = 3;
    private static final int PRICE = 4;
    private static final int SPINNER = 5;

    /**
     * This is the property name passed to ObjectAnimator, so it must match the View translationY
     * setter.
     */
    private static final String TRANSLATION_Y = "translationY";

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.photo_gift_recycler_layout)
    LinearLayout mRecyclerLayout;
    @BindView(R.id.photo_gift_print_name)
    TextView mPrintName;
    @BindView(R.id.photo_gift_print_price)
    TextView photoGiftPrintPrice;
    @BindView(R.id.photo_gift_spinner_layout)
    RelativeLayout photoGiftSpinnerLayout;
    @BindView(R.id.photo_gift_item_title)
    TextView mItemTitle;
    @BindView(R.id.photo_gift_discount)
    TextView mItemDiscount;
    @BindView(R.id.photo_gift_item_price)
    TextView mItemPrice;
    @BindView(R.id.photo_gift_item_description)
    TextView mItemDescription;
    @BindView(R.id.add_remove_buttons_layout)
    RelativeLayout mAddRemoveLayout;
    @BindView(R.id.item_quantity_layout)
    LinearLayout mItemQuantityLayout;
    @BindView(R.id.item_amount)
    Button mButtonItemAmount;
    @BindView(R.id.add_item)
    ImageView mAddItem;
    @BindView(R.id.spinner)
    ImageView spinner;
    @BindView(R.id.remove_item)
    ImageView mRemoveItem;
    @BindView(R.id.to_basket)
    Button mToBasket;
    @BindView(R.id.to_basket2)
    Button mToBasket2;
    @BindView(R.id.select_photo)
    Button mSelectPhoto;
    @BindView(R.id.image)
    CustomProductView mItemPhoto;
    @BindView(R.id.productionTime)
    TextView productionTime;
    @BindView(R.id.deliveryText)
    TextView deliveryText;
    @BindView(R.id.progress_bar)
    FrameLayout mProgressBar;
    @BindView(R.id.change_image_layout)
    View mChangeImageFrameLayout;
    @BindView(R.id.product3d)
    Product3dView mProduct3dView;
    @BindView(R.id.change_edit_image_layout)
    LinearLayout mEditImageLayout;
    @BindView(R.id.drop_text)
    TextView mDropText;
    @BindView(R.id.bannerView)
    BannerView mBannerView;
    @BindView(R.id.calendar_year_month_slider)
    LinearLayout mCalendarYearMonthSlider;
    @BindView(R.id.recycler_view_year)
    RecyclerView mRecyclerViewYear;
    @BindView(R.id.recycler_view_month)
    RecyclerView mRecyclerViewMonth;

    /**
     * Holds the quantity, which starts at 1 and is kept between 1 and 250 by changeItemAmount. It
     * is a boxed Integer, but every comparison here is against an int literal, so it unboxes.
     */
    Integer mCurrentItemAmount = 1;
    /**
     * Stops showAlertDialog from opening a second remove dialog while one is already up.
     */
    Boolean mIsDialogVisible = false;
    /**
     * True while the plus and minus buttons are slid out. It is flipped by onItemAmountClicked and
     * read by the animator listener when an animation ends.
     */
    boolean isItemAmountShowed;
    protected ArrayList<Product> mProducts;
    protected ArrayList<ShippingMethod> shippingMethods;
    Product mCurrentProduct;
    protected ProductType mProductType;
    protected ProductCategory mProductCategory;
    protected boolean mIsFromShopPath;
    protected BasketItem mBasketItem;

    /**
     * mBasketItemId and mUpdateItemMode describe editing an existing basket entry. In edit mode
     * the banner is hidden and the analytics screen name is CartGadgetEdit.
     */
    long mBasketItemId;
    boolean mUpdateItemMode;

    @Inject
    Navigator mNavigator;

    /**
     * Holds one slot per typeForLayout row, where index i belongs to row i. A slot is null for
     * rows with no adapter. The whole list is set to null when the view is destroyed.
     */
    private ArrayList<PhotoGiftDataListener> mPhotoGiftDataListeners;
    /**
     * Holds the overlay opened most recently, which onBackPressed tries to close first.
     */
    private BasePopOverlay overlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();

        // mCurrentProduct must already be set at this point, because initProductCategory reads it.
        // Only a fresh start resolves the category and requests prices; after recreation the saved
        // fields are used instead.
        if (savedInstanceState == null) {
            initProductCategory();
            getPresenter().getItemsPrice();
        }
    }

    /**
     * Picks the presenter's product type whose id equals the current product's typeId, then the
     * category whose id matches that type's categoryId. Neither loop breaks, so a later match
     * overrides an earlier one. When nothing matches, a field keeps its previous value.
     */
    private void initProductCategory() {
        for (ProductType productType : getPresenter().getProductsTypes()) {
            if (mCurrentProduct.typeId() == productType.id()) {
                mProductType = productType;
            }
        }
        for (ProductCategory productCategory : getPresenter().getProductCategory()) {
            // Category ids are resolved through the activity context, so the two values are
            // compared only after that resolution.
            if (mProductType.categoryId() == productCategory.getId(getActivity())) {
                mProductCategory = productCategory;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_photo_gift, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapters tied to the destroyed views. onItemClick checks for null before
        // reloading rows.
        mPhotoGiftDataListeners = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the category when onCreate skipped initialisation and no category came back from
        // saved state.
        if (mProductCategory == null) {
            initProductCategory();
        }
        if (mProductCategory == ProductCategory.PRINT || getPresenter().isItemCalendar(mCurrentProduct)
                || mProductCategory == ProductCategory.PHOTO_BOOK) {
            mSelectPhoto.setText(R.string.product_photo_gift_select_phots);
        }

        // The tag mirrors the drawable so the icon's state can be read back later. At a quantity
        // of 1, removing an item means deleting it, which is why the bin icon shows.
        if (mCurrentItemAmount == 1) {
            mRemoveItem.setImageResource(R.drawable.icon_bin);
            mRemoveItem.setTag(R.drawable.icon_bin);
        } else {
            mRemoveItem.setTag(R.drawable.icon_minus);
        }

        // Three-digit quantities (100 to 250) get smaller text so they fit the round button. For
        // example, 99 shows at 14dip and 100 at 11.5dip.
        if (mCurrentItemAmount.toString().length() > 2) {
            mButtonItemAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.5f);
        } else {
            mButtonItemAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        }

        productionTime.setText(ProductionTimeOverlay.getProductionTime(getActivity(),
                mProductCategory.getMinProductionTime(), mProductCategory.getMaxProductionTime()));


        setUpActionBar();
    }

    @Override
    public void onPause() {
        // The 3D view is paused before the fragment's own pause runs.
        mProduct3dView.onPause();
        super.onPause();
    }

    @Override
    protected String getScreenTitle() {
        // Returns the title of the category whose id matches the current type's categoryId, or
        // null if no category matches.
        for (ProductCategory productCategory1 : ProductCategory.values()) {
            if (productCategory1.getId(getActivity()) == mProductType.categoryId()) {
                return getString(productCategory1.getTitleResId());
            }
        }
        return null;
    }

    protected abstract long getBasketItemId();

    @OnClick(R.id.item_amount)
    void onItemAmountClicked() {
        // Toggles the quantity controls. Expanding sets a gray background and slides plus and
        // minus to their dimension offsets. Collapsing sets an orange background and slides both
        // back to 0. The animator listener shows or hides the button layout.
        if (!isItemAmountShowed) {
            mButtonItemAmount.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_gray_circle));
            isItemAmountShowed = true;
            moveButton(mAddItem, getResources().getDimensionPixelOffset(R.dimen.photo_gift_item_amount_plus)).start();
            moveButton(mRemoveItem, getResources().getDimensionPixelOffset(R.dimen.photo_gift_item_amount_minus)).start();
        } else {
            mButtonItemAmount.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_orange_circle));
            isItemAmountShowed = false;
            moveButton(mAddItem, 0).start();
            moveButton(mRemoveItem, 0).start();
        }
    }

    /**
     * Applies the current expanded or collapsed state again without flipping it. The PRINT
     * category is skipped.
     */
    void managePlusMinusItemState() {
        if (mProductCategory.getId(getActivity()) != ProductCategory.PRINT.getId(getActivity())) {
            if (isItemAmountShowed) {
                mButtonItemAmount.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_gray_circle));
                moveButton(mAddItem, getResources().getDimensionPixelOffset(R.dimen.photo_gift_item_amount_plus)).start();
                moveButton(mRemoveItem, getResources().getDimensionPixelOffset(R.dimen.photo_gift_item_amount_minus)).start();
            } else {
                mButtonItemAmount.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_orange_circle));
                moveButton(mAddItem, 0).start();
                moveButton(mRemoveItem, 0).start();
            }
        }
    }

    /**
     * Edit mode always logs CartGadgetEdit. Otherwise the name depends on isPresent and the
     * category. For photo books, the last five characters of the type name are appended, so the
     * name must be at least five characters long or substring throws. For a name of length 12,
     * this takes characters 7 through 11.
     */
    void logScreenName(boolean isPresent) {
        if (mUpdateItemMode) {
            setAnalyticsScreenName("CartGadgetEdit");
        } else {
            if (isPresent) {
                if (mProductCategory.getId(getActivity()) == ProductCategory.PRINT.getId(getActivity())) {
                    setAnalyticsScreenName("PresentPrintsSubType");
                } else if (mProductCategory.getId(getActivity()) == ProductCategory.PHOTO_CALENDAR.getId(getActivity())) {
                    setAnalyticsScreenName("SelectCalendarSubType");
                } else {
                    setAnalyticsScreenName("PresentGadgetSubType");
                }
            } else {
                if (mProductCategory.getId(getActivity()) == ProductCategory.PRINT.getId(getActivity())) {
                    setAnalyticsScreenName("SelectPrintsSubType");
                } else if (mProductCategory.getId(getActivity()) == ProductCategory.PHOTO_CALENDAR.getId(getActivity())) {
                    setAnalyticsScreenName("SelectCalendarSubType");
                } else if (mProductCategory.getId(getActivity()) == ProductCategory.PHOTO_BOOK.getId(getActivity())) {
                    int size = mProductType.name().length();
                    setAnalyticsScreenName("view_photobook_item_photobook_size_" + mProductType.name().substring(size - 5, size));
                } else {
                    setAnalyticsScreenName("SelectGadgetSubType");
                }
            }
        }
    }

    void logAddToCard(boolean fromToolbar, int quantity) {
        // The discount price is used when one is set; otherwise the regular price is used.
        BigDecimal price = mCurrentProduct.discountPrice() != null ? mCurrentProduct.discountPrice() : mCurrentProduct.price();
        Bundle bundle = getProductBundle();
        bundle.putDouble("value", price.doubleValue());
        bundle.putString("currency", getPresenter().getUserSettings().getCurrency());
        bundle.putString("from", fromToolbar ? "toolbar" : "button");
        // Prints report the passed quantity. Other categories always report 1 and pick the event
        // name from isFromShopPath().
        if(mProductCategory.getId(getActivity()) == ProductCategory.PRINT.getId(getActivity())) {
            bundle.putInt("quantity", quantity);
            logAnalyticsEvent("photos_add_prints_to_cart", bundle);
        } else {
            bundle.putInt("quantity", 1);
            if(isFromShopPath()){
                logAnalyticsEvent("add_gifts_to_cart", bundle);
            } else {
                logAnalyticsEvent("photos_add_gifts_to_cart", bundle);
            }
        }
    }

    void logSaveItem() {
        Bundle bundle = getProductBundle();
        logAnalyticsEvent("save_item", bundle);
    }

    void logEditPhoto() {
        Bundle bundle = getProductBundle();
        logAnalyticsEvent("edit_gifts_photo", bundle);
    }

    void logChangePhoto() {
        Bundle bundle = getProductBundle();
        logAnalyticsEvent("change_gifts_photo", bundle);
    }

    private void logSwitchItem() {
        Bundle bundle = getProductBundle();
        logAnalyticsEvent("switch_item", bundle);
    }

    /**
     * Needs mCurrentProduct, mProductType and mProductCategory to be non-null. Every analytics
     * event in this class builds its bundle here.
     */
    Bundle getProductBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("item_id", mCurrentProduct.id());
        bundle.putString("item_name", mProductType.itemName());
        bundle.putString("name_type", mCurrentProduct.nameType());
        bundle.putString("item_category", mProductCategory.getFaItemCategory());
        bundle.putString("category_type", mProductCategory.getFaItemCategoryType());
        return bundle;
    }

    abstract boolean hasPhoto();

    @OnClick({R.id.remove_item, R.id.add_item})
    void changeItemAmount(View view) {
        switch (view.getId()) {
            case R.id.remove_item:
                if (mCurrentItemAmount == 1) {
                    showAlertDialog();
                    // This return skips the text refresh below, because the quantity did not
                    // change.
                    return;
                } else {
                    mCurrentItemAmount--;

                    if (mCurrentItemAmount == 1) {
                        mRemoveItem.setImageResource(R.drawable.icon_bin);
                        mRemoveItem.setTag(R.drawable.icon_bin);
                    }
                    logAnalyticsEvent("decrease_quantity", getProductBundle());
                }
                break;
            case R.id.add_item:
                if (mCurrentItemAmount == 250) {
                    showErrorView(mToolbar, getString(R.string.basket_count_exception));
                    return;
                }

                mCurrentItemAmount++;

                // After an increment the quantity is always above 1, so the minus icon is always
                // set here.
                if (mCurrentItemAmount > 1) {
                    mRemoveItem.setImageResource(R.drawable.icon_minus);
                    mRemoveItem.setTag(R.drawable.icon_minus);
                }
                logAnalyticsEvent("increase_quantity", getProductBundle());
                break;
        }
        // Refreshes the text and its size after either branch. The early returns above leave both
        // unchanged.
        mButtonItemAmount.setText(getNumberInfo());

        if (mCurrentItemAmount.toString().length() > 2) {
            mButtonItemAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.5f);
        } else {
            mButtonItemAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        }
    }

    /**
     * Returns an animator that has not been started, so callers must call start(). Each animator
     * gets the shared listener, so every toggle fires its callbacks twice, once per button.
     */
    private ObjectAnimator moveButton(final ImageView imageView, final float translationY) {
        ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(imageView, TRANSLATION_Y, translationY);
        valueAnimator.addListener(mAnimatorListener);
        return valueAnimator;
    }

    /**
     * When an animation starts, the add/remove layout is shown if a photo exists. When it ends,
     * the layout stays visible only while expanded. So collapsing hides the layout once the
     * buttons are back at 0.
     */
    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            if (hasPhoto()) {
                isButtonVisible(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (isItemAmountShowed) {
                isButtonVisible(View.VISIBLE);
            } else {
                isButtonVisible(View.GONE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    String getNumberInfo() {
        return Integer.toString(mCurrentItemAmount);
    }

    private void isButtonVisible(final int visibility) {
        // A null mAddItem is used as the sign that views are not bound. In that case the layout is
        // left alone.
        if (mAddItem != null) {
            mAddRemoveLayout.setVisibility(visibility);
        }
    }

    /**
     * Rebuilds the selector rows from the type codes. It clears the old rows and starts a new
     * listener list, then inflates one row per code. For SIZE, COLOR, TYPE and PRICE, the add
     * methods bind an adapter and append it to the listener list. SPINNER shows the spinner layout
     * instead and discards its row. DEFAULT, and any unknown code, adds the row with no adapter.
     */
    void setLayoutType(ArrayList<Integer> typeForLayout) {
        mRecyclerLayout.removeAllViews();
        mPhotoGiftDataListeners = new ArrayList<>();

        for (int i = 0; i < typeForLayout.size(); i++) {
            // The row is inflated with a null parent and attached later through addView, unless it
            // was discarded.
            View viewLayout = getLayoutInflater().inflate(R.layout.item_product_recycler_view, null);
            TextView textView = viewLayout.findViewById(R.id.photo_gift_recycler_size_title);
            RecyclerView recyclerView = viewLayout.findViewById(R.id.photo_gift_recycler_view);

            switch (typeForLayout.get(i)) {
                case SIZE:
                    addRecyclerSize(textView, recyclerView, i, getProductForType(i));
                    break;
                case COLOR:
                    addRecyclerColor(textView, recyclerView, getProductForType(i));
                    break;
                case SPINNER:
                    setRecyclerPrice();
                    photoGiftSpinnerLayout.setVisibility(View.VISIBLE);
                    setArrowColor();
                    // Clearing the view here keeps the spinner row out of mRecyclerLayout.
                    viewLayout = null;
                    break;
                case TYPE:
                    addRecyclerType(textView, recyclerView, i, getProductForType(i));
                    break;
                case PRICE:
                    addRecyclerType(textView, recyclerView, i, getProductForType(i));
                    break;
                case DEFAULT:
                    break;
            }

            // Keeps listener index i aligned with row i. For codes [SPINNER, SIZE], i=0 adds a
            // null slot and i=1 adds the size adapter at index 1. onItemClick then reloads index 1
            // with getProductForType(1).
            if (mPhotoGiftDataListeners.size() == i) {
                mPhotoGiftDataListeners.add(null);
            }

            if (viewLayout != null) {
                mRecyclerLayout.addView(viewLayout);
            }
        }
        // Hidden when there are no rows or the only code is DEFAULT, which adds nothing.
        if (typeForLayout.isEmpty() || (typeForLayout.size() == 1 && typeForLayout.get(0) == DEFAULT)) {
            mRecyclerLayout.setVisibility(View.GONE);
        }
    }

    private void setArrowColor() {
        // Tints the arrow drawable with the brownishGrey color resource.
        spinner.setImageDrawable(Utils.getTintedDrawable(getResources().getColor(R.color.brownishGrey), spinner.getDrawable()));
    }

    abstract void inject();

    void setMainImage(Product product) {
        // Looks up product.image() by name as a drawable in the app package. Android's
        // getIdentifier returns 0 when the name is not found.
        Integer integer = getActivity().getResources().getIdentifier(product.image(),
                "drawable", getActivity().getPackageName());
        mItemPhoto.setMaskImage(integer);
        mItemPhoto.setMaskImageParams(product.maxWidth(), product.maxHeight(), false);
    }

    void setTitle(String title) {
        new SpanHelper(mItemTitle.getContext(), mItemTitle)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, title).setToTextView();
    }

    void setDescription(Product product) {
        // Print products show their type's description; all others show the product's own
        // description.
        if (getPresenter().isItemPrint(product)) {
            mItemDescription.setText(mProductType.description());
        } else {
            mItemDescription.setText(product.description());
        }
    }

    /**
     * With a discount, the original price is struck through in mItemDiscount and the discount
     * price goes into mItemPrice. Without one, only mItemPrice shows the price. In both cases a
     * non-empty productPacket hides the price views.
     */
    void setItemPrice(BigDecimal price, BigDecimal discountPrice) {
        if (discountPrice != null) {
            new SpanHelper(mItemDiscount.getContext(), mItemDiscount)
                    .add(SpanType.TXT_STRIKE_THROUGH, getString(R.string.basket_price, price)).setToTextView();

            new SpanHelper(mItemPrice.getContext(), mItemPrice)
                    .add(SpanType.TXT_WARM_GRAY, R.string.product_photo_gift_price)
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_ORANGE_BOLD, R.string.basket_price, discountPrice).setToTextView();

            if (mCurrentProduct.productPacket() != null && !mCurrentProduct.productPacket().isEmpty()) {
                mItemDiscount.setVisibility(View.GONE);
                mItemPrice.setVisibility(View.GONE);
            } else {
                mItemDiscount.setVisibility(View.VISIBLE);
                mItemPrice.setVisibility(View.VISIBLE);
            }
        } else {
            new SpanHelper(mItemPrice.getContext(), mItemPrice)
                    .add(SpanType.TXT_WARM_GRAY, R.string.product_photo_gift_price)
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_ORANGE_BOLD, R.string.basket_price, price).setToTextView();
            mItemDiscount.setVisibility(View.GONE);
            if (mCurrentProduct.productPacket() != null && !mCurrentProduct.productPacket().isEmpty()) {
                mItemPrice.setVisibility(View.GONE);
            } else {
                mItemPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    abstract void setImageWithMask(final Product product);

    private void addRecyclerSize(TextView textView, RecyclerView recyclerView, int position, ArrayList<Product> products) {
        // Registers the adapter last, so it lands at index position in the listener list; at this
        // point the list size equals position.
        changeRecyclerViewTitle(textView, R.string.product_photo_gift_select_size);

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), getSpanCount(products)));
        PhotoGiftAdapterType adapterType = new PhotoGiftAdapterType(products, this, position, isCollage());
        recyclerView.setAdapter(adapterType);
        adapterType.selectItem(mCurrentProduct);
        mPhotoGiftDataListeners.add(adapterType);
    }

    /**
     * Needs a non-empty list, because the first product decides the layout. When the presenter
     * says a row would hold too many items, it uses 3 columns; otherwise one column per product,
     * so 4 products give 4 columns.
     */
    private int getSpanCount(ArrayList<Product> products) {
        if (getPresenter().isTooMuchItemForRow(products.get(0))) {
            return 3;
        } else {
            return products.size();
        }
    }

    private void setRecyclerPrice() {
        // The spinner row shows the first productPage entry as its name, with the cheapest print
        // price from Utils.
        mPrintName.setText(mCurrentProduct.productPage().get(0));
        photoGiftPrintPrice.setText(getString(R.string.product_photocopy_price, Utils.getCheapestPrint(mCurrentProduct)));
    }

    @OnClick(R.id.changePaper)
    void onChangePaperClick() {
        // The overlay gets the full product list, and the chosen paper comes back through
        // paperChanged.
        overlay = new PopPaperOverlay(root, mProducts, mCurrentProduct, this).show();
    }

    @Override
    public void paperChanged(Product product) {
        // Closes the overlay, then handles the new product like a normal variant click.
        overlay.animateClose();
        onItemClick(product);
    }

    @OnClick(R.id.productionTimeLayout)
    void onProductionLayoutClick() {
        overlay = new ProductionTimeOverlay(root, mProductCategory).show();
    }

    @OnClick(R.id.delivery_layout)
    void onDeliveryLayoutClick() {
        // Opens the delivery overlay only after shipping methods have loaded and the list is
        // non-empty.
        if (shippingMethods != null && !shippingMethods.isEmpty()) {
            overlay = new DeliveryOverlay(root, shippingMethods, getPresenter().isUPS(), getPresenter().isPL()).show();
        }
    }

    @Override
    public boolean onBackPressed() {
        // When closing an overlay reports true, the back press is consumed and the fragment stays
        // open.
        if (overlay != null && overlay.animateClose()) {
            return true;
        }

        return super.onBackPressed();
    }

    private void changeRecyclerViewTitle(TextView textView, int string) {
        new SpanHelper(textView.getContext(), textView)
                .add(SpanType.TXT_BROWNISH_GRAY_MEDIUM, string).setToTextView();
    }

    private void addRecyclerType(TextView textView, RecyclerView recyclerView, int position, ArrayList<Product> products) {
        // Print products keep the row title as inflated. For others, photo books say color, typeId
        // at most 30 outside the gift-case category says type, and anything else says material.
        if (!getPresenter().isItemPrint(mCurrentProduct)) {
            if (mProductCategory == ProductCategory.PHOTO_BOOK) {
                changeRecyclerViewTitle(textView, R.string.product_photo_gift_select_color);
            } else if (mCurrentProduct.typeId() <= 30 && mProductCategory != ProductCategory.PHOTO_GIFT_CASE) {
                changeRecyclerViewTitle(textView, R.string.product_photo_gift_select_type);
            } else {
                changeRecyclerViewTitle(textView, R.string.product_photo_gift_choose_material);
            }
        }

        PhotoGiftAdapterType adapterType = new PhotoGiftAdapterType(products, this, position, isCollage());
        // Type and price rows always use a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.setAdapter(adapterType);
        adapterType.selectItem(mCurrentProduct);
        mPhotoGiftDataListeners.add(adapterType);
    }

    private void addRecyclerColor(TextView textView, RecyclerView recyclerView, ArrayList<Product> products) {
        changeRecyclerViewTitle(textView, R.string.product_photo_gift_select_color);

        PhotoGiftAdapterColor adapterColor = new PhotoGiftAdapterColor(products, getActivity(), this);
        // Color swatches use a five-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        recyclerView.setAdapter(adapterColor);
        adapterColor.selectItem(mCurrentProduct);
        mPhotoGiftDataListeners.add(adapterColor);
    }

    // Products matching the current one on every page attribute except the one at forPosition.
    private ArrayList<Product> getProductForType(int forPosition) {
        // The current product itself passes whenever it is in mProducts. Only the first
        // productPage().size() entries are compared, so every product needs at least that many
        // entries.
        ArrayList<Product> productArrayList = new ArrayList<>();
        for (Product product1 : mProducts) {
            boolean shouldAdd = true;
            for (int i = 0; i < mCurrentProduct.productPage().size(); i++) {
                // If the current pages are [A, X, M] and forPosition is 1, then [A, Y, M] is kept
                // and [B, X, M] is dropped.
                if (mCurrentProduct.productPage().get(i).compareTo(product1.productPage().get(i)) != 0 && i != forPosition) {
                    shouldAdd = false;
                    break;
                }
            }

            if (shouldAdd) {
                productArrayList.add(product1);
            }
        }

        return productArrayList;
    }

    @Override
    public void onItemClick(Product product) {
        // Updates the selection, banner and spinner price, and logs a switch only when more than
        // one product exists. It then reloads each non-null row with the list filtered for that
        // row's index and refreshes the shown item.
        mCurrentProduct = product;
        setBanner();

        if (mProducts.size() > 1) {
            logSwitchItem();
        }
        if (photoGiftSpinnerLayout.getVisibility() == View.VISIBLE) {
            setRecyclerPrice();
        }

        if (mPhotoGiftDataListeners != null) {
            for (int i = 0; i < mPhotoGiftDataListeners.size(); i++) {
                if (mPhotoGiftDataListeners.get(i) != null) {
                    mPhotoGiftDataListeners.get(i).reloadItems(getProductForType(i), mCurrentProduct);
                }
            }
        }

        changeItemInfo(mCurrentProduct);
    }

    private void setBanner() {
        // In edit mode the promo banner is hidden; otherwise it shows the promo for the current
        // product and category.
        if (mUpdateItemMode) {
            mBannerView.setVisibility(View.GONE);
        } else {
            mBannerView.setPromo(mCurrentProduct, getPresenter().getCategoryPromo(),
                    mProductCategory.getId(getContext()), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setBanner();
        checkMedallia();

        // Fetches shipping methods only when none are loaded or restored. The progress bar stays
        // up until hideProgress sees both lists.
        if (shippingMethods == null) {
            mProgressBar.setVisibility(View.VISIBLE);
            getPresenter().getShippings();
        }
    }

    protected void changeItemInfo(Product product) {
        // The plain product image is used when there is no photo, for calendars and for photo
        // books. Otherwise the subclass draws the photo inside the product mask.
        if (!hasPhoto() || getPresenter().isItemCalendar(product) || mProductCategory == ProductCategory.PHOTO_BOOK) {
            setMainImage(product);
        } else {
            setImageWithMask(product);
        }
        setTitle(product.name());
        setDescription(product);
        setItemPrice(product.price(), product.discountPrice());
    }

    @Override
    public void onProductsSuccess(List<Product> productList) {
        // Copies the list, keeps only products of the current type, then swaps mCurrentProduct for
        // the list entry with the same id. If no entry matches, the old object stays. The rows are
        // built from the current product's codes.
        mProducts = new ArrayList<>(productList);
        sortProducts();

        for (Product mProduct : mProducts) {
            if (mProduct.id() == mCurrentProduct.id()) {
                mCurrentProduct = mProduct;
                break;
            }
        }
        setLayoutType(mCurrentProduct.typeProduct());
        setBanner();
        hideProgress();
    }

    void hideProgress() {
        // Runs after each of the two responses and acts only once both lists exist, so the order
        // of arrival does not matter.
        if (mProducts != null && shippingMethods != null) {
            deliveryText.setText(DeliveryOverlay.getDeliveryText(getActivity(), getPresenter().isPL(), shippingMethods));
            mProgressBar.setVisibility(View.GONE);
        }
    }

    void sortProducts() {
        // Keeps only products whose typeId equals the current type's id, in their original order;
        // no reordering happens.
        ArrayList<Product> tempArray = new ArrayList<>();
        for (Product product : mProducts) {
            if (product.typeId() == mProductType.id()) {
                tempArray.add(product);
            }
        }

        mProducts = tempArray;
    }

    @Override
    public void onProductsError(Throwable e) {
        showErrorView(mToolbar, getString(R.string.common_connection_error));
    }

    private void showAlertDialog() {
        // The flag blocks a second dialog and is cleared on cancel, yes and no. Yes removes this
        // basket item at the storage index found for getBasketItemId(), then opens the basket tab.
        if (!mIsDialogVisible) {
            new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                    .setMessage(R.string.product_photo_gift_remove_item_from_bin)
                    .setOnCancelListener(dialog -> mIsDialogVisible = false)
                    .setPositiveButton(R.string.common_yes, (dialog, which) -> {
                        logAnalyticsEvent("cart_remove_item", getProductBundle());
                        getPresenter().getBasketStorage().removeFromBasketStorage(getBasketItemPositionInStorage(getBasketItemId()));
                        mNavigator.showBasketTab();
                        mIsDialogVisible = false;
                    })
                    .setNegativeButton(R.string.common_no, (dialog, which) -> mIsDialogVisible = false)
                    .create()
                    .show();
            mIsDialogVisible = true;
        }
    }

    abstract boolean isFromShopPath();

    boolean showPhotoImageDropText(final Product product) {
        // Returns whether the drop text is now shown, as decided by the presenter for this
        // product.
        if (getPresenter().shouldShowDropTest(product)) {
            mDropText.setVisibility(View.VISIBLE);
            return true;
        } else {
            mDropText.setVisibility(View.GONE);
            return false;
        }
    }

    int getBasketItemPositionInStorage(long basketItemId) {
        return getPresenter().getBasketStorage().getIndexOfItem(basketItemId);
    }

    protected abstract boolean isCollage();

    void showProperError(boolean isLowQuality, boolean isDrop) {
        // Does nothing unless at least one warning applies. With both, the two messages are joined
        // by a blank line, giving low quality, a blank line, then drops. The host activity must be
        // a BaseActivity for the toolbar cast.
        if (!isLowQuality && !isDrop) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        if (isLowQuality) {
            sb.append(getString(R.string.basket_low_image_quality));
        }

        if (isDrop && isLowQuality) {
            sb.append("\n\n");
        }

        if (isDrop) {
            sb.append(getString(R.string.product_photo_gift_drops_warning));
        }

        showErrorView(((BaseActivity) getActivity()).getToolbar(), sb.toString(), true);
    }

    @Override
    public void onPromoCodeClick(String promoCode) {
        getPresenter().setBasketPromoCode(promoCode);
    }

    void saveProduct(final Product product) {
        getPresenter().saveProduct(product);
    }

    @Override
    public void onGetShippingMethodSuccess(ArrayList<ShippingMethod> shippingMethods) {
        // Stores the list, then lets hideProgress finish if products have also arrived.
        this.shippingMethods = shippingMethods;
        hideProgress();
    }

    @Override
    public void onGetShippingMethodError(Throwable e) {
        showErrorView(mToolbar, getString(R.string.common_connection_error));
    }
}
