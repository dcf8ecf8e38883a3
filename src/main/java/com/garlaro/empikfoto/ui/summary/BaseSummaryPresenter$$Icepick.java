/*
 * Copies the presenter's three @State fields into an Android Bundle and back through Icepick's
 * helper, keyed by field name. save lets the superclass write its state first and then adds its
 * own fields; restore reads the fields first and then delegates upward.
 */
package com.garlaro.empikfoto.ui.summary;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.BasketDiscountItem;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseSummaryPresenter$$Icepick<T extends BaseSummaryPresenter> extends Injector.Object<T> {
  //region Class fields 
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.BaseSummaryPresenter$$Icepick.", BUNDLERS);
  //endregion 

  //region Restore instance state 
  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their current values and the
    // superclass restore is skipped as well.
    if (state == null) {
      return;
    }
    target.mBasketDiscountItem = H.getParcelable(state, "mBasketDiscountItem");
    target.mUUID = H.getString(state, "mUUID");
    target.mShippingId = H.getBoxedInt(state, "mShippingId");
    super.restore(target, state);
  }
  //endregion 

  //region Save instance state 
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mBasketDiscountItem", target.mBasketDiscountItem);
    H.putString(state, "mUUID", target.mUUID);
    H.putBoxedInt(state, "mShippingId", target.mShippingId);
  }
  //endregion 
}
