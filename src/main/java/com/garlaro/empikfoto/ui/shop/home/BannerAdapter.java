/*
 * Supplies the home banner pager with one page per HomePromotion. Each page is inflated, attached
 * to the container and wrapped in a BannerHolder, and that holder is the key the pager keeps.
 * isViewFromObject matches the key back to its root view, and destroyItem detaches that view and
 * unbinds the holder. Images load through Glide at screen width, with a height taken from the
 * banner aspect fraction, and the spinner hides on success or failure. A tap navigates by the
 * promotion's action type and then logs an analytics event through the hosting BaseActivity.
 */
package com.garlaro.empikfoto.ui.shop.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.HomePromotion;
import com.garlaro.empikfoto.domain.model.StringPair;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class BannerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<HomePromotion> mPromotions = new ArrayList<>();
    private Navigator mNavigator;
    private int mScreenWidth;

    BannerAdapter(Context context,
                  List<HomePromotion> promotions,
                  Navigator navigator) {
        mContext = context;

        // A null list leaves the adapter empty, so getCount returns 0 until setData is called.
        if (null != promotions) {
            mPromotions.addAll(promotions);
        }

        mScreenWidth = Utils.getScreenWidth(context);
        mNavigator = navigator;
    }

    public void setData(List<HomePromotion> promotions) {
        // Copies the list, so later edits to the caller's list don't change the pages until
        // setData runs again.
        mPromotions = new ArrayList<>(promotions);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mPromotions.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View rootView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_banner, container, false);
        // The pager expects instantiateItem to attach the view itself; it only receives the
        // returned holder as the page key.
        container.addView(rootView);

        final BannerHolder holder = new BannerHolder(rootView, position);
        holder.mProgress.setVisibility(View.VISIBLE);

        // getFraction with base 1 returns the raw ratio. For example, a 1080 px screen and a ratio
        // of 2.0 give an override of 1080 x 540.
        float aspectRatio = mContext.getResources().getFraction(R.fraction.banner_aspect_ration, 1, 1);
        try {

            Glide.with(mContext)
                    .load(Utils.getImageForResolution(mPromotions.get(position).urls(), mScreenWidth))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(mScreenWidth, (int) (mScreenWidth / aspectRatio))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            if (holder.mProgress != null) {
                                holder.mProgress.setVisibility(View.GONE);
                            }
                            // Returning false keeps Glide's default handling, so the target still
                            // gets its error or loaded image.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            if (holder.mProgress != null) {
                                holder.mProgress.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })
                    .into(holder.product);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        BannerHolder holder = (BannerHolder) object;
        container.removeView(holder.rootView);
        // Unbinding nulls the holder's view fields; a holder can be destroyed only once, since a
        // second unbind throws.
        holder.reset();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged. All
        // pages are therefore destroyed and rebuilt from the new list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        if (!(o instanceof BannerHolder)) {
            return false;
        }
        // Reference comparison: only the root view this holder inflated matches it.
        return ((BannerHolder) o).rootView == view;
    }

    /**
     * Turns the promotion's key/value pairs into a Bundle and passes it to the host. mContext must
     * be a BaseActivity, or the cast throws ClassCastException.
     */
    private void logCategory(String faKey, ArrayList<StringPair> bundle) {
        Bundle data = new Bundle();
        for (StringPair pair : bundle) {
            String valueToPutInBundle = pair.second();
            // numeric values are logged as ints, everything else as strings
            try {
                // Example: "12" is stored with putInt as 12, while "12a" or null makes parseInt
                // throw and the value is stored as a string.
                int intValue = Integer.parseInt(valueToPutInBundle);
                data.putInt(pair.first(), intValue);
            } catch (Exception e) {
                data.putString(pair.first(), pair.second());
            }
        }
        ((BaseActivity) mContext).logAnalyticsEvent(faKey, data);
    }

    //HOLDERS---------------------------------------------------------------------------------
    class BannerHolder {
        @BindView(R.id.product)
        ImageView product;
        @BindView(R.id.progress_bar)
        ProgressBar mProgress;

        private int position;
        private Unbinder mUnbinder;
        View rootView;

        BannerHolder(View rootView, final int position) {
            // Binding must come first, because product is null until ButterKnife fills it and the
            // listener is set on it below.
            mUnbinder = ButterKnife.bind(this, rootView);
            this.position = position;
            // The listener looks up mPromotions at click time using the position captured when the
            // page was created. A type outside the three cases navigates nowhere but is still
            // logged.
            final View.OnClickListener onClickListener = view -> {

                switch (mPromotions.get(position).action().type()) {
                    case "CATEGORY":
                        mNavigator.navigateToCategories(mPromotions.get(position).action().itemId());
                        break;
                    case "URL":
                        mNavigator.openWebPage(mPromotions.get(position).action().url());
                        break;
                    case "PRODUCT":
                        mNavigator.navigateToCategoriesProduct(mPromotions.get(position).action().itemId());
                        break;
                }

                ArrayList<StringPair> bundle = mPromotions.get(position).bundle();
                logCategory(mPromotions.get(position).faKey(), bundle);
            };
            product.setOnClickListener(onClickListener);

            this.rootView = rootView;
        }


        /**
         * Releases the bindings through the Unbinder kept from the constructor; destroyItem calls
         * it after removing the view.
         */
        void reset() {
            mUnbinder.unbind();
        }
    }

}
