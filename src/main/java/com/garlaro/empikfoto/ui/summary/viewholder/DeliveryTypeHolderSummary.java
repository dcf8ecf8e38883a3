/*
 * Holds the title, details and required-marker views of the delivery-type row. There is only a
 * listener constructor, so this row is always clickable.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.listener.SummaryViewHolderListener;

public class DeliveryTypeHolderSummary extends BaseSummaryViewHolder {
    @BindView(R.id.summary_delivery_title)
    public TextView mTitle;
    @BindView(R.id.summary_delivery_details)
    public TextView mDetails;
    @BindView(R.id.summary_delivery_point_required)
    public ImageView mRequired;

    public DeliveryTypeHolderSummary(View itemView, SummaryViewHolderListener listener) {
        // The base constructor binds the views and then attaches a click handler that passes the
        // view type to the listener.
        super(itemView, listener);
    }
}
