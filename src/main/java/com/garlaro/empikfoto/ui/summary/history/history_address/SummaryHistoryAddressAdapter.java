/*
 * Shows delivery addresses in a RecyclerView, optionally preceded by one header row built from an
 * image and a text resource. View types are the layout resource ids themselves, so
 * onCreateViewHolder inflates the view type directly. getItemViewType, getItemCount and
 * onBindViewHolder all shift by one when the header is on. Each address row shows the name and
 * surname, then street, number, an optional flat number, postal code and city. A click reports the
 * row's index in the address list to the registered listener.
 */
package com.garlaro.empikfoto.ui.summary.history.history_address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

import java.util.List;

public class SummaryHistoryAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These ids serve both as view types and as the layouts to inflate, so they must differ for
     * header and item rows to be told apart.
     */
    private final int HEADER = R.layout.header_history;
    private final int ITEM = R.layout.item_history_delivery_address;

    /**
     * Receives indices into the address list, already corrected for the header, not adapter
     * positions.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the caller's list reference, which is not copied here, so each bind reads whatever the
     * owner's list currently holds.
     */
    private List<Address> mList;
    private Context mContext;
    private boolean mUseHeader;
    private int mTextRes;
    private int mImageRes;
    private OnItemClickListener mOnItemClickListener;

    public SummaryHistoryAddressAdapter(final List<Address> deliveryList, final Context context, final boolean useHeader, final int imageRes,
                                        final int textRes) {
        mList = deliveryList;
        mContext = context;
        mUseHeader = useHeader;
        mImageRes = imageRes;
        mTextRes = textRes;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.summary_history_name) TextView mName;
        @BindView(R.id.summary_history_street) TextView mStreet;

        public ItemViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image) public ImageView mImage;
        @BindView(R.id.text) public TextView mText;

        public HeaderViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case HEADER:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return new HeaderViewHolder(headerView);
            case ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return new ItemViewHolder(view);
        }
        // Any view type other than the two layouts yields no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Example: with a header, adapter position 3 binds mList index 2; without a header the
        // position is used unchanged.
        int workaroundPosition = position;
        if (holder instanceof ItemViewHolder) {
            if (mUseHeader) {
                --workaroundPosition; // corrected due to header taking 1st index
            }

            final Address item = mList.get(workaroundPosition);

            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            new SpanHelper(itemHolder.mName.getContext(), itemHolder.mName)
                    .add(SpanType.TXT_BROWNISH_GRAY_BOLD, item.name())
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_BROWNISH_GRAY_BOLD, item.surname())
                    .setToTextView();

            // With a flat number, it is added after the street number using the slash string;
            // otherwise the street part ends at the street number. Both forms then break to a new
            // line for postal code and city.
            if (item.flatNum() != null) {
                new SpanHelper(itemHolder.mStreet.getContext(), itemHolder.mStreet)
                        .add(SpanType.TXT_NO_CHANGE, item.street())
                        .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                        .add(SpanType.TXT_NO_CHANGE, item.streetNum())
                        .add(SpanType.TXT_NO_CHANGE, R.string.common_slash)
                        .add(SpanType.TXT_NO_CHANGE, item.flatNum())
                        .add(SpanType.TXT_NO_CHANGE, R.string.common_comma_with_space)
                        .add(SpanType.TXT_NO_CHANGE, R.string.common_new_line)
                        .add(SpanType.TXT_NO_CHANGE, item.postalCode())
                        .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                        .add(SpanType.TXT_NO_CHANGE, item.city())
                        .setToTextView();
            } else {
                new SpanHelper(itemHolder.mStreet.getContext(), itemHolder.mStreet)
                        .add(SpanType.TXT_NO_CHANGE, item.street())
                        .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                        .add(SpanType.TXT_NO_CHANGE, item.streetNum())
                        .add(SpanType.TXT_NO_CHANGE, R.string.common_comma_with_space)
                        .add(SpanType.TXT_NO_CHANGE, R.string.common_new_line)
                        .add(SpanType.TXT_NO_CHANGE, item.postalCode())
                        .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                        .add(SpanType.TXT_NO_CHANGE, item.city())
                        .setToTextView();
            }

            // The list index is captured at bind time, so a click reports the index the row had
            // when it was last bound.
            final int currentPosition = workaroundPosition;
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Clicks that come before a listener is set are ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(currentPosition);
                    }
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // Header content comes from the resources and the Context given to the constructor.
            headerViewHolder.mText.setText(mContext.getString(mTextRes));
            headerViewHolder.mImage.setImageDrawable(ContextCompat.getDrawable(mContext, mImageRes));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mUseHeader) {
            // Only position 0 is the header; for example, three addresses with a header give
            // positions 0 to 3, of which 1 to 3 are items.
            return position == 0 ? HEADER : ITEM;
        }
        return ITEM;
    }

    @Override
    public int getItemCount() {
        // An empty list still produces one row when the header is on.
        return mUseHeader ? mList.size() + 1 : mList.size();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
