/*
 * Saves and restores five ShopTransitionalFragment fields through a Bundle so the fragment's lists
 * and clicked position survive recreation. save writes the superclass state first, then each field
 * under a key equal to its field name. restore reads the same keys back and then hands over to the
 * superclass. Product, promo and type lists travel as parcelable lists, categories as a
 * serializable, and the clicked position as a boxed int.
 */
package com.garlaro.empikfoto.ui.shop.transitional;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class ShopTransitionalFragment$$Icepick<T extends com.garlaro.empikfoto.ui.shop.transitional.ShopTransitionalFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Built with this class's qualified name plus a dot as its key base, sharing the BUNDLERS map.
   */
  private static final Injector.Helper helper = new Injector.Helper("com.garlaro.empikfoto.ui.shop.transitional.ShopTransitionalFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so every field keeps its current value.
    if (state == null) return;
    target.mProducts = helper.getParcelableArrayList(state, "mProducts");
    target.mCategoryPromo = helper.getParcelableArrayList(state, "mCategoryPromo");
    target.mProductsCategories = (ArrayList) helper.getSerializable(state, "mProductsCategories");
    target.mProductsTypes = helper.getParcelableArrayList(state, "mProductsTypes");
    // The boxed form matches the Integer field, whose null means no category is open.
    target.mItemClicked = helper.getBoxedInt(state, "mItemClicked");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putParcelableArrayList(state, "mProducts", target.mProducts);
    helper.putParcelableArrayList(state, "mCategoryPromo", target.mCategoryPromo);
    helper.putSerializable(state, "mProductsCategories", target.mProductsCategories);
    helper.putParcelableArrayList(state, "mProductsTypes", target.mProductsTypes);
    helper.putBoxedInt(state, "mItemClicked", target.mItemClicked);
  }
}
