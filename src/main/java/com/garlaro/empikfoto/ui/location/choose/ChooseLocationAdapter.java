/*
 * Shows a list of Location values in a RecyclerView, one row per item displaying its name, and
 * reports a tapped row's Location to a listener. The adapter holds the very list it was given, so
 * the owner can append to that list and then call notifyDataSetChanged. The click handler reads
 * mListener at tap time, so the listener can be set after rows are bound, and taps before one is
 * set do nothing.
 */
package com.garlaro.empikfoto.ui.location.choose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.location.Location;

import java.util.List;

public class ChooseLocationAdapter extends RecyclerView.Adapter<ChooseLocationAdapter.ViewHolder> {

    private final List<Location> mList;

    private OnLocationClickListener mListener;

    interface OnLocationClickListener {
        void onClick(Location mLocation);
    }

    public ChooseLocationAdapter(List<Location> locations) {
        this.mList = locations;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured for this row's click handler at bind time, so when a recycled
        // holder is rebound, its handler is replaced with one for the new item.
        Location mLocation = mList.get(position);
        holder.mLocation.setText(mLocation.name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(mLocation);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.location)
        TextView mLocation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnLocationClickListener(OnLocationClickListener mListener) {
        this.mListener = mListener;
    }
}
