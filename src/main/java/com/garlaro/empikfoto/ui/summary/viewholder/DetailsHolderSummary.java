/*
 * Holds the title and message views of the details row. It has only the no-listener constructor,
 * so the row never reacts to taps.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;

public class DetailsHolderSummary extends BaseSummaryViewHolder {
    @BindView(R.id.summary_details_message)
    public TextView mMessage;
    @BindView(R.id.summary_details_title)
    public TextView mTitle;

    public DetailsHolderSummary(View itemView) {
        super(itemView);
    }
}
