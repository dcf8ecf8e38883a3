/*
 * Fills a RecyclerView with the details of one placed order: one row per suborder first, then
 * fixed sections for the delivery address or client data and collection point, payment, an
 * optional invoice and a total summary. getItemCount and getProperItemViewType follow the same
 * layout rule, which depends on whether the shipping has a collection point and whether the order
 * has an invoice, so both must change together or rows go missing or get the wrong type. Each view
 * type is a layout resource id. onCreateViewHolder inflates that id directly, and onBindViewHolder
 * fills the matching holder from mOrder using helpers inherited from BaseOrderAdapter.
 */
package com.garlaro.empikfoto.ui.profile.orders.details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.base.BaseOrderAdapter;
import com.garlaro.empikfoto.ui.profile.orders.models.OrderSingle;
import com.garlaro.empikfoto.ui.profile.orders.models.Suborder;
import com.garlaro.empikfoto.ui.summary.viewholder.AddressDeliveryHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.ClientHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.CollectPointHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.InvoiceHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.OrderDetailHolder;
import com.garlaro.empikfoto.ui.summary.viewholder.SummaryDescriptionHolder;
import com.garlaro.empikfoto.ui.summary.viewholder.SummaryPaymentHolder;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

public class OrderDetailsAdapter extends BaseOrderAdapter {

    /**
     * The order being shown; every bind reads from it. It is never replaced after construction, so
     * a changed order needs a new adapter, which is what the fragment's setUpAdapter builds.
     */
    private OrderSingle mOrder;
    /**
     * Used to resolve string resources and passed to the address, payment, invoice and price
     * helpers; the span-based rows use each TextView's own context instead.
     */
    private Context mContext;

    /**
     * Package-private, so it is built by the fragment in this package. The date is stored in
     * mRealisationDate, a field inherited from BaseOrderAdapter rather than declared here.
     */
    OrderDetailsAdapter(Context context, OrderSingle order, String date) {
        mContext = context;
        mOrder = order;
        mRealisationDate = date;
    }

    /**
     * Because view types are layout ids, each case inflates the same id it matched and wraps the
     * view in that section's holder; an id not listed yields a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {

            case R.layout.item_summary_delivery_address: {
                View view = getViewType(parent, R.layout.item_summary_delivery_address);
                viewHolder = new AddressDeliveryHolderSummary(view);
                break;
            }

            case R.layout.item_summary_collect_point: {
                View view = getViewType(parent, R.layout.item_summary_collect_point);
                viewHolder = new CollectPointHolderSummary(view);
                break;
            }

            case R.layout.item_summary_client: {
                View view = getViewType(parent, R.layout.item_summary_client);
                viewHolder = new ClientHolderSummary(view);
                break;
            }

            case R.layout.item_summary_payment: {
                View view = getViewType(parent, R.layout.item_summary_payment);
                viewHolder = new SummaryPaymentHolder(view);
                break;
            }

            case R.layout.item_summary_invoice: {
                View view = getViewType(parent, R.layout.item_summary_invoice);
                viewHolder = new InvoiceHolderSummary(view);
                break;
            }

            case R.layout.item_summary: {
                View view = getViewType(parent, R.layout.item_summary);
                viewHolder = new SummaryDescriptionHolder(view);
                break;
            }

            case R.layout.item_order_detail: {
                View view = getViewType(parent, R.layout.item_order_detail);
                viewHolder = new OrderDetailHolder(view);
                break;
            }

            default:
                viewHolder = null;
        }

        return viewHolder;
    }

    /**
     * Dispatches on the holder's view type, so each cast matches the holder that
     * onCreateViewHolder built for that layout. Section rows read only order fields; only the
     * suborder rows use position, as an index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case R.layout.item_summary_delivery_address: {
                AddressDeliveryHolderSummary addressHolder = (AddressDeliveryHolderSummary) holder;

                setDeliveryAddressTitle(addressHolder);

                // This row is produced only in the layout without a collection point, so the plain
                // shipping address is what gets shown.
                setDeliveryAddress(addressHolder, mOrder.shipping().address(), mContext, null);

                // Placed-order details are only displayed here, so the section body is shown and
                // the required-field marker is hidden.
                addressHolder.mMessage.setVisibility(View.VISIBLE);
                addressHolder.mRequired.setVisibility(View.GONE);
                break;
            }

            case R.layout.item_summary_collect_point: {
                CollectPointHolderSummary collectionHolder = (CollectPointHolderSummary) holder;
                setCollectionPointTitle(collectionHolder);

                // collectionPoint() is dereferenced without a check; this holds because
                // getProperItemViewType returns this layout only when the collection point is set.
                setCollectionPoint(collectionHolder,
                        mOrder.shipping().collectionPoint().name(),
                        mOrder.shipping().collectionPoint().address(),
                        mOrder.shipping().collectionPoint().postalCode(),
                        mOrder.shipping().collectionPoint().city());

                collectionHolder.mMessage.setVisibility(View.VISIBLE);
                collectionHolder.mRequired.setVisibility(View.GONE);

                break;
            }

            case R.layout.item_summary_client: {
                ClientHolderSummary clientHolder = (ClientHolderSummary) holder;

                setClientDataTitle(clientHolder);

                // The client row exists only in the collection-point layout, and clientData() is
                // read here without a null check.
                setClientData(clientHolder,
                        mOrder.shipping().clientData().name(),
                        mOrder.shipping().clientData().surname(),
                        mOrder.shipping().clientData().phoneNumber());

                clientHolder.mMessage.setVisibility(View.VISIBLE);
                clientHolder.mRequired.setVisibility(View.GONE);
                break;
            }

            case R.layout.item_summary_payment: {
                SummaryPaymentHolder paymentHolder = (SummaryPaymentHolder) holder;

                setPaymentTitle(paymentHolder);
                setPaymentData(paymentHolder, mOrder.payment().type(), mContext);

                paymentHolder.mMessage.setVisibility(View.VISIBLE);
                break;
            }

            case R.layout.item_summary_invoice: {
                InvoiceHolderSummary invoiceHolder = (InvoiceHolderSummary) holder;

                setInvoiceDataTitle(invoiceHolder);

                if (mOrder.invoice() != null) {
                    setInvoiceData(invoiceHolder, mOrder.invoice(), mContext);

                    invoiceHolder.mMessage.setVisibility(View.VISIBLE);
                } else {
                    invoiceHolder.mMessage.setVisibility(View.GONE);
                }

                invoiceHolder.mRequired.setVisibility(View.GONE);
                break;
            }

            case R.layout.item_summary: {
                SummaryDescriptionHolder summaryHolder = (SummaryDescriptionHolder) holder;
                setSummaryTitle(summaryHolder);

                StringBuilder stringBuilder = new StringBuilder("");

                // Joins every product name of every suborder and appends the new-line string after
                // each name except the very last one. Example: suborders [[A, B], [C]] give A+sep
                // at i=0,j=0, then B+sep at i=0,j=1 because i is not last, then C alone at
                // i=1,j=0.
                for (int i = 0; i < mOrder.suborders().size(); i++) {
                    for (int j = 0; j < mOrder.suborders().get(i).products().size(); j++) {
                        stringBuilder.append(mOrder.suborders().get(i).products().get(j).name());
                        if (i != mOrder.suborders().size() - 1
                                || j != mOrder.suborders().get(i).products().size() - 1) {
                            stringBuilder.append(mContext.getString(R.string.common_new_line));
                        }
                    }
                }

                // The joined names are set as a single brownish-gray span on the item name view.
                SpanHelper spanHelper = new SpanHelper(summaryHolder.mItemName.getContext(), summaryHolder.mItemName);
                spanHelper
                        .add(SpanType.TXT_BROWNISH_GRAY, stringBuilder.toString())
                        .setToTextView();

                setSummarySectionTotalPrice(mContext, summaryHolder, mOrder.total());

                // The inherited helper receives both the typed summary holder and the raw holder
                // to wire the expand toggle.
                setOnExpandClickListener(summaryHolder, holder);
                break;
            }

            case R.layout.item_order_detail: {
                OrderDetailHolder orderHolder = (OrderDetailHolder) holder;

                // Suborder rows occupy positions 0 to suborders().size() - 1, so position is used
                // directly as the suborder index.
                final Suborder suborder = mOrder.suborders().get(position);

                SpanHelper spanHelper = new SpanHelper(orderHolder.mOrderTitle.getContext(), orderHolder.mOrderTitle);
                spanHelper
                        .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.profile_order_detail_title_caps)
                        .setToTextView();

                SpanHelper spanHelper2 = new SpanHelper(orderHolder.mOrderMessage.getContext(), orderHolder.mOrderMessage);
                // Builds "number (status)": the number in gray, a non-breaking space so the number
                // and bracket stay together, then the status name in orange inside brackets.
                spanHelper2
                        .add(SpanType.TXT_BROWNISH_GRAY, suborder.number())
                        .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                        .add(SpanType.TXT_NO_CHANGE, "(")
                        .add(SpanType.TXT_ORANGE, suborder.status().name())
                        .add(SpanType.TXT_BROWNISH_GRAY, ")")
                        .setToTextView();

                orderHolder.mOrderMessage.setVisibility(View.VISIBLE);

                SpanHelper spanHelper3 = new SpanHelper(orderHolder.mDetailsTitle.getContext(), orderHolder.mDetailsTitle);
                spanHelper3
                        .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.summary_details)
                        .setToTextView();

                setSummaryDetailsProductNames(orderHolder.mDetailsMessage.getContext() , orderHolder.mDetailsMessage, suborder);
                orderHolder.mDetailsMessage.setVisibility(View.VISIBLE);

                // Only the first suborder row, at the top of the list, shows the spacer; all other
                // rows hide it.
                if (position == 0) {
                    orderHolder.mSpace.setVisibility(View.VISIBLE);
                } else {
                    orderHolder.mSpace.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Four base sections: the address or client row, payment, invoice and summary. A
        // collection point adds one row because it brings both client and collect-point rows, and
        // a missing invoice removes one. Example: 2 suborders, a collection point and no invoice
        // give 4 + 1 - 1 + 2 = 6.
        int size = 4;

        if (mOrder.shipping().collectionPoint() != null) {
            size++;
        }

        if (mOrder.invoice() == null) {
            size--;
        }

        return size + getOrderSize();
    }

    /**
     * Count of suborder rows, which is also the offset of the first section row.
     */
    private int getOrderSize() {
        return mOrder.suborders().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id is also what onCreateViewHolder inflates for this position.
        return getProperItemViewType(position);
    }

    // Suborders come first, followed by the shipping, payment, optional invoice and summary sections
    private int getProperItemViewType(int position) {
        // Without a collection point, the sections after the suborders are address, payment,
        // invoice and summary. With no invoice, offset + 2 fails the invoice test and falls to the
        // summary test, which accepts both +2 and +3 for that reason. Example: 3 suborders and no
        // invoice give address at 3, payment at 4 and summary at 5.
        if (mOrder.shipping().collectionPoint() == null) {
            if (position < getOrderSize()) {
                return R.layout.item_order_detail;
            } else {
                if (position == getOrderSize()) {
                    return R.layout.item_summary_delivery_address;
                } else if (position == getOrderSize() + 1) {
                    return R.layout.item_summary_payment;
                } else if (position == getOrderSize() + 2 && mOrder.invoice() != null) {
                    return R.layout.item_summary_invoice;
                } else if (position == getOrderSize() + 2 || position == getOrderSize() + 3) {
                    return R.layout.item_summary;
                }
            }
        } else {
            // With a collection point, the client and collect-point rows take the two places after
            // the suborders. That moves payment to +2 and the invoice or summary to +3 or +4.
            if (position < getOrderSize()) {
                return R.layout.item_order_detail;
            } else {
                if (position == getOrderSize()) {
                    return R.layout.item_summary_client;
                } else if (position == getOrderSize() + 1) {
                    return R.layout.item_summary_collect_point;
                } else if (position == getOrderSize() + 2) {
                    return R.layout.item_summary_payment;
                } else if (position == getOrderSize() + 3 && mOrder.invoice() != null) {
                    return R.layout.item_summary_invoice;
                } else if (position == getOrderSize() + 3 || position == getOrderSize() + 4) {
                    return R.layout.item_summary;
                }
            }
        }

        // Reached only for a position outside the rows counted by getItemCount; no layout case in
        // onCreateViewHolder matches 0.
        return 0;
    }
}
