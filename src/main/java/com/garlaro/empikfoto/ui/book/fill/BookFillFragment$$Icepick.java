/*
 * Writes BookFillFragment's product and product type into a Bundle as Parcelables and reads them
 * back on restore. save calls super first, and restore reads its own fields before calling super,
 * so state handled by the parent injector is kept as well.
 */
package com.garlaro.empikfoto.ui.book.fill;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BookFillFragment$$Icepick<T extends com.garlaro.empikfoto.ui.book.fill.BookFillFragment> extends Injector.Object<T> {
  /**
   * Stays empty, so the helper falls back to its plain parcelable handling.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper puts this class prefix in front of each key, so "mProduct" cannot clash with
   * another class's state in the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.book.fill.BookFillFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, the values set by create() are kept.
    if (state == null) return;
    // The casts rely on the Bundle holding the same types that save wrote.
    target.mProduct = (Product) H.getParcelable(state, "mProduct");
    target.mProductType = (ProductType) H.getParcelable(state, "mProductType");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mProduct", target.mProduct);
    H.putParcelable(state, "mProductType", target.mProductType);
  }
}
