/*
 * Holds a map list item's title, distance, address, opening hours, phone and forward views
 * together with the root view they were found in.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;

public class SummaryMapHolder {

    public View mRoot;

    @BindView(R.id.summary_map_item_title)
    public TextView mTitle;
    @BindView(R.id.summary_map_item_distance)
    public TextView mDistance;
    @BindView(R.id.summary_map_item_address)
    public TextView mAddress;
    @BindView(R.id.summary_map_item_open_hours)
    public TextView mOpenHours;
    @BindView(R.id.summary_map_item_phone_number)
    public TextView mPhoneNumber;
    @BindView(R.id.summary_map_item_forward)
    public ImageView mForward;


    public SummaryMapHolder(View view) {
        // Binding runs before mRoot is set, so the annotated fields are filled from view; mRoot
        // itself has no @BindView and is left alone by the binding's unbind.
        ButterKnife.bind(this, view);
        mRoot = view;
    }
}
