/*
 * A photo adapter that judges every position against a single product's width, height and minimum
 * DPI, and always shows the mask once an image has loaded.
 */
package com.garlaro.empikfoto.ui.base;

import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.photos.IClickListener;

public abstract class BaseProductPhotoAdapter extends BasePhotoAdapter {

    private final Product mProduct;

    public BaseProductPhotoAdapter(Product product, IClickListener callback,
                                   boolean isProductPrintHorizontal, boolean variableProductSize) {
        super(callback, isProductPrintHorizontal, variableProductSize);
        mProduct = product;
    }

    @Override
    public boolean hasDimens() {
        // A null product turns off the dimension-based branch of the base binding, so the base
        // class reaches the getters below only when a product exists.
        return mProduct != null;
    }

    @Override
    public Float getItemWidth(int position) {
        return mProduct.width();
    }

    @Override
    public Float getItemHeight(int position) {
        return mProduct.height();
    }

    @Override
    public Integer getItemMinDpi(int position) {
        return mProduct.minDPI();
    }

    @Override
    public boolean showMaskOnImageLoadEnd() {
        return true;
    }
}
