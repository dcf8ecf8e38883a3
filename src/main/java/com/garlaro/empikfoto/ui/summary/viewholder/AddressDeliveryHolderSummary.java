/*
 * Holds the title, message and required-marker views of the delivery-address row in the summary
 * list. The base constructor fills these fields from itemView through ButterKnife.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.listener.SummaryViewHolderListener;

public class AddressDeliveryHolderSummary extends BaseSummaryViewHolder {
    @BindView(R.id.summary_delivery_address_title)
    public TextView mTitle;
    @BindView(R.id.summary_delivery_address_message)
    public TextView mMessage;
    @BindView(R.id.summary_delivery_address_required)
    public ImageView mRequired;

    /**
     * This constructor makes the row clickable: each tap sends this holder's view type to the
     * listener.
     */
    public AddressDeliveryHolderSummary(View itemView, SummaryViewHolderListener listener) {
        super(itemView, listener);
    }

    /**
     * A row built this way stores no listener and ignores taps.
     */
    public AddressDeliveryHolderSummary(View itemView) {
        super(itemView);
    }
}
