/*
 * Feeds a drag-select RecyclerView with album rows and, while enabled, one progress row after
 * them. Layout ids double as view-type codes: getItemViewType returns ITEM_ALBUM for positions
 * inside mAlbums and PROGRESS_BAR past them, onCreateViewHolder inflates that same id, and
 * onBindViewHolder fills only album rows. Taps on an album row go to the OnAlbumClick listener
 * together with the bound Album.
 */
package com.garlaro.empikfoto.ui.photos.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlbumsAdapter extends CustomDragSelectRecyclerViewAdapter<RecyclerView.ViewHolder> {

    public static final int ITEM_ALBUM = R.layout.item_album;
    public static final int PROGRESS_BAR = R.layout.item_progress;

    public interface OnAlbumClick{
        void onItemClick(View view, Album album);
    }

    private OnAlbumClick mListener;
    private List<Album> mAlbums = new ArrayList<>();
    private Context mContext;
    /**
     * Starts true, so a fresh adapter with no albums still reports one row, the progress row.
     */
    private boolean mProgressVisible = true;

    public AlbumsAdapter(Context context, OnAlbumClick listener){
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Lets the caller pick the starting state of the progress row; the two-argument constructor
     * always starts with it shown.
     */
    public AlbumsAdapter(Context context, OnAlbumClick listener, boolean progressBarVisibility){
        this.mContext = context;
        this.mListener = listener;
        mProgressVisible = progressBarVisibility;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the two layout ids, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder thisHolder = null;
        switch (viewType) {
            case ITEM_ALBUM:
                View v = getViewType(parent, ITEM_ALBUM);
                thisHolder = new ViewHolder(v);
                break;
            case PROGRESS_BAR:
                View p = getViewType(parent, PROGRESS_BAR);
                thisHolder = new ProgressViewHolder(p);
                break;
        }
        return thisHolder;
    }

    public void addAlbums(List<Album> albums) {
        mAlbums.addAll(albums);
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged; the list on screen is refreshed by the next addAlbums or
     * visibility change.
     */
    public void clearAlbums() {
        mAlbums.clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        switch (holder.getItemViewType()) {
            case ITEM_ALBUM:
                final ViewHolder viewHolder = (ViewHolder) holder;
                // position indexes mAlbums directly because album rows always come before the
                // progress row.
                final Album album = mAlbums.get(position);
                new SpanHelper(viewHolder.mTitle.getContext(), viewHolder.mTitle).
                        add(SpanType.TXT_BROWNISH_GRAY_BOLD, album.name())
                        .setToTextView();

                // A count of -1 hides the subtitle; any other value, 0 included, is formatted into
                // photos_photos_amount, so 12 fills that string with 12.
                if (album.numberOfPhotos() != -1) {
                    viewHolder.mSubTitle.setVisibility(View.VISIBLE);
                    viewHolder.mSubTitle.setText(String.format(mContext.getString(R.string.photos_photos_amount), album.numberOfPhotos()));
                }else{
                    viewHolder.mSubTitle.setVisibility(View.GONE );
                }

                // Without a cover URL the bundled empty-album drawable is loaded without caching
                // and centred inside; real covers are cropped to fill.
                if(album.coverUrl()==null){
                    Utils.setUpGlideNoCache(mContext, R.drawable.ic_empty_album,viewHolder.mPhoto);
                    viewHolder.mPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }else {
                    Utils.setUpGlide(mContext, album.coverUrl(), viewHolder.mPhoto);
                    viewHolder.mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }


                // A new listener replaces the previous one on every bind and captures this album,
                // so a recycled row reports its current album.
                viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onItemClick(view, album);
                        }
                    }
                });
                break;
            default:
        }
    }

    public void setProgressBarVisibility(boolean visibility) {
        // Returning early skips a full notifyDataSetChanged when the flag already matches.
        if(mProgressVisible == visibility){
            return;
        }

        mProgressVisible = visibility;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // With 5 albums and the progress row shown this gives 6: positions 0 to 4 are albums, 5 is
        // the progress row.
        if(mProgressVisible){
            return mAlbums.size() + 1;
        }else {
            return mAlbums.size();
        }
    }

    /**
     * Counts albums only, leaving out the progress row that getItemCount may add.
     */
    public int getPhotoCount() {
        return mAlbums.size();
    }

    @Override
    public int getItemViewType(int position) {
        // positions past the albums show the progress row
        if (position < mAlbums.size()) {
            return ITEM_ALBUM;
        }
        return PROGRESS_BAR;
    }

    /**
     * No row, album or progress, can be drag-selected.
     */
    @Override
    public boolean isIndexSelectable(int i) {
        return false;
    }



    /**
     * type is a layout id; attachToRoot is false so the RecyclerView attaches the view itself.
     */
    private View getViewType(ViewGroup parent, int type) {
        View view = null;

        view = LayoutInflater.from(parent.getContext())
                .inflate(type, parent, false);
        return view;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.photo)
        ImageView mPhoto;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.sub_title)
        TextView mSubTitle;

        View mView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            mView = v;
        }
    }

    /**
     * Unlike ViewHolder this is an inner, non-static class, so each instance holds a reference to
     * its adapter.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_progress_bar)
        ProgressBar mProgressBar;

        public ProgressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * The value goes straight to setVisibility, so callers pass a View visibility constant
         * such as View.GONE; a null Integer fails when unboxed.
         */
        public void hideProgressBar(Integer visibility) {
            mProgressBar.setVisibility(visibility);
        }
    }
}
