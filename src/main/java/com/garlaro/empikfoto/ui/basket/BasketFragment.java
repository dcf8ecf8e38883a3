/*
 * Shows the stored basket items with their prices, applies a discount code, and leads the user
 * into checkout. Each change to the basket or the code (resume, removal, edit, Done key, clear)
 * goes through sendDiscountRequest, which clears the held response and asks the presenter for a
 * new quote. The presenter replies through onDiscountSuccess or onDiscountError, and these refresh
 * the adapter and call update() to redraw the sums. A checkout tap sets mGoToCheckOut and runs
 * login if needed, then the quote, the app version check, the Google Photos connection and the
 * account callbacks, and finally startCheckOutActivity. The upload button stays disabled while
 * that chain runs, and the failure paths enable it again.
 */
package com.garlaro.empikfoto.ui.basket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.BasketDiscountItem;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.photos.AccountAccessListener;
import com.garlaro.empikfoto.ui.photos.google.GoogleAccountProvider;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;

import icepick.State;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus binds BasketPresenter as the object returned by getPresenter().
 */
@RequiresPresenter(BasketPresenter.class)
public class BasketFragment extends BaseFragment<BasketPresenter> implements BasketView,
        BasketPresenterListener, AccountAccessListener {

    /**
     * Compared with the quote's msg(). When a code has been entered and any other message comes
     * back, the code counts as rejected, and the code label is left out of the discount text.
     */
    public static final String DISCOUNT_APPROVED = "Discount approved";

    /**
     * Marks the login activity's result in onActivityResult.
     */
    private static final int LOGIN_REQUEST_CODE = 999;

    /**
     * An empty string means no code. Several methods call isEmpty() on this field, so it has to
     * stay non-null.
     */
    @State
    String mDiscountCode = "";
    /**
     * The last discount quote. sendDiscountRequest sets it to null before each request, so it
     * stays null until a reply arrives or after an error, and update() then falls back to the
     * local price.
     */
    @State
    DiscountRequest mDiscountRequest;
    @State
    Double mDiscountValue = (double) 0;
    /**
     * True from the checkout tap until checkout opens or a step fails. While it is set, a
     * successful quote continues to the version check instead of only refreshing the list.
     */
    @State
    Boolean mGoToCheckOut = false;
    /**
     * The sum most recently shown, written by update().
     */
    @State
    BigDecimal mOrderPrice;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.item_basket_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_basket_upload_photos)
    Button mUploadPhotos;
    @BindView(R.id.sum)
    TextView mSumText;
    @BindView(R.id.final_price)
    TextView mSumValue;
    @BindView(R.id.discount_type)
    TextView mDiscountText;
    @BindView(R.id.discount_amount)
    TextView mDiscountValueText;
    @BindView(R.id.discount_code_layout)
    RelativeLayout mDiscountEditTextLayout;
    @BindView(R.id.discount_edit_text)
    EditText mDiscountEditText;
    @BindView(R.id.discount_image)
    ImageView mDiscountImage;
    @BindView(R.id.discount_delete)
    ImageView mDiscountImageDelete;
    @BindView(R.id.toolbar_button)
    Button mToolbarButton;
    @BindView(R.id.summary_layout)
    LinearLayout mSummaryLayout;
    @BindView(R.id.order_sum)
    TextView mOrderCostText;
    @BindView(R.id.order_price)
    TextView mOrderCostValue;

    @Inject
    GoogleAccountProvider mGoogleAccountProvider;
    @Inject
    Navigator mNavigator;

    /**
     * Runs delayed UI work on the main thread. mRunnable keeps only the last keyboard-close
     * runnable, so onDestroyView can cancel it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mRunnable;
    private BasketAdapter mAdapter;
    /**
     * This list is passed to the adapter, and the fragment changes it in place when items are
     * removed or replaced.
     */
    private List<BasketItem> mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before any view exists, so mNavigator and mGoogleAccountProvider
        // are ready by the time the views use them.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_basket, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showNavigationBottomBar();

        mList = loadItems();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // A code kept by the presenter replaces the default or restored code. This runs before
        // setAdapter, so the update() call there writes the code into the edit text.
        if (getPresenter().getPromoCode() != null) {
            mDiscountCode = getPresenter().getPromoCode();
        }

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                mRecyclerView.getContext(), mLayoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // Must run after mList is loaded and the layout manager is set, because it builds the
        // adapter from mList and draws the sums.
        setAdapter();
        setUpActionBar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().connectGooglePhotosIfNeeded();

        // Disabled until the first quote requested in onResume returns. The success and error
        // callbacks enable it again.
        mUploadPhotos.setEnabled(false);
    }

    private void setAdapter() {
        mAdapter = new BasketAdapter(mList, getActivity(), this, getPresenter().getProductTypes());
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        update();
    }

    @Override
    public void onDestroyView() {
        // Pending removals are completed first, so storage and mList are settled before the view
        // goes. The adapter is then set to null so that the state save and restore calls skip it.
        if (mAdapter != null) {
            mAdapter.finishPendingItemRemoval();
        }
        super.onDestroyView();
        mHandler.removeCallbacks(mRunnable);
        mAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBasketSize();
        // A fresh quote on each resume, sent without logging a coupon event.
        sendDiscountRequest(false, null);
        setAnalyticsScreenName("Cart");
    }

    /**
     * Requires the host activity to be MainActivity, because the cast fails otherwise.
     */
    @Override
    public void updateBasketSize() {
        ((MainActivity) getActivity()).setBadgeCount();
        ((MainActivity) getActivity()).clearUnusedFiles();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.main_card);
    }

    @Override
    public void onDiscountSuccess(DiscountRequest discountRequest) {
        // The new quote is stored first. Both branches below and startCheckOutActivity read it.
        mDiscountRequest = discountRequest;
        // During checkout the list is not redrawn and the button stays disabled. The version check
        // callbacks take over from here.
        if (mGoToCheckOut) {
            getPresenter().checkAppVersion();
        } else {
            // For example, if a code is typed and the message is anything except the approved
            // text, the error is shown, the code is cleared, and the presenter's stored code is
            // reset.
            if (!mDiscountCode.isEmpty() && !mDiscountRequest.msg().equals(DISCOUNT_APPROVED)) {
                showErrorView(((BaseActivity) getActivity()).getToolbar(), getString(R.string.basket_wrong_discount_code));
                mDiscountCode = "";
                setPromoCode(null);
            }
            mAdapter.setDiscountRequest(discountRequest);
            mAdapter.notifyDataSetChanged();
            update();

            mUploadPhotos.setEnabled(true);
        }
    }

    @Override
    public void onDiscountError(Throwable error) {
        mUploadPhotos.setEnabled(true);
        mGoToCheckOut = false;
        mAdapter.setDiscountRequest(null);
        mAdapter.notifyDataSetChanged();
        update();
        showErrorView(((BaseActivity) getActivity()).getToolbar(), getString(R.string.common_connection_error));
    }

    @Override
    protected boolean isDisplayingBackArrow() {
        return false;
    }

    @Override
    protected Integer getBottomViewId() {
        return R.id.bottom_part;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter keeps its own per-item state, and it is saved next to the fragment's state
        // only while a view exists.
        if (mAdapter != null) {
            mAdapter.saveStates(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (mAdapter != null) {
            mAdapter.restoreStates(savedInstanceState);
        }
    }

    private void showNavigationBottomBar() {
        ((MainActivity) getActivity()).showNavigationBottomBar();
    }
    private void hideNavigationBottomBar() {
        ((MainActivity) getActivity()).hideNavigationBottomBar();
    }

    @Override
    public void updateProductGift(int position, BasketItem basketItem) {
        Utils.hideKeyboard(getActivity());
        if (getPresenter().isItemPrint(basketItem.product())) {
            mNavigator.navigateToPhotoCopyEdit(basketItem);
        } else if (getPresenter().isItemCalendar(basketItem.product())) {
            mNavigator.navigateToCalendarFragment(basketItem,
                    getProductTypeById(basketItem.product().typeId()));
        } else if (getPresenter().isItemBook(basketItem.product())) {
            // The book editor opens 250 ms later, after the keyboard hidden above has had time to
            // close.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNavigator.navigateToEditBookFragment(basketItem, getProductTypeById(basketItem.product().typeId()));
                    hideNavigationBottomBar();
                }
            }, 250);
        } else if (basketItem.collage() != null) {
            mNavigator.navigateToCollagePhotoGift(basketItem);
        } else {
            mNavigator.navigateToProductPhotoGift(basketItem, true);
        }
    }

    @Override
    public void onCheckUpdateSuccess(String message, String url) {
        // When both a message and a URL are present, an update dialog is shown. Cancelling it
        // finishes the activity and the button opens the update URL, and checkout goes no further
        // on this path.
        if (message != null && url != null) {
            new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                    .setMessage(message)
                    .setOnCancelListener(dialog -> getActivity().finish())
                    .setPositiveButton(R.string.common_update, (dialog, which) -> {
                        dialog.dismiss();
                        mNavigator.startUpdateIntent(url);
                    })
                    .create()
                    .show();
        } else if (getPresenter().isAppEnglishVersion()) {
            // English builds without a saved location first fetch a default location. Every other
            // case goes straight to connecting Google Photos.
            if (getPresenter().getUserSettings().getLocation() == null) {
                getPresenter().startGetDefaultLocation();
            } else {
                getPresenter().connectGooglePhotosIfNeeded();
            }
        } else {
            getPresenter().connectGooglePhotosIfNeeded();
        }
    }

    @Override
    public void hasGoogleAccountAccess() {
        // The connection started in onActivityCreated also lands here, with the flag false, so
        // only a pending checkout moves on.
        if (mGoToCheckOut) {
            startCheckOutActivity();
        }
    }

    @Override
    public void onGetShippingMethodSuccess() {
        startCheckOutActivity();
    }

    @Override
    public void onGetShippingMethodError(Throwable error) {
        mGoToCheckOut = false;
        showErrorView(((BaseActivity) getActivity()).getToolbar(), getString(R.string.common_connection_error));
        mUploadPhotos.setEnabled(true);
    }

    @Override
    public void onCheckUpdateError(Throwable error) {
        mGoToCheckOut = false;
        showErrorView(((BaseActivity) getActivity()).getToolbar(), getString(R.string.common_connection_error));
        mUploadPhotos.setEnabled(true);
    }

    @Override
    public void requestAccountAccess() {
        mGoogleAccountProvider.requestAccountAccess(this);
    }

    @Override
    @OnClick(R.id.item_basket_upload_photos)
    public void onButtonClick() {
        if (mAdapter != null) {
            mAdapter.finishPendingItemRemoval();
        }
        mUploadPhotos.setEnabled(false);
        if (!mList.isEmpty()) {
            mGoToCheckOut = true;
            // A user who is not logged in goes to login first. Its result arrives in
            // onActivityResult, which then sends the quote.
            if (!getPresenter().checkIfLoggedIn()) {
                mNavigator.startLoginActivityForResult(this, LOGIN_REQUEST_CODE);
            } else {
                sendDiscountRequest(false, null);
            }
        } else {
            showErrorView(

                    ((BaseActivity) getActivity()).getToolbar(), getString(R.string.basket_is_empty));

            // With an empty basket no checkout starts, so the button is enabled again straight
            // away.
            mUploadPhotos.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the account provider first, and only the login request code is
        // handled here.
        mGoogleAccountProvider.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                sendDiscountRequest(false, null);
            } else {
                // A cancelled or failed login drops the pending checkout.
                mGoToCheckOut = false;
                mUploadPhotos.setEnabled(true);
            }
        }
    }

    @Override
    public void removeFromStorage(BasketItem item) {
        getPresenter().getBasketStorage().removeFromBasketStorage(item);
        mList.remove(item);
        updateBasketSize();
        sendDiscountRequest(true, getPresenter().getUserSettings().getCurrency());

        update();
    }

    @Override
    public void changeItemInStorage(int position, BasketItem item) {
        // The same position indexes storage and mList, so the two must stay in the same order.
        getPresenter().getBasketStorage().replaceInBasketStorage(position, item);
        mList.set(position, item);
        sendDiscountRequest(true, getPresenter().getUserSettings().getCurrency());

        update();
    }

    @Override
    public void editItem(int position, BasketItem item) {
        updateProductGift(position, item);
    }

    @OnClick(R.id.toolbar_button)
    void onToolbarButtonClick(View view) {
        sendDiscountRequest(true, getPresenter().getUserSettings().getCurrency());
        Utils.hideKeyboard(view);
        mToolbarButton.setVisibility(View.GONE);
        mDiscountEditTextLayout.requestFocus();
    }

    private void startCheckOutActivity() {
        // Checkout needs a quote, so without one it only enables the button again and stops.
        if (mDiscountRequest == null) {
            mUploadPhotos.setEnabled(true);
            return;
        }
        Bundle eventParams = new Bundle();
        eventParams.putString("coupon", mDiscountCode.isEmpty() ? "no" : "yes");
        eventParams.putString("currency", getPresenter().getUserSettings().getCurrency());
        // Logged as the quote's total(), which is also the value passed to setOrderValue below.
        eventParams.putDouble("value", mDiscountRequest.total().doubleValue());
        logAnalyticsEvent("begin_checkout", eventParams);

        getPresenter().setOrderValue(mDiscountRequest.total());
        setPromoCode(mDiscountCode);
        mNavigator.startCheckOutActivity();
        // Cleared last, so later account or version callbacks do not open checkout a second time.
        mGoToCheckOut = false;
    }

    @Override
    protected void registerKeyboardEventListener() {
        // Needs the view to exist, and getBottomViewId() gives the bottom part that is hidden
        // while typing.
        View bottomButton = getView().findViewById(getBottomViewId());
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // While the keyboard is open, the confirm button replaces the bottom part and the
                // navigation bar.
                if (isOpen) {
                    mToolbarButton.setVisibility(View.VISIBLE);
                    bottomButton.setVisibility(View.GONE);
                    hideNavigationBottomBar();
                } else {
                    mRunnable = new Runnable() {
                        @Override
                        public void run() {
                            bottomButton.setVisibility(View.VISIBLE);
                            showNavigationBottomBar();
                        }
                    };
                    // Shown again 50 ms later, after the keyboard has closed. mRunnable is
                    // replaced each time and removed when the view is destroyed.
                    mHandler.postDelayed(mRunnable, 50);
                    // Moves focus off the edit text to its surrounding layout.
                    mDiscountEditTextLayout.requestFocus();
                    mToolbarButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showCountRestriction() {
        // The count error is shown, and the button is enabled again so the user can adjust the
        // basket and retry.
        showErrorView(mToolbar, getString(R.string.basket_count_exception));
        mUploadPhotos.setEnabled(true);
    }

    @Override
    public boolean isItemPrint(Product product) {
        return getPresenter().isItemPrint(product);
    }

    @Override
    public boolean isItemCalendar(Product product) {
        return getPresenter().isItemCalendar(product);
    }

    @Override
    public boolean isItemBook(Product product) {
        return getPresenter().isItemBook(product);
    }

    /**
     * Linear search over the presenter's product types that returns null when no id matches.
     */
    private ProductType getProductTypeById(int productTypeId) {
        for (ProductType productType : getPresenter().getProductTypes()) {
            if (productType.id() == productTypeId) {
                return productType;
            }
        }
        return null;
    }

    private List<BasketItem> loadItems() {
        //Remove outdated items from storage
        getPresenter().getBasketStorage().removeOldItemsFromBasketStorage();

        return getPresenter().getBasketItemsFromStorage();
    }

    /**
     * Under Espresso tests the presenter's stored code is left as it is.
     */
    private void setPromoCode(String promoCode) {
        if (isRunningEspressoTest()) {
            return;
        }
        getPresenter().setPromoCode(promoCode);
    }

    @OnClick(R.id.add_more_button_card)
    void onAddMoreProductsClick() {
        mNavigator.showHomeTab();
        ((MainActivity) getActivity()).setSelection(1);
    }

    @Override
    public void onAccountAccessGranted(String accountName, String accountType) {

        if (mGoToCheckOut) {
            startCheckOutActivity();
        }
    }

    @Override
    public void onAccountAccessError(Throwable error) {
        // The error is shown only during checkout, but the button is enabled again in every case.
        if (mGoToCheckOut) {
            showErrorView(((BaseActivity) getActivity()).getToolbar(), getString(R.string.common_connection_error));
            mGoToCheckOut = false;
        }
        mUploadPhotos.setEnabled(true);
    }

    @OnEditorAction(R.id.discount_edit_text)
    boolean onDoneClick(int actionId) {
        // Done and Next both submit the code. Returning true consumes the action, and any other
        // action returns false and keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            sendDiscountRequest(true, getPresenter().getUserSettings().getCurrency());
            Utils.hideKeyboard(mDiscountEditText);

            mDiscountEditTextLayout.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * The code flag only decides whether a coupon_claim event is logged, and the currency is used
     * only in that event.
     */
    private void sendDiscountRequest(boolean code, String currency) {
        if (code) {
            Bundle eventParams = new Bundle();
            eventParams.putString("coupon_name", mDiscountCode);
            eventParams.putString("currency", currency);
            logAnalyticsEvent("coupon_claim", eventParams);
        }
        // The old quote is dropped before each request, so anything drawn before the reply uses
        // local prices.
        mDiscountRequest = null;
        // With an empty basket nothing is sent. The discount is cleared, the price is redrawn as
        // zero, and the button is enabled again.
        if (mList.isEmpty()) {
            mAdapter.setDiscountRequest(null);
            mAdapter.notifyDataSetChanged();
            update();
            mUploadPhotos.setEnabled(true);
            return;
        }

        // Two parallel lists in basket order. For example, a print of 10 photos followed by a mug
        // gives the ids [print, mug] and the quantities [10, 1], where each quantity is the photo
        // count BasketUtils reports.
        ArrayList<Integer> productIds = new ArrayList<>();
        ArrayList<Integer> productQuantities = new ArrayList<>();
        for (BasketItem item : mList) {
            productIds.add(item.product().id());
            productQuantities.add(BasketUtils.getBasketItemPhotosCount(item, isItemPrint(item.product())));
        }

        // The order price is always computed from the current list, before any discount.
        BigDecimal orderPrice = calculateBasketValue();

        BasketDiscountItem basketDiscountItem = BasketDiscountItem.create(
                orderPrice, mDiscountCode, productIds, productQuantities, null);
        // The reply comes back through onDiscountSuccess or onDiscountError.
        getPresenter().sendDiscountRequest(basketDiscountItem);
    }

    /**
     * Adds up the unit price times the photo count for each item. A non-zero discount price
     * replaces the regular price: a regular price of 2.00, a discount price of 1.50 and 10 photos
     * give 15.00, and a zero discount price gives 20.00. An empty list gives zero.
     */
    private BigDecimal calculateBasketValue() {
        BigDecimal value = BigDecimal.ZERO;
        for (BasketItem item : mList) {
            int count = BasketUtils.getBasketItemPhotosCount(item, isItemPrint(item.product()));
            BigDecimal price;
            if (isItemPrint(item.product())) {
                price = BasketUtils.getPhotoCopyRegularPrice(item);
                if (BasketUtils.getPhotoCopyDiscountPrice(item).compareTo(BigDecimal.ZERO) != 0) {
                    price = BasketUtils.getPhotoCopyDiscountPrice(item);
                }
            } else {
                price = BasketUtils.getPhotoGiftRegularPrice(item);
                if (BasketUtils.getPhotoGiftDiscountPrice(item).compareTo(BigDecimal.ZERO) != 0) {
                    price = BasketUtils.getPhotoGiftDiscountPrice(item);
                }
            }
            value = value.add(price.multiply(new BigDecimal(count)));
        }
        return value;
    }

    /**
     * Expects a quote with a non-null discount, which holds because update() calls this only for a
     * non-zero discount. The amount is shown negated, so a discount of 5.00 is passed as -5.00.
     */
    private void setDiscountInfo() {
        SpanHelper spanHelper = new SpanHelper(mDiscountText.getContext(), mDiscountText)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.basket_discount);
        if (!mDiscountCode.isEmpty() && mDiscountRequest.msg().equals(DISCOUNT_APPROVED)) {
            spanHelper.add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_WARM_GRAY, getString(R.string.basket_discount_code, mDiscountCode));
        }
        spanHelper.setToTextView();
        mDiscountValueText.setText(getString(R.string.basket_price, mDiscountRequest.discount().negate()));
    }

    /**
     * Shows the quote's total() before the discount is taken off.
     */
    private void setOrderCostInfo() {
        mOrderCostText.setText(R.string.basket_text_order_cost);
        mOrderCostValue.setText(getString(R.string.basket_price, mDiscountRequest.total()));
    }

    private void setSumInfo() {
        new SpanHelper(mSumText.getContext(), mSumText).add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.basket_sum).setToTextView();

        new SpanHelper(mSumValue.getContext(), mSumValue).add(SpanType.TXT_ORANGE_BOLD, getString(R.string.basket_price, mOrderPrice))
                .setToTextView();
    }

    private void update() {
        // Recomputed on each call and shown as the sum.
        mOrderPrice = BigDecimal.ZERO;
        // With a quote, the sum is total minus discount. A total of 50.00 with a discount of 5.00
        // shows 45.00, and the summary shows 50.00 and -5.00 only when the discount is non-zero.
        if (mDiscountRequest != null) {
            BigDecimal bigDiscountAmount = BigDecimal.ZERO;
            if (mDiscountRequest.discount() != null && mDiscountRequest.discount().compareTo(BigDecimal.ZERO) != 0) {
                bigDiscountAmount = mDiscountRequest.discount();
                this.setDiscountInfo();
                mSummaryLayout.setVisibility(View.VISIBLE);
            } else {
                mSummaryLayout.setVisibility(View.GONE);
            }
            this.setOrderCostInfo();
            mOrderPrice = mDiscountRequest.total().subtract(bigDiscountAmount);
        } else {
            // Without a quote, the sum is the local basket value and the summary is hidden.
            mOrderPrice = calculateBasketValue();
            mSummaryLayout.setVisibility(View.GONE);
        }
        this.setSumInfo();

        // Writing the edit text calls onTextChange, which stores the text back into mDiscountCode
        // and into the presenter's code.
        if (!mDiscountCode.isEmpty()) {
            mDiscountEditText.setText(mDiscountCode);
        } else {
            mDiscountEditText.setText("");
        }
    }

    @OnTextChanged(R.id.discount_edit_text)
    void onTextChange(CharSequence text) {
        mDiscountCode = text.toString();
        setPromoCode(mDiscountCode);
    }

    @OnClick(R.id.discount_delete)
    void onClearClick() {
        // Clearing the text empties mDiscountCode through onTextChange. update() then still has
        // the old quote, so its totals stay on screen until the new quote with no code arrives.
        mDiscountEditText.setText("");
        mAdapter.setDiscountRequest(null);
        mAdapter.notifyDataSetChanged();
        update();
        sendDiscountRequest(false, null);
    }
}
