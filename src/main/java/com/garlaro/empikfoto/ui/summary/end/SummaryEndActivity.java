/*
 * Shows the order confirmation screen after checkout and sends purchase analytics. createActivity
 * packs the order date, number, currency, delivery flag, amounts, discount request and order id
 * into intent extras, which onCreate and logEvents read back under the same keys. On first
 * creation only, logEvents sends two order-level purchase events, a user property and one event
 * per basket item, using the basket and product types supplied by the presenter. Afterwards
 * onCreate clears the basket, album id and promo code in the shared basket storage. The exit
 * button and the back key both go to the main screen without history.
 */
package com.garlaro.empikfoto.ui.summary.end;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.firebase.UserProperty;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.DiscountProduct;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SummaryEndActivityPresenter.class)
public class SummaryEndActivity extends BaseActivity<SummaryEndActivityPresenter> {

    /**
     * Intent extra keys shared by createActivity and the readers below; the two amounts travel as
     * Serializable BigDecimal and the discount request as a Parcelable, so each getter must match
     * the type it was stored with.
     */
    private static final String DELIVERY = "delivery";
    private static final String VALUE = "value";
    private static final String DISCOUNT_REQUEST = "discountRequest";
    private static final String CURRENCY = "currency";
    private static final String ORDER_ID = "orderId";
    private static final String SHIPPING_VALUE = "shippingValue";
    private static final String ORDER_NUMBERS = "orderNumber";
    private static final String ORDER_REALIZATION_DATE = "date";

    @BindView(R.id.end_top_date_info)
    TextView mTopDateInfo;

    @BindView(R.id.end_bottom_date_info)
    TextView mBottomDateInfo;

    @BindView(R.id.end_welcome_again)
    TextView mWelcomeAgain;

    @BindView(R.id.end_order_number)
    TextView mOrderNumber;

    @Inject
    Navigator mNavigator;

    /**
     * Builds the explicit intent for this screen; value and shippingValue must be non-null because
     * logEvents calls doubleValue on them, while discountRequest may be null, in which case no
     * per-item value is logged.
     */
    public static Intent createActivity(Context context, String date, String number, String currency, boolean withDelivery, BigDecimal value, BigDecimal shippingValue, DiscountRequest discountRequest, int orderId) {
        Intent result = new Intent(context, SummaryEndActivity.class);
        result.putExtra(ORDER_REALIZATION_DATE, date);
        result.putExtra(ORDER_NUMBERS, number);
        result.putExtra(CURRENCY, currency);
        result.putExtra(DELIVERY, withDelivery);
        result.putExtra(VALUE, value);
        result.putExtra(SHIPPING_VALUE, shippingValue);
        result.putExtra(DISCOUNT_REQUEST, discountRequest);
        result.putExtra(ORDER_ID, orderId);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that mNavigator is set before the exit or back handlers can
        // fire.
        getActivityComponent().inject(this);
        // The stored date string is reformatted for display; if parsing fails the raw string is
        // shown unchanged.
        String info = parseDate(getIntent().getExtras().getString(ORDER_REALIZATION_DATE));
        String orderNumbers = getIntent().getExtras().getString(ORDER_NUMBERS);
        SpanHelper sh = new SpanHelper(mTopDateInfo.getContext(), mTopDateInfo);
        sh.add(SpanType.TXT_WHITE_BOLD, orderNumbers).setToTextView();
        sh = new SpanHelper(mOrderNumber.getContext(), mOrderNumber);
        sh.add(SpanType.TXT_WHITE, getString(R.string.end_order_number)).setToTextView();
        sh = new SpanHelper(mBottomDateInfo.getContext(), mBottomDateInfo);
        // The bottom text is the fixed info string, a line break, and then the formatted date in
        // orange.
        sh.add(SpanType.TXT_WHITE, R.string.end_bottom_info).add(SpanType.TXT_NO_CHANGE, R.string.common_new_line).add(SpanType.TXT_ORANGE, info).setToTextView();
        sh = new SpanHelper(mWelcomeAgain.getContext(), mWelcomeAgain);
        sh.add(SpanType.TXT_WHITE_BOLD, R.string.end_welcome_again).setToTextView();
        // Analytics go out only on first creation; after a configuration change savedInstanceState
        // is non-null, so the purchase is not logged twice.
        if (savedInstanceState == null) {
            logEvents();
        }
        // Clearing must come after logEvents, which reads the basket items and promo code from
        // this same storage; in the reverse order logging would find them already null.
        getPresenter().getBasketStorage().setBasketStorage(null);
        getPresenter().getBasketStorage().setAlbumId(null);
        getPresenter().getBasketStorage().setPromoCode(null);
    }

    /**
     * Converts the date string from one SimpleDateFormat pattern to another; on ParseException it
     * prints the stack trace and returns the input as is, so the screen still shows a date.
     */
    private String parseDate(String date) {
        SimpleDateFormat start = new SimpleDateFormat("yyyy-mm-dd");
        try {
            return android.text.format.DateFormat.format("dd.mm.yyyy", start.parse(date)).toString();
        } catch (ParseException e) {
            //cant parse
            e.printStackTrace();
        }
        return date;
    }

    @OnClick(R.id.toolbar_exit_button)
    public void onExitButtonClick(View view) {
        onEnd();
    }

    /**
     * Back is routed to the same exit as the toolbar button instead of the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        onEnd();
    }

    private void onEnd() {
        mNavigator.openMainActivityNoHistory();
    }

    /**
     * The screen name is set before the null check, so it is recorded even when the basket storage
     * is missing and nothing else is logged.
     */
    private void logEvents() {
        setAnalyticsScreenName("CartOrderConfirmation");

        if (getPresenter().getBasketStorage() == null)
            return;

        List<ProductType> types = getPresenter().getProductsTypes();
        List<BasketItem> items = getPresenter().getBasketStorage().getBasketStorage();

        String promoCode = getPresenter().getBasketStorage().getPromoCode();
        String currency = getIntent().getExtras().getString(CURRENCY);
        Boolean withDelivery = getIntent().getExtras().getBoolean(DELIVERY);
        BigDecimal value = (BigDecimal) getIntent().getSerializableExtra(VALUE);
        // Holds the SHIPPING_VALUE extra, which is reported as the shipping parameter of both
        // purchase events.
        BigDecimal voucher = (BigDecimal) getIntent().getSerializableExtra(SHIPPING_VALUE);
        int orderId = getIntent().getExtras().getInt(ORDER_ID);
        DiscountRequest discountRequest = getIntent().getExtras().getParcelable(DISCOUNT_REQUEST);

        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        bundle.putDouble("value", value.doubleValue());
        // This event sends the order id as a string, while the delivery-specific event below sends
        // it as an int.
        bundle.putString("transaction_id", String.valueOf(orderId));
        bundle.putDouble("shipping", voucher.doubleValue());
        // The coupon is added only for a non-null, non-empty promo code.
        if (promoCode != null && !promoCode.isEmpty()) {
            bundle.putString("coupon", promoCode);
        }

        logAnalyticsEvent("ecommerce_purchase", bundle);

        // Chooses the second event's name prefix and order_type; with withDelivery false the event
        // becomes pickup_ecommerce_purchase.
        String delivery = withDelivery ? "delivery" : "pickup";
        bundle = new Bundle();

        if (promoCode != null && !promoCode.isEmpty()) {
            bundle.putString("coupon", promoCode);
        }

        bundle.putString("currency", currency);
        bundle.putString("order_type", delivery);
        bundle.putDouble("value", value.doubleValue());

        // The print and gadget flags are added as yes only when at least one basket item matches;
        // otherwise the key is left out rather than sent as no.
        if (hasPrint(items, types)) {
            bundle.putString("prints_bought", "yes");
        }

        if (hasGifts(items, types)) {
            bundle.putString("gadget_bought", "yes");
        }

        bundle.putDouble("shipping", voucher.doubleValue());
        bundle.putInt("transaction_id", orderId);

        logAnalyticsEvent(delivery + "_ecommerce_purchase", bundle);

        setAnalyticsUserProperty("last_purchase_date", UserProperty.formatDate(Calendar.getInstance()));

        // Per-item events follow the order-level ones, and then the presenter stores the purchase
        // time locally.
        logProducts(items, types, discountRequest, currency, delivery);

        getPresenter().saveLastPurchaseDate();
    }

    /**
     * Sends one purchased_item event per basket item, carrying its quantity, naming and category
     * fields, the currency and the order type.
     */
    private void logProducts(List<BasketItem> items, List<ProductType> types, DiscountRequest discountRequest, String currency, String delivery) {
        for (BasketItem item : items) {
            ProductType type = getProductTypeById(types, item.product().typeId());
            ProductCategory category = getCategoryById(type.categoryId());

            // For print products the quantity is the sum of the photo counts, e.g. photos with
            // counts 3 and 2 give 5; other products use the item count.
            int quantity = 0;
            if (getPresenter().isItemPrint(item.product())) {
                for (Photo p : item.photos()) {
                    quantity += p.count();
                }
            } else {
                quantity = item.count();
            }

            // The price comes only from the discount request; with no request or no matching
            // product no value is sent.
            DiscountProduct discountProduct = getDiscountProduct(item, discountRequest);
            BigDecimal discountProductLowerPrice = discountProduct != null ? getDiscountProductLowerPrice(discountProduct) : null;

            Bundle bundle = new Bundle();
            bundle.putInt("quantity", quantity);
            bundle.putString("item_name", type.itemName());
            bundle.putString("name_type", item.product().nameType());
            bundle.putString("item_category", category.getFaItemCategory());

            bundle.putString("category_type", category.getFaItemCategoryType());
            if (discountProductLowerPrice != null) {
                // The value is the chosen unit price times the quantity, e.g. 0.50 times 5 gives
                // 2.50, then converted to double for the bundle.
                bundle.putDouble("value",
                        discountProductLowerPrice.multiply(BigDecimal.valueOf(quantity)).doubleValue());
            }

            bundle.putString("currency", currency);
            bundle.putString("order_type", delivery);
            logAnalyticsEvent("purchased_item", bundle);
        }
    }

    /**
     * Returns the first product in the request whose id equals the item's product id, or null when
     * the request is null or nothing matches.
     */
    private DiscountProduct getDiscountProduct(BasketItem basketItem, DiscountRequest discountRequest) {
        if (discountRequest == null)
            return null;

        for (DiscountProduct discountProduct : discountRequest.products()) {
            if (basketItem.product().id() == discountProduct.id()) {
                return discountProduct;
            }
        }

        return null;
    }

    /**
     * Takes discountedPrice when it is set and regularPrice otherwise; the two prices are not
     * compared.
     */
    private BigDecimal getDiscountProductLowerPrice(DiscountProduct discountProduct) {
        BigDecimal regularPrice = discountProduct.regularPrice();
        return discountProduct.discountedPrice() != null ? discountProduct.discountedPrice() : regularPrice;
    }

    /**
     * Returns true as soon as one item's product type has the print category id; an empty list
     * gives false.
     */
    private boolean hasPrint(List<BasketItem> items, List<ProductType> types) {
        for (BasketItem item : items) {
            ProductType type = getProductTypeById(types, item.product().typeId());
            if (type.categoryId() == ProductCategory.PRINT.getId(this))
                return true;
        }
        return false;
    }

    /**
     * Matches on the category's analytics item-category string rather than its id; compareTo
     * returning zero means the strings are equal.
     */
    private boolean hasGifts(List<BasketItem> items, List<ProductType> types) {
        for (BasketItem item : items) {
            ProductType type = getProductTypeById(types, item.product().typeId());
            ProductCategory category = getCategoryById(type.categoryId());
            if (category.getFaItemCategory().compareTo(ProductCategory.PHOTO_GIFT.getFaItemCategory()) == 0)
                return true;
        }
        return false;
    }

    /**
     * Linear search over every ProductCategory constant, comparing its context-dependent id;
     * returns null when none matches.
     */
    private ProductCategory getCategoryById(int categoryId) {
        for (ProductCategory category : ProductCategory.values()) {
            if (category.getId(this) == categoryId)
                return category;
        }
        return null;
    }

    /**
     * Returns the first type with the given id, or null when the list has none.
     */
    private ProductType getProductTypeById(List<ProductType> types, int id) {
        for (ProductType t : types) {
            if (t.id() == id) {
                return t;
            }
        }
        return null;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_summary_end;
    }

    @Override
    protected String getScreenTitle() {
        return "";
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }

}
