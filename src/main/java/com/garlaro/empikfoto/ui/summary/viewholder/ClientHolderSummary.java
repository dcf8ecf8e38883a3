/*
 * Holds the title, required-marker and message views of the client-details row. Binding runs in
 * the base constructor, so the fields are set once either constructor returns.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.listener.SummaryViewHolderListener;

public class ClientHolderSummary extends BaseSummaryViewHolder {
    @BindView(R.id.summary_client_details_title)
    public TextView mTitle;
    @BindView(R.id.summary_client_detail_required)
    public ImageView mRequired;
    @BindView(R.id.summary_client_details_message)
    public TextView mMessage;

    /**
     * Taps on the row reach the listener as this holder's view type.
     */
    public ClientHolderSummary(View itemView, SummaryViewHolderListener listener) {
        super(itemView, listener);
    }

    /**
     * No listener is kept, so the row does not react to taps.
     */
    public ClientHolderSummary(View itemView) {
        super(itemView);
    }
}
