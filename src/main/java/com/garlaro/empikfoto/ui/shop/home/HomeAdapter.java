/*
 * Fills the home category list rows. Each HomeCategory is matched by id to a ProductCategory
 * constant, which supplies the title resource and the image resource. The subtitle joins the
 * category's own prefix and text in different styles. Rows reuse their view and ViewHolder through
 * the view tag. A public lookup by position lets the fragment map a clicked row to its
 * ProductCategory.
 */
package com.garlaro.empikfoto.ui.shop.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.HomeCategory;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

import java.util.ArrayList;

class HomeAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private ArrayList<HomeCategory> mCategories;

    /**
     * categories must not be null, since addAll would throw NullPointerException; its items are
     * copied into a new list.
     */
    HomeAdapter(Context ctx, ArrayList<HomeCategory> categories) {
        mCategories = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(ctx);
        mCategories.addAll(categories);
    }

    public void setData(ArrayList<HomeCategory> categories) {
        // Refills the same list object instead of replacing it, then tells the list to redraw.
        mCategories.clear();
        mCategories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so a new row and holder are made and
        // the holder is stored as the tag. Otherwise the holder from an earlier call is reused.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_home, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeCategory homeCategory = mCategories.get(position);
        // Null here if the category id matches no ProductCategory; the row is then left blank.
        ProductCategory productCategory = getProductCategory(holder.mTitle.getContext(), homeCategory);
        if (productCategory == null) {
            holder.mTitle.setText(null);
            holder.mSubTitle1.setText(null);
            holder.mProduct.setImageDrawable(null);
            return convertView;
        }
        // A row can be recycled from any category, so each field is set anew on every call.
        new SpanHelper(holder.mTitle.getContext(), holder.mTitle)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, productCategory.getTitleResId())
                .setToTextView();

        // Example: prefix "from" and text "9.99" show as warm-gray "from", then the
        // common_non_breaking_space string, then "9.99" in bold orange.
        new SpanHelper(holder.mSubTitle1.getContext(), holder.mSubTitle1)
                .add(SpanType.TXT_WARM_GRAY, homeCategory.prefix())
                .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                .add(SpanType.TXT_ORANGE_BOLD, homeCategory.text())
                .setToTextView();

        // Loading into the recycled ImageView replaces any earlier Glide request on that view. The
        // source is the matched constant's image resource, with no disk cache.
        Glide.with(parent.getContext())
                .load(productCategory.getImageResId())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.mProduct);
        return convertView;
    }

    /**
     * position is an adapter index with no list header, so callers shift list positions
     * themselves. Indexes outside 0 to getCount()-1 throw IndexOutOfBoundsException.
     */
    public ProductCategory getProductCategory(Context ctx, int position) {
        HomeCategory category = mCategories.get(position);
        return getProductCategory(ctx, category);
    }

    private ProductCategory getProductCategory(Context ctx, HomeCategory category) {
        // Scans every ProductCategory constant in order, and the first whose id for this context
        // equals the category id wins.
        for (ProductCategory pc : ProductCategory.values()) {
            if (pc.getId(ctx) == category.id()) {
                return pc;
            }
        }
        // When nothing matches, the id is recorded as a Crashlytics key under the class name
        // before returning null. Callers treat null as a blank row or an ignored click.
        Crashlytics.setString(HomeAdapter.class.getSimpleName(), "null ProductCategory: " + category.id());
        return null;
    }

    HomeCategory getHomeCategory(int pos) {
        return mCategories.get(pos);
    }

    static class ViewHolder {

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.sub_title)
        TextView mSubTitle1;
        @BindView(R.id.product)
        ImageView mProduct;
        View mRoot;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            mRoot = rootView;
        }
    }
}
