/*
 * Builds an order summary screen as a RecyclerView list of sections, where each section's layout
 * resource id also serves as its view type. getCurrentItems picks one of five fixed section arrays
 * from the adapter mode (set by the constructor used) and the chosen shipping method.
 * getItemViewType reads that array, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder sends each holder to a bind method that reads the shared order fields. The
 * update methods replace one field and rebind everything, while holders given this adapter report
 * taps through notifyAboutClick to SummaryDataListener.
 */
package com.garlaro.empikfoto.ui.summary.collect_poland;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.DiscountProduct;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.model.PaymentOptions;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.ShippingMethodType;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.ui.base.BaseOrderAdapter;
import com.garlaro.empikfoto.ui.summary.delivery_type.DeliveryTypeAdapter;
import com.garlaro.empikfoto.ui.summary.listener.SummaryDataListener;
import com.garlaro.empikfoto.ui.summary.listener.SummaryViewHolderListener;
import com.garlaro.empikfoto.ui.summary.model.ClientData;
import com.garlaro.empikfoto.ui.summary.viewholder.AddressDeliveryHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.ClientHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.CollectPointHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.DeliveryTypeHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.DetailsHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.InvoiceHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.SummaryDescriptionHolder;
import com.garlaro.empikfoto.ui.summary.viewholder.SummaryPaymentHolder;
import com.garlaro.empikfoto.ui.summary.viewholder.SummaryUokikHolder;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

import java.math.BigDecimal;
import java.util.List;

public class SummaryAdapter extends BaseOrderAdapter implements SummaryViewHolderListener {

    /**
     * Package-visible alias for the delivery type section's view type.
     */
    static final int ITEM_DELIVERY_TYPE = R.layout.item_summary_delivery_type;
    /**
     * Point-mode sections used while mDiscountRequest is null: no summary, payment, client or
     * address sections, since those need prices or a chosen shipping method.
     */
    private static int[] POLAND_ITEMS = {R.layout.item_summary_details, R.layout.item_summary_delivery_type,
            R.layout.item_summary_invoice, R.layout.item_summary_uokik};
    /**
     * Point-mode sections when the shipping method is PickupPoint: the collect point and client
     * sections replace the delivery address.
     */
    private static int[] POLAND_ITEMS_EMPIK = {R.layout.item_summary_details, R.layout.item_summary_delivery_type, R.layout.item_summary_collect_point,
            R.layout.item_summary_client, R.layout.item_summary_payment, R.layout.item_summary_invoice, R.layout.item_summary, R.layout.item_summary_uokik};
    /**
     * Point-mode sections when the shipping method is DeliveryAddress: a delivery address section
     * instead of collect point and client.
     */
    private static int[] POLAND_ITEMS_HOME = {R.layout.item_summary_details, R.layout.item_summary_delivery_type, R.layout.item_summary_delivery_address,
            R.layout.item_summary_payment, R.layout.item_summary_invoice, R.layout.item_summary, R.layout.item_summary_uokik};
    /**
     * Point-mode sections for any other shipping type, such as DeliveryPoint; same order as the
     * pickup list, but onBindCollect then shows the Polish Post point.
     */
    private static int[] POLAND_ITEMS_POINT = {R.layout.item_summary_details, R.layout.item_summary_delivery_type, R.layout.item_summary_collect_point,
            R.layout.item_summary_client, R.layout.item_summary_payment, R.layout.item_summary_invoice, R.layout.item_summary, R.layout.item_summary_uokik};
    /**
     * Sections for the home-delivery constructor; the delivery type section is absent, so no
     * shipping choice is shown here.
     */
    private static int[] HOME_ITEMS = {R.layout.item_summary_details, R.layout.item_summary_delivery_address, R.layout.item_summary_payment,
            R.layout.item_summary_invoice, R.layout.item_summary, R.layout.item_summary_uokik};

    /**
     * Zero amount used as the shown price for collecting at a point and as the default small order
     * fee.
     */
    private static final BigDecimal FREE = new BigDecimal(0);
    private InvoiceData mInvoice;
    private Address mAddress;
    private List<BasketItem> mBasketItems;
    private ShippingMethod mShippingMethod;
    private ClientData mClientData;
    private Context mContext;
    /**
     * True only when built with the package-private constructor; it decides the section list and
     * the summary and payment branches.
     */
    private boolean mIsPointAdapter;
    private EmpikCollectionPointData mCollectionPointData;
    /**
     * Set only by the public constructor, so it stays false in point mode. It decides which
     * SummaryPaymentHolder constructor is used and whether the required icon appears.
     */
    private boolean mIsPaymentOptionsRequired;
    private boolean mInvoiceRequired;
    private PaymentOptions mPaymentOptions;
    /**
     * Source of every price shown: list total, final total, discount, shipping entries, small
     * order cost and per-product prices. In point mode a null value selects POLAND_ITEMS.
     */
    private DiscountRequest mDiscountRequest;
    private SummaryDataListener mListener;
    private PolishPostCollectionPointData mPolishPostCollectionPointData;
    /**
     * Passed to setDeliveryAddress. It is set only by the public constructor and by
     * updateDeliveryAddress.
     */
    private String mCurrentCountry;
    private String mFirebaseEventScreen;

    /**
     * Point-mode constructor. Payment options and country stay null, and mIsPaymentOptionsRequired
     * stays false. When pDiscountRequest is non-null, pShippingMethod must be non-null, because
     * getCurrentItems and onBindSummary call shippingMethodType() on it without a check.
     */
    SummaryAdapter(Context pContext, List<BasketItem> pBasketItems, ClientData pClientData, InvoiceData pInvoice,
                   EmpikCollectionPointData pCollectionPointData, PolishPostCollectionPointData pPollishPostCollectionPointData,
                   SummaryDataListener pListener, boolean pIsInvoiceRequired, DiscountRequest pDiscountRequest,
                   String pFirebaseEventScren, ShippingMethod pShippingMethod, Address pAddress) {
        mContext = pContext;
        mBasketItems = pBasketItems;
        mClientData = pClientData;
        mCollectionPointData = pCollectionPointData;
        mPolishPostCollectionPointData = pPollishPostCollectionPointData;
        mListener = pListener;
        mIsPointAdapter = true;
        mInvoice = pInvoice;
        mInvoiceRequired = pIsInvoiceRequired;
        mDiscountRequest = pDiscountRequest;
        mFirebaseEventScreen = pFirebaseEventScren;
        mShippingMethod = pShippingMethod;
        this.mAddress = pAddress;
    }

    /**
     * Home-delivery constructor. Client data and both collection points stay null, and the section
     * list is always HOME_ITEMS.
     */
    public SummaryAdapter(Context pContext, List<BasketItem> pBasketItems,
                          InvoiceData pInvoice, Address pAddress, SummaryDataListener pListener, DiscountRequest pDiscountRequest,
                          String pFirebaseEventScreen, boolean pIsInvoiceRequired, boolean pIsPaymentOptionsRequired,
                          PaymentOptions pPaymentOptions, String pCurrentCountry, ShippingMethod pShippingMethod) {
        mContext = pContext;
        mBasketItems = pBasketItems;
        mListener = pListener;
        mAddress = pAddress;
        mIsPointAdapter = false;
        mInvoice = pInvoice;
        mDiscountRequest = pDiscountRequest;
        mFirebaseEventScreen = pFirebaseEventScreen;
        mInvoiceRequired = pIsInvoiceRequired;
        mIsPaymentOptionsRequired = pIsPaymentOptionsRequired;
        mPaymentOptions = pPaymentOptions;
        mCurrentCountry = pCurrentCountry;
        mShippingMethod = pShippingMethod;
    }

    /**
     * Each view type is a layout id; the holder is built on the view returned by getViewType for
     * that id. A type not listed here yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
        RecyclerView.ViewHolder lViewHolder = null;
        switch (pViewType) {
            case R.layout.item_summary:
                lViewHolder = new SummaryDescriptionHolder(getViewType(pParent, R.layout.item_summary));
                break;
            case R.layout.item_summary_client:
                lViewHolder = new ClientHolderSummary(getViewType(pParent, R.layout.item_summary_client), this);
                break;
            case R.layout.item_summary_collect_point:
                lViewHolder = new CollectPointHolderSummary(getViewType(pParent, R.layout.item_summary_collect_point), this);
                break;
            case R.layout.item_summary_delivery_address:
                lViewHolder = new AddressDeliveryHolderSummary(getViewType(pParent, R.layout.item_summary_delivery_address), this);
                break;
            case R.layout.item_summary_delivery_type:
                lViewHolder = new DeliveryTypeHolderSummary(getViewType(pParent, R.layout.item_summary_delivery_type), this);
                break;
            case R.layout.item_summary_details:
                lViewHolder = new DetailsHolderSummary(getViewType(pParent, R.layout.item_summary_details));
                break;
            case R.layout.item_summary_invoice:
                lViewHolder = new InvoiceHolderSummary(getViewType(pParent, R.layout.item_summary_invoice), this);
                break;
            case R.layout.item_summary_payment:
                // The payment holder gets this adapter as its listener only when payment options
                // are required; otherwise it is built without one.
                lViewHolder = mIsPaymentOptionsRequired ?
                        new SummaryPaymentHolder(getViewType(pParent, R.layout.item_summary_payment), this) :
                        new SummaryPaymentHolder(getViewType(pParent, R.layout.item_summary_payment));
                break;
            case R.layout.item_summary_uokik:
                lViewHolder = new SummaryUokikHolder(getViewType(pParent, R.layout.item_summary_uokik));
        }
        return lViewHolder;
    }

    @Override
    protected String getFirebaseEventName() {
        return mFirebaseEventScreen;
    }

    /**
     * Dispatches on the holder's view type, not its position; each section array lists a layout
     * once, so the type alone identifies the section. item_summary_uokik has no branch, so that
     * holder is left as onCreateViewHolder built it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pViewHolder, int pPos) {
        switch (pViewHolder.getItemViewType()) {
            case R.layout.item_summary:
                onBindSummary(pViewHolder);
                break;
            case R.layout.item_summary_client:
                onBindClient(pViewHolder);
                break;
            case R.layout.item_summary_collect_point:
                onBindCollect(pViewHolder);
                break;
            case R.layout.item_summary_delivery_address:
                onBindDelivery(pViewHolder);
                break;
            case R.layout.item_summary_delivery_type:
                onBindDeliveryType(pViewHolder);
                break;
            case R.layout.item_summary_details:
                onBindDetails(pViewHolder);
                break;
            case R.layout.item_summary_invoice:
                onBindInvoice(pViewHolder);
                break;
            case R.layout.item_summary_payment:
                onBindPayment(pViewHolder);
                break;
        }
    }

    /**
     * Relies on mDiscountRequest being set. In point mode this section is listed only when it is.
     */
    private void onBindSummary(RecyclerView.ViewHolder pViewHolder) {
        BigDecimal lTotalListPrice = mDiscountRequest.total();
        SummaryDescriptionHolder lSummaryHolder = (SummaryDescriptionHolder) pViewHolder;
        setSummaryTitle(lSummaryHolder);
        setSummaryDetailsProductNames(lSummaryHolder.mItemName.getContext(), lSummaryHolder.mItemName, mBasketItems);
        setPrices(lSummaryHolder);
        setDiscount(mDiscountRequest.discount(), lSummaryHolder);
        // Only point mode with PickupPoint shows the small order and free pickup rows; every other
        // case shows the courier row.
        if (mIsPointAdapter){
            if (mShippingMethod.shippingMethodType()== ShippingMethodType.PickupPoint) {
                fillCollectAtPointSection(lSummaryHolder);
            } else {
                fillHomeSection(lSummaryHolder);
            }
        } else {
            fillHomeSection(lSummaryHolder);
        }
        // The undiscounted list total from total() comes first; the final amount from
        // totalAmount() is then written by the base class helper.
        new SpanHelper(lSummaryHolder.mOrderPrice.getContext(), lSummaryHolder.mOrderPrice)
                .add(SpanType.TXT_BROWNISH_GRAY, mContext.getString(R.string.summary_price, lTotalListPrice))
                .setToTextView();
        setSummarySectionTotalPrice(mContext, lSummaryHolder, mDiscountRequest.totalAmount());
        setOnExpandClickListener(lSummaryHolder, pViewHolder);
        lSummaryHolder.mOrderLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Requires at least one entry in mDiscountRequest.shippings(), since both the label and the
     * description are read from get(0).
     */
    private void fillHomeSection(SummaryDescriptionHolder pSummaryHolder) {
        SpanHelper lSpanHelper = new SpanHelper(pSummaryHolder.mCourier.getContext(), pSummaryHolder.mCourier);
        String lCourier = "";
        // A DeliveryPoint shipment is labelled as a pickup point. Otherwise the first shipping
        // entry's name is used, falling back to the generic courier text when the name is null or
        // empty.
        if (mShippingMethod != null && mShippingMethod.shippingMethodType() == ShippingMethodType.DeliveryPoint){
            lCourier = pSummaryHolder.mCourier.getContext().getString(R.string.summary_pickup_point);
        }else {
            lCourier = mDiscountRequest.shippings().get(0).name();
            if (lCourier==null||lCourier.isEmpty())
                lCourier = pSummaryHolder.mCourier.getContext().getString(R.string.summary_courier);
        }
        lSpanHelper.add(SpanType.TXT_BROWNISH_GRAY, lCourier);
        String lDescription = mDiscountRequest.shippings().get(0).description();
        // The description is appended after a non-breaking space in a lighter colour, only when it
        // has text.
        if (lDescription!=null && !lDescription.isEmpty()) {
            lSpanHelper.add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                       .add(SpanType.TXT_WARM_GRAY, lDescription);
        }
        lSpanHelper.setToTextView();
        // Price from getCourierFee, which is zero when no shipping method is set.
        new SpanHelper(pSummaryHolder.mCourierPrice.getContext(), pSummaryHolder.mCourierPrice)
                .add(SpanType.TXT_BROWNISH_GRAY, mContext.getString(R.string.summary_price, getCourierFee()))
                .setToTextView();
        pSummaryHolder.mCourierLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reached only in point mode with PickupPoint.
     */
    private void fillCollectAtPointSection(SummaryDescriptionHolder pSummaryHolder) {
        BigDecimal lSmallOrderFee = mDiscountRequest.smallOrderCost();
        // The row is shown only for a non-null cost that differs from FREE. getSmallOrderFee then
        // returns the same cost, because mIsPointAdapter is true on this path.
        if (lSmallOrderFee != null && !lSmallOrderFee.equals(FREE)) {
            pSummaryHolder.mSmallOrderLayout.setVisibility(View.VISIBLE);
            new SpanHelper(pSummaryHolder.mSmallOrderPrice.getContext(), pSummaryHolder.mSmallOrderPrice)
                    .add(SpanType.TXT_BROWNISH_GRAY, mContext.getString(R.string.summary_price, getSmallOrderFee()))
                    .setToTextView();
        } else {
            pSummaryHolder.mSmallOrderLayout.setVisibility(View.GONE);
        }

        // Collecting at the point is always shown at the FREE price.
        pSummaryHolder.mPickAtPointLayout.setVisibility(View.VISIBLE);
        new SpanHelper(pSummaryHolder.mPickAtPointPrice.getContext(), pSummaryHolder.mPickAtPointPrice)
                .add(SpanType.TXT_BROWNISH_GRAY, mContext.getString(R.string.summary_price, FREE))
                .setToTextView();
    }

    /**
     * compareTo ignores scale, so 0 and 0.00 both count as no discount. A discount of 5.00 is
     * shown negated as -5.00 through summary_price. For zero the layout's visibility is not
     * changed here.
     */
    private void setDiscount(BigDecimal pDiscount, SummaryDescriptionHolder pSummaryHolder) {
        if (pDiscount.compareTo(BigDecimal.ZERO) != 0) {
            pSummaryHolder.mDiscountLayout.setVisibility(View.VISIBLE);
            new SpanHelper(pSummaryHolder.mDiscountPrice.getContext(), pSummaryHolder.mDiscountPrice)
                    .add(SpanType.TXT_BROWNISH_GRAY, mContext.getString(R.string.summary_price, pDiscount.negate()))
                    .setToTextView();
        }
    }

    /**
     * Writes one price line per basket item: unit price times copies. For example, a unit price of
     * 0.50 with 40 copies gives 20.00.
     */
    private void setPrices(SummaryDescriptionHolder pSummaryHolder) {
        SpanHelper lSpanHelper = new SpanHelper(pSummaryHolder.mItemPrice.getContext(), pSummaryHolder.mItemPrice);
        for (BasketItem lItem : mBasketItems) {
            int lPhotosCount = getBasketItemPhotosCount(lItem);
            // Every basket item needs a matching product in mDiscountRequest; a null result from
            // getDiscountProduct is dereferenced in getDiscountProductLowerPrice.
            DiscountProduct lDiscountProduct = getDiscountProduct(lItem);
            BigDecimal lProductPrice = getDiscountProductLowerPrice(lDiscountProduct);
            lSpanHelper.add(SpanType.TXT_BROWNISH_GRAY, mContext.getString(R.string.summary_price, lProductPrice.multiply(BigDecimal.valueOf(lPhotosCount))));
            // Adds a line break between entries but not after the last one, so the lines align
            // with the product names written by setSummaryDetailsProductNames.
            if (!(mBasketItems.indexOf(lItem) == mBasketItems.size() - 1)) {
                lSpanHelper.add(SpanType.TXT_NO_CHANGE, R.string.common_new_line);
            }
        }
        lSpanHelper.setToTextView();
    }

    /**
     * With invoice data, the details are shown with the edit icon. Without it, the details are
     * hidden and the required icon is set only when an invoice is required; otherwise the icon is
     * left unchanged.
     */
    private void onBindInvoice(RecyclerView.ViewHolder pViewHolder) {
        InvoiceHolderSummary lInvoiceSummaryHolder = (InvoiceHolderSummary) pViewHolder;
        setInvoiceDataTitle(lInvoiceSummaryHolder);
        if (mInvoice != null) {
            lInvoiceSummaryHolder.mMessage.setVisibility(View.VISIBLE);
            setInvoiceData(lInvoiceSummaryHolder, mInvoice, mContext);
            lInvoiceSummaryHolder.mRequired.setImageResource(R.drawable.ic_edit_any);
        } else {
            lInvoiceSummaryHolder.mMessage.setVisibility(View.GONE);
            if (mInvoiceRequired)
                lInvoiceSummaryHolder.mRequired.setImageResource(R.drawable.ic_required);
        }
    }

    /**
     * The title is always set. The details and edit icon appear only once a shipping method is
     * chosen, with its name from DeliveryTypeAdapter.getShippingName.
     */
    private void onBindDeliveryType(RecyclerView.ViewHolder pViewHolder) {
        DeliveryTypeHolderSummary lDeliveryTypeHolder = (DeliveryTypeHolderSummary) pViewHolder;
        new SpanHelper(lDeliveryTypeHolder.mTitle.getContext(), lDeliveryTypeHolder.mTitle)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.summary_delivery_type_title)
                .setToTextView();
        if (mShippingMethod!=null){
            lDeliveryTypeHolder.mDetails.setVisibility(View.VISIBLE);
            new SpanHelper(mContext, lDeliveryTypeHolder.mDetails).add(SpanType.TXT_BROWNISH_GRAY,
                    DeliveryTypeAdapter.getShippingName(mContext.getResources(), mShippingMethod))
                    .setToTextView();
            lDeliveryTypeHolder.mRequired.setImageResource(R.drawable.ic_edit_any);
        } else {
            lDeliveryTypeHolder.mDetails.setVisibility(View.GONE);
            lDeliveryTypeHolder.mRequired.setImageResource(R.drawable.ic_required);
        }
    }

    /**
     * Point mode: PickupPoint shows cash on delivery, and any other type falls back to
     * bindPaymentCard. Home mode: a chosen option shows the card or transfer label with the edit
     * icon, and no choice falls back to bindPaymentCard.
     */
    private void onBindPayment(RecyclerView.ViewHolder pViewHolder) {
        SummaryPaymentHolder lPaymentHolder = (SummaryPaymentHolder) pViewHolder;
        setPaymentTitle(lPaymentHolder);
        if (mIsPointAdapter) {
            // mShippingMethod must be non-null here; payment sections are listed in point mode
            // only when it is used by getCurrentItems.
            if (mShippingMethod.shippingMethodType()==ShippingMethodType.PickupPoint) {
                setPaymentData(lPaymentHolder, R.string.summary_cash_on_delivery, mContext);
            } else {
                bindPaymentCard(lPaymentHolder);
            }
        } else {
            if (mPaymentOptions != null) {
                if (mPaymentOptions == PaymentOptions.CREDIT_CARD)
                    setPaymentData(lPaymentHolder, R.string.payment_options_credit_card, mContext);
                else
                    setPaymentData(lPaymentHolder, R.string.payment_options_transfer, mContext);

                lPaymentHolder.mRequired.setImageResource(R.drawable.ic_edit_any);
                lPaymentHolder.mRequired.setVisibility(View.VISIBLE);

            } else {
                bindPaymentCard(lPaymentHolder);
            }
        }
    }

    /**
     * Default transfer label for when no option is chosen. The required icon is set only when
     * payment options are required, which in point mode is never.
     */
    private void bindPaymentCard(SummaryPaymentHolder pPaymentHolder){
        setPaymentData(pPaymentHolder, R.string.summary_cash_on_transfer, mContext);
        if (mIsPaymentOptionsRequired) {
            pPaymentHolder.mRequired.setImageResource(R.drawable.ic_required);
            pPaymentHolder.mRequired.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empik point data is used for PickupPoint and Polish Post data for DeliveryPoint. Any other
     * case, or missing data, hides the details and marks the section required.
     */
    private void onBindCollect(RecyclerView.ViewHolder pViewHolder) {
        CollectPointHolderSummary lCollectPointHolder = (CollectPointHolderSummary) pViewHolder;
        setCollectionPointTitle(lCollectPointHolder);
        if (mShippingMethod != null
                && mShippingMethod.shippingMethodType() == ShippingMethodType.PickupPoint
                && mCollectionPointData != null) {
            setCollectionPoint(lCollectPointHolder, mCollectionPointData.name(), mCollectionPointData.street(),
                    mCollectionPointData.postalCode(), mCollectionPointData.city());
            lCollectPointHolder.mMessage.setVisibility(View.VISIBLE);
            lCollectPointHolder.mRequired.setImageResource(R.drawable.ic_edit_any);
        } else if (mShippingMethod != null
                && mShippingMethod.shippingMethodType() == ShippingMethodType.DeliveryPoint
                && mPolishPostCollectionPointData != null) {
            setCollectionPoint(lCollectPointHolder, mPolishPostCollectionPointData.name(), mPolishPostCollectionPointData.street(),
                    mPolishPostCollectionPointData.postalCode(), mPolishPostCollectionPointData.city());
            lCollectPointHolder.mMessage.setVisibility(View.VISIBLE);
            lCollectPointHolder.mRequired.setImageResource(R.drawable.ic_edit_any);
        } else {
            lCollectPointHolder.mRequired.setImageResource(R.drawable.ic_required);
            lCollectPointHolder.mMessage.setVisibility(View.GONE);
        }
    }

    /**
     * The address is shown with the current country and the edit icon when set; otherwise the
     * section is marked required and its details are hidden.
     */
    private void onBindDelivery(RecyclerView.ViewHolder pViewHolder) {
        AddressDeliveryHolderSummary lAddressDeliveryHolder = (AddressDeliveryHolderSummary) pViewHolder;
        setDeliveryAddressTitle(lAddressDeliveryHolder);
        if (mAddress != null) {
            setDeliveryAddress(lAddressDeliveryHolder, mAddress, mContext, mCurrentCountry);
            lAddressDeliveryHolder.mRequired.setImageResource(R.drawable.ic_edit_any);
            lAddressDeliveryHolder.mMessage.setVisibility(View.VISIBLE);
        } else {
            lAddressDeliveryHolder.mRequired.setImageResource(R.drawable.ic_required);
            lAddressDeliveryHolder.mMessage.setVisibility(View.GONE);
        }
    }


    /**
     * Name, surname and phone are shown when client data exists. Client data is only ever set in
     * point mode, by its constructor or updateClientData.
     */
    private void onBindClient(RecyclerView.ViewHolder pViewHolder) {
        ClientHolderSummary lCLientHolder = (ClientHolderSummary) pViewHolder;
        setClientDataTitle(lCLientHolder);
        if (mClientData != null) {
            setClientData(lCLientHolder, mClientData.name(), mClientData.surname(), mClientData.phone());
            lCLientHolder.mMessage.setVisibility(View.VISIBLE);
            lCLientHolder.mRequired.setImageResource(R.drawable.ic_edit_any);
        } else {
            lCLientHolder.mMessage.setVisibility(View.GONE);
            lCLientHolder.mRequired.setImageResource(R.drawable.ic_required);
        }
    }

    /**
     * Reuses the same product name list that the summary section shows.
     */
    private void onBindDetails(RecyclerView.ViewHolder pViewHolder) {
        DetailsHolderSummary lDetailsHolder = (DetailsHolderSummary) pViewHolder;
        setDetailsTitle(lDetailsHolder);
        setSummaryDetailsProductNames(lDetailsHolder.mMessage.getContext(), lDetailsHolder.mMessage, mBasketItems);
    }

    /**
     * Zero when no shipping method is chosen or for PickupPoint; otherwise the price of the first
     * shipping entry, which must exist.
     */
    public BigDecimal getCourierFee() {
        if (mShippingMethod == null || mShippingMethod.shippingMethodType() == ShippingMethodType.PickupPoint) {
            return BigDecimal.ZERO;
        } else {
            return mDiscountRequest.shippings().get(0).price();
        }
    }

    /**
     * Returns FREE outside point mode or when the small order cost is null; otherwise that cost.
     */
    private BigDecimal getSmallOrderFee() {
        BigDecimal lFee = FREE;
        if (mIsPointAdapter) {
            BigDecimal lSmallOrderCost = mDiscountRequest.smallOrderCost();
            if (lSmallOrderCost != null) {
                lFee = lSmallOrderCost;
            }
        }
        return lFee;
    }

    /**
     * Recomputed from getCurrentItems on every call, so the count and the view types always come
     * from the same array.
     */
    @Override
    public int getItemCount() {
        return getCurrentItems().length;
    }

    /**
     * pPosition must be below getItemCount(); the returned layout id is the view type.
     */
    @Override
    public int getItemViewType(int pPosition) {
        return getCurrentItems()[pPosition];
    }

    // Sections shown depend on the adapter mode and the chosen shipping method
    private int[] getCurrentItems(){
        // In point mode, PickupPoint selects the Empik list, DeliveryAddress the home list, and
        // any other type the point list. mShippingMethod must be non-null once mDiscountRequest is
        // set.
        if (mIsPointAdapter) {
            if (mDiscountRequest == null) {
                return POLAND_ITEMS;
            }
            if (mShippingMethod.shippingMethodType()==ShippingMethodType.PickupPoint) {
                return POLAND_ITEMS_EMPIK;
            } else {
                if (mShippingMethod.shippingMethodType() == ShippingMethodType.DeliveryAddress) {
                    return POLAND_ITEMS_HOME;
                } else {
                    return POLAND_ITEMS_POINT;
                }
            }
        } else {
            return HOME_ITEMS;
        }
    }

    /**
     * Passes the tapped section's view type, its layout id, to the listener so it can open the
     * matching section.
     */
    @Override
    public void notifyAboutClick(Integer pViewType) {
        mListener.goToAnotherSection(pViewType);
    }

    /**
     * Keeps only one collection point by clearing the Polish Post one. A full rebind refreshes the
     * collect point and every other section.
     */
    void updateCollectionPoint(EmpikCollectionPointData pCollectionPointData) {
        mCollectionPointData = pCollectionPointData;
        mPolishPostCollectionPointData = null;
        notifyDataSetChanged();
    }

    /**
     * Mirror of updateCollectionPoint: storing a Polish Post point clears the Empik point.
     */
    void updatePolishCollectionPoint(PolishPostCollectionPointData pCollectionPointData) {
        mPolishPostCollectionPointData = pCollectionPointData;
        mCollectionPointData = null;
        notifyDataSetChanged();
    }


    /**
     * Matches the basket product's int id against each discount product's id converted with
     * intValue, returning the first match. It returns null when nothing matches or
     * mDiscountRequest is null.
     */
    private DiscountProduct getDiscountProduct(BasketItem pBasketItem) {
        if (mDiscountRequest != null) {
            List<DiscountProduct> lDiscountProductList = mDiscountRequest.products();
            for (DiscountProduct lDiscountProduct : lDiscountProductList) {
                if (pBasketItem.product().id() == lDiscountProduct.id().intValue()) {
                    return lDiscountProduct;
                }
            }
        }
        return null;
    }

    /**
     * Uses the discounted price whenever it is non-null, without comparing it to the regular
     * price. For example, regular 0.60 with discounted 0.50 gives 0.50, and regular 0.60 with no
     * discount gives 0.60.
     */
    private BigDecimal getDiscountProductLowerPrice(DiscountProduct pDiscountProduct) {
        BigDecimal lRegularPrice = pDiscountProduct.regularPrice();
        BigDecimal lDiscountPrice = pDiscountProduct.discountedPrice();

        return lDiscountPrice != null ? lDiscountPrice : lRegularPrice;
    }

    /**
     * For items the listener treats as prints, copies are summed over photos: photos with counts 2
     * and 3 give 5. Other items use the basket item's own count.
     */
    private int getBasketItemPhotosCount(BasketItem pBasketItem) {
        int lTotalCount = 0;
        if (mListener.isItemPrint(pBasketItem.product())) {
            for (Photo lPhoto : pBasketItem.photos()) {
                lTotalCount += lPhoto.count();
            }
        } else {
            lTotalCount = pBasketItem.count();
        }

        return lTotalCount;
    }

    /**
     * Stores the address and country together, since setDeliveryAddress reads both, then rebinds
     * all sections.
     */
    public void updateDeliveryAddress(Address pAddress, String pCurrentCountry) {
        mAddress = pAddress;
        mCurrentCountry = pCurrentCountry;
        notifyDataSetChanged();
    }

    /**
     * A null invoice returns the invoice section to its empty state on the rebind.
     */
    public void updateInvoice(InvoiceData pInvoice) {
        mInvoice = pInvoice;
        notifyDataSetChanged();
    }

    /**
     * Replaces the client data and rebinds so the client section switches between details and
     * required.
     */
    void updateClientData(ClientData pClientData) {
        mClientData = pClientData;
        notifyDataSetChanged();
    }

    private void setDetailsTitle(DetailsHolderSummary pViewHolder) {
        new SpanHelper(pViewHolder.mTitle.getContext(), pViewHolder.mTitle).add(SpanType.TXT_BROWNISH_GRAY_BOLD,
                R.string.summary_details).setToTextView();

    }
}
