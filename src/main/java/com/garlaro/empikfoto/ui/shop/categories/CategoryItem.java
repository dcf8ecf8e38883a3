/*
 * Builds one shop category page: inflates a list layout, binds its views, picks a product category
 * and Send Photos visibility from the page position, and fills a vertical RecyclerView with a
 * PhotocopyAdapter. Row taps from the adapter arrive through mListener, log an analytics event
 * and, for the print category, open the product page through the Navigator. Header taps open a
 * promo URL. When a product id is passed in, the matching print product is opened during
 * construction, before the list is attached. reset() releases the view bindings and can run only
 * once.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import java.util.List;

public class CategoryItem implements ICategoryItem {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Product> mProducts;
    private Navigator mNavigator;

    private View mRoot;
    private int mPosition;

    private Unbinder mUnbinder;
    private PhotocopyAdapter mAdapter;

    /**
     * -1 means no deeplinked product; any other value is searched for among print products while
     * the view is built and set back to -1 once found.
     */
    private int mProductId = -1;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.send_photos)
    Button mSendPhotos;

    private List<ProductType> mProductsTypes;
    private int mBestsellerProductTypeId;
    private List<CategoryPromo> mCategoryPromo;
    /**
     * A row tap opens that row's first product with no deeplink; a header tap passes a string
     * resource id that holds the promo URL.
     */
    private PhotocopyAdapter.PhotoCopyListener mListener = new PhotocopyAdapter.PhotoCopyListener() {
        @Override
        public void onClickListener(int position) {
            onItemClick(position, null, false);
        }

        @Override
        public void onHeaderClickListener(int url) {
            onHeaderClick(url);
        }
    };

    /**
     * All arguments are stored before initView runs, because building the adapter and the deeplink
     * search read these fields.
     */
    CategoryItem(Context context, ViewGroup parent, Navigator navigator, int position,
            List<Product> products, List<ProductType> productTypes, int productId, int bestsellerProductTypeId,
            List<CategoryPromo> categoryPromoCarousel) {
        mContext = context;
        mPosition = position;
        mNavigator = navigator;
        mInflater = LayoutInflater.from(context);
        mProducts = products;
        mProductsTypes = productTypes;
        mProductId = productId;
        mBestsellerProductTypeId = bestsellerProductTypeId;
        mCategoryPromo = categoryPromoCarousel;
        initView(parent, position);
    }

    /**
     * @param position - position of the item in the recycler
     */
    private void onItemClick(int position, Product deeplinkedProduct, boolean deeplink) {
        ProductCategory category = mAdapter.getProductCategory();
        Product product = deeplinkedProduct;
        if (deeplinkedProduct == null) {//not deeplinked: take the first product of the row
            List<Product> products = mAdapter.getProducts(position);
            // Assumes the row holds at least one product; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            product = products.get(0);
        }

        // The event name wraps the category label, so a category whose getFaItemCategory() returns
        // "x" logs "view_x_item"; the cast at the log call requires mContext to be a BaseActivity.
        Bundle params = new Bundle();
        params.putString("item_name", mAdapter.getProductType(position).itemName());
        params.putString("item_category", category.getFaItemCategory());
        params.putString("category_type", category.getFaItemCategoryType());
        ((BaseActivity) mContext).logAnalyticsEvent("view_" + category.getFaItemCategory() + "_item", params);

        // Only print products navigate; other categories log the event and stay on this page.
        if (category == ProductCategory.PRINT) {
            mNavigator.navigateToProductPhotoGift(product, deeplink, true);
        }
    }

    @Override
    public void reset() {
        // unbind() throws IllegalStateException once the bindings are cleared, so reset may run
        // only once per item.
        mUnbinder.unbind();
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public View getRootView() {
        return mRoot;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void onHeaderClick(int promoUrl) {
        // promoUrl is a string resource id, not the URL itself; if no activity handles the
        // ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
        String url = mContext.getString(promoUrl);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        mContext.startActivity(i);
    }

    private void sendPhotosButtonVisibility(int visibility) {
        mSendPhotos.setVisibility(visibility);
    }

    private void addDividerItemDecorator() {
        DividerItemDecoration itemDecorator = new DividerItemDecoration(mRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.item_vertical_divider));
        mRecyclerView.addItemDecoration(itemDecorator);
    }

    /**
     * mContext must be a MainActivity for the cast; the tab selection changes before the photo tab
     * is shown.
     */
    @OnClick(R.id.send_photos)
    void onSendPhotosClick() {
        ((MainActivity) mContext).setSelection(2);
        mNavigator.showPhotoTab();
    }

    private void initView(ViewGroup parent, int position) {
        mRoot = mInflater.inflate(R.layout.item_category_list, parent, false);
        // Binding must come before the switch, because sendPhotosButtonVisibility writes to the
        // bound mSendPhotos.
        mUnbinder = ButterKnife.bind(this, mRoot);
        ProductCategory category = null;
        switch (position) {
            case 0:
                category = ProductCategory.PRINT;
                sendPhotosButtonVisibility(View.GONE);
                break;
            case 3:
                category = ProductCategory.PHOTO_BOOK;
                sendPhotosButtonVisibility(View.VISIBLE);
                break;
            case 4:
                category = ProductCategory.PHOTO_CALENDAR;
                mAdapter = new PhotocopyAdapter(mProductsTypes, mProducts, ProductCategory.PHOTO_CALENDAR,
                        mBestsellerProductTypeId, mContext, mListener, mCategoryPromo);
                sendPhotosButtonVisibility(View.VISIBLE);
                break;
        }
        // Built before the deeplink search below, which walks this adapter's rows.
        mAdapter = new PhotocopyAdapter(mProductsTypes, mProducts, category, mBestsellerProductTypeId, mContext,
                mListener, mCategoryPromo);

        // open the deeplinked print product once the adapter exists
        if (category == ProductCategory.PRINT && mProductId != -1) {
            // Walks each row and each product in it. On a match the id is cleared first, so later
            // rows compare against -1, and the found product opens with deeplink set.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                List<Product> products = mAdapter.getProductsForPosition(i);
                for (int j = 0; j < products.size(); j++) {
                    if (products.get(j).id() == mProductId) {
                        mProductId = -1;
                        onItemClick(i, products.get(j), true);
                        break;
                    }
                }
            }
        }

        // The adapter and layout manager are attached only after any deeplink navigation has
        // started.
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        addDividerItemDecorator();
    }
}
