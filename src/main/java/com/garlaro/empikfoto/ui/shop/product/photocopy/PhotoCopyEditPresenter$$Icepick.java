/*
 * Saves the presenter's two @State fields, the pending discount item and the model awaiting
 * removal, into an Android Bundle as parcelables, and restores them from it. Keys are the field
 * names, passed through a helper built with this class's qualified name and a shared bundler map.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.BasketDiscountItem;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PhotoCopyEditPresenter$$Icepick<T extends PhotoCopyEditPresenter> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditPresenter$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // A null bundle means there is nothing to restore, so both fields keep their current
        // values and the parent restore is skipped.
        if (state == null) {
            return;
        }
        target.mBasketDiscountItem = (BasketDiscountItem) H.getParcelable(state, "mBasketDiscountItem");
        target.mPhotoCopyModel = (PhotoCopyModel) H.getParcelable(state, "mPhotoCopyModel");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        // Parent state is written before this class's fields, while restore reads this class's
        // fields first and then calls the parent.
        super.save(target, state);
        H.putParcelable(state, "mBasketDiscountItem", target.mBasketDiscountItem);
        H.putParcelable(state, "mPhotoCopyModel", target.mPhotoCopyModel);
    }
}
