/*
 * Saves the presenter's basket list and order value into a Bundle and restores them, on top of the
 * base summary presenter's own saved state.
 */
package com.garlaro.empikfoto.ui.summary.collect_poland;

import android.os.Bundle;

import com.garlaro.empikfoto.ui.summary.BaseSummaryPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SummaryPolandPresenter$$Icepick<T extends SummaryPolandPresenter> extends BaseSummaryPresenter$$Icepick<T> {
  /**
   * This map stays empty, so no custom bundlers are used and both values go through the Bundle's
   * standard parcelable-list and serializable slots.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.collect_poland.SummaryPolandPresenter$$Icepick.", BUNDLERS);

  /**
   * A null state leaves every field untouched, including the fields the base class would restore.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mBasketItems = H.getParcelableArrayList(state, "mBasketItems");
    target.mOrderValue = (BigDecimal) H.getSerializable(state, "mOrderValue");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The base fields are written first, then this class's. Keys are qualified by the helper's
    // prefix, so the names here only need to be unique within this class.
    super.save(target, state);
    H.putParcelableArrayList(state, "mBasketItems", target.mBasketItems);
    H.putSerializable(state, "mOrderValue", target.mOrderValue);
  }
}
