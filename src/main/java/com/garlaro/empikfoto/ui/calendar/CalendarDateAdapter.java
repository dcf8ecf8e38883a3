/*
 * Shows a list of date strings, either years or months, in a RecyclerView and reports taps to a
 * listener. The date type chosen at construction picks the item layout for every row. Each row's
 * text is styled bold brownish gray through SpanHelper, and a tap passes the row's current adapter
 * position to the listener. updateList swaps the whole list and redraws every row.
 */
package com.garlaro.empikfoto.ui.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

import java.util.List;

public class CalendarDateAdapter extends RecyclerView.Adapter<CalendarDateAdapter.ViewHolder> {

    public enum CalendarDateType {
        YEAR, MONTH;
    }

    private List<String> mItemDateList;

    private final CalendarOnClickListener mOnClickListener;
    private final CalendarDateType mCalendarDateType;

    public CalendarDateAdapter(List<String> mItemDateList, CalendarOnClickListener onClickListener, CalendarDateType calendarDateType) {
        this.mItemDateList = mItemDateList;
        this.mOnClickListener = onClickListener;
        this.mCalendarDateType = calendarDateType;
    }

    @Override
    public CalendarDateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = 0;
        // The type is fixed per adapter, so all rows share one layout; YEAR and MONTH are the only
        // cases.
        switch (mCalendarDateType) {
            case YEAR:
                layoutId = R.layout.item_calendar_date_year;
                break;
            case MONTH:
                layoutId = R.layout.item_calendar_date_month;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CalendarDateAdapter.ViewHolder holder, int position) {
        String date = mItemDateList.get(position);
        TextView text = holder.mDateText;

        new SpanHelper(text.getContext(), text)
            .add(SpanType.TXT_BROWNISH_GRAY_BOLD, date)
            .setToTextView();
        // A View keeps one click listener, so binding a recycled holder replaces the listener left
        // by its previous row.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time rather than capturing the bound position, so taps
                // stay correct after items move; RecyclerView gives NO_POSITION (-1) while the
                // holder's position is unknown.
                mOnClickListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    public void updateList(List<String> itemDateList) {
        this.mItemDateList = itemDateList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemDateList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.calendar_date)
        TextView mDateText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
