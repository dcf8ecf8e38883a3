/*
 * Builds one filter thumbnail tile. getItem inflates the item layout, sizes the image as a square
 * from the screen width, and sets the filter's label and a click listener that reports the filter.
 * It then asks Glide to load the image from data. When the bitmap arrives, MyTarget copies it,
 * applies the filter through ImageTransformations, shows the result and hides the progress bar.
 * mMyTarget is replaced on each getItem call, so one FilterView keeps only the latest tile's
 * target.
 */
package com.garlaro.empikfoto.ui.edit_photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Filters;
import com.garlaro.empikfoto.ui.utils.ImageTransformations;
import com.garlaro.empikfoto.ui.utils.Utils;

public class FilterView {

    private static final float MARGIN_DIP = 7.5f;
    private MyTarget mMyTarget;

    public View getItem(final Context context, final Filters filter, String data,
                        final IOnFilterClickListener onFilterClickListener) {
        // Inflated with a null parent, so the caller must add the returned view to a container
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView textView = (TextView) view.findViewById(R.id.title);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        float screenWidth = Utils.getScreenWidth(context);
        float marginPX = Utils.DPtoPX(MARGIN_DIP, context.getResources());
        // Leaves four tiles across the screen after reserving ten margins; e.g. a 1080 px screen
        // at density 3 gives 22.5 px margins and (1080 − 225) / 4 = 213.75, cast to 213 px.
        float imageViewSizeF = (screenWidth - (10 * marginPX)) / 4;

        // The cast requires the image's parent in item_filter to be a RelativeLayout; only the
        // left and right margins are replaced, and top and bottom are kept.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = (int) imageViewSizeF;
        layoutParams.height = (int) imageViewSizeF;
        layoutParams.setMargins((int) marginPX, layoutParams.topMargin,
                (int) marginPX, layoutParams.bottomMargin);

        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFilterClickListener.onFilterClick(filter);
            }
        });

        // A filter without a case here leaves the title text unchanged.
        switch (filter) {
            case ORIGINAL:
                textView.setText(R.string.edit_photo_filter_normal);
                break;
            case SEPIATONE:
                textView.setText(R.string.edit_photo_filter_sepia);
                break;
            case GRAYSCALE:
                textView.setText(R.string.edit_photo_filter_grayscale);
                break;
            case SUNSHINE:
                textView.setText(R.string.edit_photo_filter_sunshine);
                break;
            case VINTAGE:
                textView.setText(R.string.edit_photo_filter_vintage);
                break;
        }

        // The target carries this tile's views and filter, so the loaded bitmap is filtered and
        // shown in the right tile.
        mMyTarget = new MyTarget();
        mMyTarget.setData(imageView, filter, progressBar);

        // Glide decodes at the tile size and center-crops, so the thumbnail fills the square;
        // ARGB_8888 is requested as the preferred decode format.
        Glide.with(context)
                .load(data)
                .asBitmap()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override((int) imageViewSizeF, (int) imageViewSizeF)
                .centerCrop()
                .into(mMyTarget);

        return view;
    }

    private class MyTarget extends SimpleTarget<Bitmap> {
        private ImageView mImageView;
        private Filters mFilter;
        private ProgressBar mProgressBar;

        public void setData(ImageView imageView, Filters filter, ProgressBar progressBar) {
            mImageView = imageView;
            mFilter = filter;
            mProgressBar = progressBar;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
            // The filter works on a mutable copy in the same config, not on the bitmap Glide
            // delivered.
            Bitmap mutableBitmap = resource.copy(resource.getConfig(), true);
            ImageTransformations imageTransformations = new ImageTransformations(mutableBitmap);
            imageTransformations.addFilter(mFilter);
            Bitmap transformedBitmap = imageTransformations.getTransformedBitmap();

            mImageView.setImageBitmap(transformedBitmap);
            mProgressBar.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
        }
    }
}
