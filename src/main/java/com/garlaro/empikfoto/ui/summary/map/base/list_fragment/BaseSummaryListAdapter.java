/*
 * Turns a list of points into RecyclerView rows showing name, distance, address, phone and opening
 * hours, with an optional empty header row at position zero. Subclasses supply the data through
 * the abstract getters, and every getter is given a data index, not an adapter position.
 * onBindViewHolder converts the adapter position to that index and passes the same index to the
 * click listener. The listener may be set or replaced at any time, because each click reads the
 * field only when the click happens.
 */
package com.garlaro.empikfoto.ui.summary.map.base.list_fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;

public abstract class BaseSummaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Layout resource ids double as view type values, so onCreateViewHolder can inflate whatever
     * viewType it receives without a separate lookup table.
     */
    private static final int HEADER = R.layout.header_history;
    private static final int ITEM = R.layout.item_map_list;
    protected Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private boolean mUseHeader;

    public BaseSummaryListAdapter(final Context context) {
        mContext = context;
    }

    public BaseSummaryListAdapter(final Context context, final boolean useCartHeader) {
        mContext = context;
        mUseHeader = useCartHeader;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Both branches inflate the layout that the view type names, and only the holder class
        // differs.
        if (viewType == HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            // No items at this moment in header
            return;
        }
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final int clickPosition;

        // With a header, the data is shifted down one row. For example, adapter position 3 becomes
        // data index 2, and that index is used for both the getters and the click callback.
        if (mUseHeader) {
            clickPosition = position - 1;
        } else {
            clickPosition = position;
        }

        holder.mTitle.setText(getName(clickPosition));
        final Double distanceInMeters = getDistance(clickPosition);

        if (distanceInMeters != null) {
            // The distance is passed as a format argument to the string resource. A null distance
            // hides the view instead of showing text.
            holder.mDistance.setText(mContext.getString(R.string.summary_map_distance, distanceInMeters));
            holder.mDistance.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because holders are recycled, so a row that hid
            // the distance earlier must show it again when it is rebound.
            holder.mDistance.setVisibility(View.GONE);
        }

        holder.mAddress.setText(getAddress(clickPosition));

        final String phoneNumber = getDescriptionLeft(clickPosition);
        holder.mPhoneNumber.setText(phoneNumber);

        final String openHours = getDescriptionRight(clickPosition);

        // A null opening-hours text hides that view. The phone text, by contrast, is set whatever
        // getDescriptionLeft returns.
        if (openHours == null) {
            holder.mOpenHours.setVisibility(View.GONE);
        } else {
            holder.mOpenHours.setText(openHours);
            holder.mOpenHours.setVisibility(View.VISIBLE);
        }

        // The lambda captures the data index computed at bind time, and it checks for a listener
        // when the click happens, so a click with no listener set does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(clickPosition);
            }
        });
    }

    @Override
    public int getItemViewType(final int position) {
        if (mUseHeader && position == 0) {
            return HEADER;
        } else {
            return ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // With a header the count is one more than the number of points. For example, 4 points
        // give 5 rows, and 0 points still give 1 header row.
        int size = getPointsCount();

        if (mUseHeader) {
            return size + 1;
        }

        return size;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public abstract String getName(int position);

    public abstract Double getDistance(int position);

    public abstract String getAddress(int position);

    public abstract String getDescriptionLeft(int position);

    public abstract String getDescriptionRight(int position);

    public abstract int getPointsCount();

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(final View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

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


        ItemViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
