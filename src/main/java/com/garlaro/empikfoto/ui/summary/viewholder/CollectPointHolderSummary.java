/*
 * Holds the title, message and required-marker views of the collect-point row in the summary. The
 * base constructor binds them, and only the listener constructor makes the row respond to taps.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.listener.SummaryViewHolderListener;

public class CollectPointHolderSummary extends BaseSummaryViewHolder {
    @BindView(R.id.summary_collect_point_title)
    public TextView mTitle;
    @BindView(R.id.summary_collect_point_message)
    public TextView mMessage;
    @BindView(R.id.summary_collect_point_required)
    public ImageView mRequired;

    /**
     * Each tap is forwarded to the listener as this holder's view type.
     */
    public CollectPointHolderSummary(View itemView, SummaryViewHolderListener listener) {
        super(itemView, listener);
    }

    /**
     * No click handler is installed for rows built this way.
     */
    public CollectPointHolderSummary(View itemView) {
        super(itemView);
    }
}
