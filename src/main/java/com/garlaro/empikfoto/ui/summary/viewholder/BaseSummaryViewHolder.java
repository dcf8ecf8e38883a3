/*
 * Base class for clickable summary rows. Both constructors bind the subclass's @BindView fields
 * from itemView. Only the constructor that takes a listener stores it and installs a click handler
 * on the whole row.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garlaro.empikfoto.ui.summary.listener.SummaryViewHolderListener;

abstract class BaseSummaryViewHolder extends RecyclerView.ViewHolder {
    private SummaryViewHolderListener mListener;

    BaseSummaryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    BaseSummaryViewHolder(View itemView, SummaryViewHolderListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener must be set before the handler is attached, because the lambda reads it on
        // every tap.
        mListener = listener;
        setOnItemClickListener();
    }

    private void setOnItemClickListener() {
        // Reports getItemViewType() rather than the position, so the listener tells rows apart by
        // kind. A null listener fails here on the first tap.
        itemView.setOnClickListener(view -> mListener.notifyAboutClick(getItemViewType()));
    }
}
