/*
 * Holds a title and two message views for a collect-point entry in an order. It extends
 * RecyclerView.ViewHolder directly, so it binds itself and has no click handling.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;

public class OrderCollectPointHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.order_collect_point_title)
    public TextView mTitle;
    @BindView(R.id.order_collect_point_message_one)
    public TextView mMessageOne;
    @BindView(R.id.order_collect_point_message_two)
    public TextView mMessageTwo;

    public OrderCollectPointHolder(View itemView) {
        super(itemView);
        // The fields are null until this bind call returns.
        ButterKnife.bind(this, itemView);
    }
}
