/*
 * Copies BasketPresenter's mBasketDiscountItem into a Bundle on save and back on restore, under a
 * key built from this class's name plus the field name, so the discount request input outlives
 * recreation.
 */
package com.garlaro.empikfoto.ui.basket;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BasketPresenter$$Icepick<T extends BasketPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.basket.BasketPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state the field keeps its current value.
    if (state == null) {
      return;
    }
    target.mBasketDiscountItem = H.getParcelable(state, "mBasketDiscountItem");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mBasketDiscountItem", target.mBasketDiscountItem);
  }
}
