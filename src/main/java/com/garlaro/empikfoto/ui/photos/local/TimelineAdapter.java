/*
 * Shows photos as a timeline grouped by day. The photo list is flattened into one list of day
 * headers and photo rows, and each header has a switch that selects or clears the photos up to the
 * next header. Selection lives in the base adapter and is keyed by positions in that flattened
 * list, so header positions are filtered out when photos are read back. Drag changes reach the
 * external listener through a wrapper that also redraws every header, and a group toggle raises a
 * flag that others can read to skip per-photo logging.
 */
package com.garlaro.empikfoto.ui.photos.local;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseProductPhotoAdapter;
import com.garlaro.empikfoto.ui.photos.IClickListener;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;

class TimelineAdapter extends BaseProductPhotoAdapter {
    static final int TYPE_HEADER = 2;
    private static final int TYPE_PHOTO = 1;
    /**
     * Indexed by Calendar.MONTH, which counts from zero, so index 0 is used for January and the
     * array needs at least twelve entries.
     */
    private final String[] mMonthNames;
    private final String mLanguage;
    /**
     * Rows in display order; a header is added only right before a photo, so every header is
     * followed by at least one photo.
     */
    private List<AdapterData> mData;
    private CustomDragSelectRecyclerViewAdapter.SelectionListener mSelectionListener;
    /**
     * True only while selectImagesBelow changes a whole group; read through isLoggingDeactivated.
     */
    private boolean mLoggingDeactivated = false;

    TimelineAdapter(Context context, List<Photo> photos, IClickListener clickListener, Product product,
                    boolean multiSelection, boolean deselectable, String language) {
        super(product, clickListener, deselectable, multiSelection);
        mMonthNames = context.getResources().getStringArray(R.array.photos_timeline_months);
        mLanguage = language;
        // Must run before anything calls getItemCount, which reads mData directly.
        setData(photos);
        // The base gets this wrapper instead of the caller's listener, so each drag change reaches
        // the listener stored by the setSelectionListener override and also refreshes all header
        // switches.
        super.setSelectionListener(new CustomDragSelectRecyclerViewAdapter.SelectionListener() {
            @Override
            public void onDragSelectionChanged(int count) {
                if (mSelectionListener != null) {
                    mSelectionListener.onDragSelectionChanged(count);
                }

                notifyHeadersSelection();
            }
        });
    }

    @Override
    public void swapPhoto(Photo photo) {
        // Replaces the first photo row with the same url, marks it selected and redraws it; with
        // no match nothing changes.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).type == TYPE_PHOTO && mData.get(i).photo.url().compareTo(photo.url()) == 0) {
                mData.get(i).photo = photo;
                setSelected(i, true);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * A header is inserted whenever the formatted day differs from the previous photo's, so
     * grouping relies on date-ordered input: two photos on one day and one on the next give
     * header, photo, photo, header, photo. The day is read in the default time zone.
     */
    private void setData(List<Photo> photos) {
        mData = new ArrayList<>();

        String currentDate;
        String previousDate = null;
        Calendar calendar;
        StringBuilder sb = new StringBuilder();

        for (Photo photo : photos) {
            calendar = GregorianCalendar.getInstance();
            calendar.setTimeInMillis(photo.dateModified());
            sb.append(calendar.get(Calendar.DAY_OF_MONTH));
            // For Czech the day gets a trailing dot, giving "5. " before the month name instead of
            // "5 ".
            if (mLanguage.equals("cs")) {
                sb.append(".");
            }
            sb.append(" ");
            sb.append(mMonthNames[calendar.get(Calendar.MONTH)]);
            sb.append(" ");
            sb.append(calendar.get(Calendar.YEAR));

            currentDate = sb.toString();
            if (previousDate == null || !previousDate.equals(currentDate)) {
                mData.add(new AdapterData(currentDate));
                previousDate = currentDate;
            }

            mData.add(new AdapterData(photo));
            // The builder is reused, so it is emptied before the next photo's date is appended.
            sb.setLength(0); // clear
        }
    }

    /**
     * Method sets selected flag for provided photos.
     * @param photos Photos already selected by user.
     */
    @Override
    public void setSelected(LinkedHashSet<Photo> photos) {
        // Each given photo selects only the first row with the same url and replaces that row's
        // instance; photos not in the timeline are ignored.
        if (!photos.isEmpty()) {

            for (Photo photo : photos) {
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).type == TYPE_PHOTO && mData.get(i).photo.url().compareTo(photo.url()) == 0) {

                        mData.get(i).photo = photo;
                        setSelected(i, true);
                        break;

                    }
                }
            }
        }
    }

    @Override
    public void setSelectionListener(CustomDragSelectRecyclerViewAdapter.SelectionListener selectionListener) {
        // Keeps the caller's listener here; the constructor's wrapper stays registered with the
        // base.
        mSelectionListener = selectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == TYPE_HEADER) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            vh = new TitleViewHolder(inflater.inflate(R.layout.item_timeline_title, parent, false));
        } else {
            // Any view type other than a header is created by the base as a photo holder.
            vh = super.onCreateViewHolder(parent, TYPE_PHOTO);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AdapterData data = mData.get(position);

        switch (holder.getItemViewType()) {
            case TYPE_PHOTO:
                super.onBindViewHolder(holder, position);
                break;

            case TYPE_HEADER:
                final TimelineAdapter.TitleViewHolder titleViewHolder = (TimelineAdapter.TitleViewHolder) holder;
                titleViewHolder.mTitle.setText(data.title);

                // Cleared first so that restoring the state on a recycled holder does not run
                // selectImagesBelow and change a whole group.
                titleViewHolder.mSelectSwitch.setOnCheckedChangeListener(null);
                titleViewHolder.mSelectSwitch.setCheckedImmediately(isHeaderSelected(position));
                titleViewHolder.mSelectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Reads the position at toggle time, since the bound position can be stale
                        // after rows move.
                        boolean selectionStatus = selectImagesBelow(holder.getAdapterPosition(), isChecked);
                        // If the group did not fully reach the requested state the switch is
                        // turned back off; otherwise one analytics event records the toggle with
                        // the group's photo count.
                        if (selectionStatus) {
                            BaseActivity baseActivity = (BaseActivity) holder.itemView.getContext();

                            Bundle bundle = new Bundle();
                            bundle.putString("source", "phone_timeline");
                            bundle.putInt("count", getPhotosCountInGroup(holder.getAdapterPosition()));

                            if (isChecked) {
                                baseActivity.logAnalyticsEvent("select_prints_photo_group", bundle);
                            } else {
                                baseActivity.logAnalyticsEvent("deselect_prints_photo_group", bundle);
                            }
                        } else {
                            buttonView.setChecked(false);
                        }

                    }
                });
        }
    }

    @Override
    public Photo getItem(int position) {
        // Yields null wherever the base reports the position as not selectable.
        return isIndexSelectable(position) ? mData.get(position).photo : null;
    }

    /**
     * A photo position counts as selected; a header counts as selected when every row up to the
     * next header or the end is selected.
     */
    private boolean isHeaderSelected(int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            return true;

        } else {
            for (int index = position + 1; index < getItemCount(); index++) {
                if (getItemViewType(index) == TYPE_HEADER) {
                    break;
                }

                if (!isIndexSelected(index)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Redraws each header row so its switch is recomputed through isHeaderSelected during binding.
     */
    private void notifyHeadersSelection() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemViewType(i) == TYPE_HEADER) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Brings each row up to the next header to the requested state without firing the listener per
     * row, then fires it once. Returns false if the base left any changed row in another state.
     * Reading headerIndex + 1 relies on setData placing a photo after every header.
     */
    private boolean selectImagesBelow(int headerIndex, boolean isSelected) {
        boolean maxSelected = true;
        mLoggingDeactivated = true;
        if (getItemViewType(headerIndex + 1) == TYPE_PHOTO) {
            for (int index = headerIndex + 1; index < getItemCount(); index++) {
                if (getItemViewType(index) == TYPE_HEADER) {
                    break;
                }

                if (isSelected != isIndexSelected(index)) {
                    setSelectedNoListener(index, isSelected);

                    maxSelected = maxSelected && isIndexSelected(index) == isSelected;
                }
            }
        }
        fireSelectionListener();
        mLoggingDeactivated = false;
        return maxSelected;
    }

    /**
     * Counts rows until the next header or the end; for header, photo, photo, header it returns 2
     * for position 0.
     */
    private int getPhotosCountInGroup(int headerIndex) {
        int count = 0;
        for (int index = headerIndex + 1; index < getItemCount(); index++) {
            if (getItemViewType(index) == TYPE_HEADER) {
                break;
            }
            count++;
        }
        return count;
    }

    public boolean isLoggingDeactivated() {
        return mLoggingDeactivated;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    @Override
    public List<Photo> getSelectedPhotos() {
        // Selected positions may include headers, so only photo rows are kept, in the order the
        // base returns them.
        Integer[] selectedPositions = getSelectedIndices();

        List<Photo> result = new ArrayList<>();

        for (Integer position : selectedPositions) {
            if (mData.get(position).type == TYPE_PHOTO) {
                result.add(mData.get(position).photo);
            }
        }

        return result;
    }

    @Override
    public List<Photo> getUnselectedPhotos() {
        List<Integer> positions = Arrays.asList(getSelectedIndices());
        List<Photo> unselected = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            // A null photo marks a header row; contains scans the whole list for each row.
            if (!positions.contains(i) && mData.get(i).photo != null) {
                unselected.add(mData.get(i).photo);
            }
        }

        return unselected;
    }

    /**
     * A header carries only a title and a photo row only a photo; the other field stays null.
     */
    private static class AdapterData {
        int type;
        String title;
        Photo photo;

        AdapterData(String title) {
            this.type = TYPE_HEADER;
            this.title = title;
        }

        AdapterData(Photo photo) {
            this.type = TYPE_PHOTO;
            this.photo = photo;
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView mTitle;
        @BindView(R.id.selectSwitch) SwitchButton mSelectSwitch;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
