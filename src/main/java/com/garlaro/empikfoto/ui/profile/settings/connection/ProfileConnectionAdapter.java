/*
 * Feeds connection items to a ListView, one row per item, and reuses row views through a holder
 * stored in each view's tag. Each row shows the item's image, title and connected state; the
 * account-name line appears only for connected items. updateList swaps in a new list and tells the
 * ListView to redraw.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;

import java.util.ArrayList;

public class ProfileConnectionAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference without copying it, so changes the caller makes appear on
     * the next redraw.
     */
    private ArrayList<ProfileConnectionItem> mList;

    ProfileConnectionAdapter(ArrayList<ProfileConnectionItem> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfileConnectionHolder holder;

        View view = convertView;

        // A row's first use inflates the layout and attaches a new holder with setTag; recycled
        // rows get their holder back from the tag.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.item_profile_connection, parent, false);
            holder = new ProfileConnectionHolder(view);
            view.setTag(holder);
        } else {
            holder = (ProfileConnectionHolder) view.getTag();
        }

        ProfileConnectionItem item = (ProfileConnectionItem) getItem(position);
        // Every field is set on each call because a recycled row still shows the previous item's
        // values.
        holder.mRadioButton.setChecked(item.isConnected());
        holder.mImage.setImageResource(item.image());
        holder.mTitle.setText(item.title());
        if (item.isConnected()) {
            // Fills the string resource using the account name as its argument.
            holder.tvAccountName.setText(parent.getContext().getString(R.string.profile_connected_account, item.accountName()));
            holder.tvAccountName.setVisibility(View.VISIBLE);
        } else {
            holder.tvAccountName.setVisibility(View.GONE);
            // Hides the account line and asks both the row and the text view to re-measure, so a
            // row recycled from a connected item shrinks.
            holder.mRoot.requestLayout();
            holder.tvAccountName.requestLayout();
        }

        return holder.mRoot;
    }

    void updateList(ArrayList<ProfileConnectionItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    class ProfileConnectionHolder {
        @BindView(R.id.profile_connections_radio_button)
        RadioButton mRadioButton;
        @BindView(R.id.profile_connections_image)
        ImageView mImage;
        @BindView(R.id.profile_connections_title)
        TextView mTitle;
        @BindView(R.id.tvAccountName)
        TextView tvAccountName;
        View mRoot;


        /**
         * Binding must run before the radio button is used; the constructor then installs the
         * custom radio drawable.
         */
        ProfileConnectionHolder(View root) {
            ButterKnife.bind(this, root);
            mRoot = root;
            mRadioButton.setButtonDrawable(R.drawable.radio_button_selector);
        }
    }

}
