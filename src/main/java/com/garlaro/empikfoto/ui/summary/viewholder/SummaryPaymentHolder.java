/*
 * Holds the title, message and required-marker views of a summary payment row on top of
 * BaseSummaryViewHolder, with two constructors that differ only in whether a
 * SummaryViewHolderListener is passed to the base class.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.listener.SummaryViewHolderListener;

public class SummaryPaymentHolder extends BaseSummaryViewHolder {

    /**
     * These fields are assigned by SummaryPaymentHolder_ViewBinding and stay null until a
     * ButterKnife bind runs on this holder.
     */
    @BindView(R.id.summary_payment_title)
    public TextView mTitle;
    @BindView(R.id.summary_payment_message)
    public TextView mMessage;
    @BindView(R.id.summary_collect_point_required)
    public ImageView mRequired;

    public SummaryPaymentHolder(View itemView, SummaryViewHolderListener summaryViewHolderListener) {
        super(itemView, summaryViewHolderListener);
    }

    public SummaryPaymentHolder(View view) {
        super(view);
    }
}
