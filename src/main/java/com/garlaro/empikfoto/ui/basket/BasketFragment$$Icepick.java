/*
 * Copies the basket fragment's five @State fields into a Bundle and back through Icepick's helper,
 * which is built with a class-name prefix and a bundler map that stays empty here. save lets the
 * superclass write first and then adds these fields, while restore reads them before delegating to
 * the superclass.
 */
package com.garlaro.empikfoto.ui.basket;

import android.os.Bundle;

import com.garlaro.empikfoto.data.requests.DiscountRequest;

import icepick.Bundler;
import icepick.Injector;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class BasketFragment$$Icepick<T extends BasketFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H
      = new Injector.Helper("com.garlaro.empikfoto.ui.basket.BasketFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means no saved state, so the fields keep their initial values.
    if (state == null) {
      return;
    }
    target.mDiscountCode = H.getString(state, "mDiscountCode");
    target.mDiscountRequest = (DiscountRequest) H.getParcelable(state, "mDiscountRequest");
    target.mDiscountValue = H.getBoxedDouble(state, "mDiscountValue");
    target.mGoToCheckOut = H.getBoxedBoolean(state, "mGoToCheckOut");
    // BigDecimal goes in as a Serializable, so it needs this cast on the way out.
    target.mOrderPrice = (BigDecimal) H.getSerializable(state, "mOrderPrice");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mDiscountCode", target.mDiscountCode);
    H.putParcelable(state, "mDiscountRequest", target.mDiscountRequest);
    H.putBoxedDouble(state, "mDiscountValue", target.mDiscountValue);
    H.putBoxedBoolean(state, "mGoToCheckOut", target.mGoToCheckOut);
    H.putSerializable(state, "mOrderPrice", target.mOrderPrice);
  }
}
