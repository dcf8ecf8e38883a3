/*
 * Feeds a list of profile items to a ListView, one row per item, and reports each tap as that
 * item's action code. getView reuses rows through a holder kept in the view tag. It fills the
 * title, shows the icon only when the item has one, toggles the spacer, and attaches a listener
 * that forwards the action. The adapter keeps the list reference it is given, and
 * updateProfileList swaps that reference and redraws.
 */
package com.garlaro.empikfoto.ui.profile.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends BaseAdapter {

    private List<ProfileItem> mProfiles;
    private OnProfileItemClick mListener;

    public ProfileAdapter(List<ProfileItem> profiles) {
        mProfiles = profiles;
    }

    @Override
    public int getCount() {
        return mProfiles.size();
    }

    @Override
    public Object getItem(int position) {
        return mProfiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ProfileViewHolder holder;

        // A null view means no recycled row is available, so a new row is inflated and its holder
        // is stored in the tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false);
            holder = new ProfileViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ProfileViewHolder) view.getTag();
        }

        final ProfileItem profileItem = (ProfileItem) getItem(position);
        holder.mTitle.setText(profileItem.title());
        // Items without an icon resource collapse the image with GONE, which takes its space away
        // as well as hiding it.
        if (profileItem.image() != null) {
            holder.mImage.setImageResource(profileItem.image());
            holder.mImage.setVisibility(View.VISIBLE);
        } else {
            holder.mImage.setVisibility(View.GONE);
        }
        // Both branches set visibility explicitly because a recycled row may still carry the
        // previous item's state.
        if (profileItem.additionalView()) {
            holder.mSpace.setVisibility(View.VISIBLE);
        } else {
            holder.mSpace.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a tap always reports the action of the item
        // currently shown. mListener is read at tap time, so a listener set later still takes
        // effect.
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    mListener.onClick(v, profileItem.action());
                }
            }
        });

        return holder.mRoot;
    }

    public void setOnNextClickListener(OnProfileItemClick listener) {
        mListener = listener;
    }

    /**
     * Any list that was passed in earlier is no longer read after this swap.
     */
    public void updateProfileList(ArrayList<ProfileItem> profiles) {
        this.mProfiles = profiles;
        notifyDataSetChanged();
    }

    public interface OnProfileItemClick {
        void onClick(View view, Integer profileAction);
    }

    class ProfileViewHolder {

        @BindView(R.id.profile_space)
        View mSpace;
        @BindView(R.id.profile_image)
        ImageView mImage;
        @BindView(R.id.profile_title)
        TextView mTitle;

        View mRoot;

        public ProfileViewHolder(View view) {
            ButterKnife.bind(this, view);
            mRoot = view;
        }
    }
}
