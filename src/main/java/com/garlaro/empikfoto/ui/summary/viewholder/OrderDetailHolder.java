/*
 * Holds the order title and message together with a details title and message, plus a spacer view.
 * The details ids match those bound by DetailsHolderSummary, so the same child ids serve both
 * holders.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;

public class OrderDetailHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.profile_order_detail_title)
    public TextView mOrderTitle;
    @BindView(R.id.profile_order_detail_message)
    public TextView mOrderMessage;
    @BindView(R.id.summary_details_title)
    public TextView mDetailsTitle;
    @BindView(R.id.summary_details_message)
    public TextView mDetailsMessage;
    /**
     * Typed as plain View, so any view class with this id is accepted.
     */
    @BindView(R.id.space)
    public View mSpace;

    public OrderDetailHolder(View itemView) {
        super(itemView);
        // All five fields are null until this call returns, and it has no listener or click
        // handling.
        ButterKnife.bind(this, itemView);
    }
}
