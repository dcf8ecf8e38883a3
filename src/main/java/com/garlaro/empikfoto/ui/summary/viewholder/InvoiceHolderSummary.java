/*
 * Holds the invoice row's title, a required-marker and a message field. The message field is bound
 * to the summary_invoice_company_name view, so the text written to mMessage lands there.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.listener.SummaryViewHolderListener;

public class InvoiceHolderSummary extends BaseSummaryViewHolder {
    @BindView(R.id.summary_invoice_title)
    public TextView mTitle;
    @BindView(R.id.summary_invoice_company_name)
    public TextView mMessage;
    @BindView(R.id.summary_invoice_point_required)
    public ImageView mRequired;

    /**
     * Taps reach the listener as this holder's view type.
     */
    public InvoiceHolderSummary(View itemView, SummaryViewHolderListener listener) {
        super(itemView, listener);
    }

    /**
     * No listener is stored and no click handler is set.
     */
    public InvoiceHolderSummary(View itemView) {
        super(itemView);
    }
}
