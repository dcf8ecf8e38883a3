/*
 * Keeps a RecyclerView row's item view with no child views or listener bound.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SummaryUokikHolder extends RecyclerView.ViewHolder {


    public SummaryUokikHolder(View itemView) {
        super(itemView);
    }
}
