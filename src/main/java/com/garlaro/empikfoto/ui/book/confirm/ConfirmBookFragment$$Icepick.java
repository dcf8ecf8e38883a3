/*
 * Saves and restores ConfirmBookFragment's flags, product type and clicked button id through a
 * Bundle, so they survive the fragment being recreated. Each value is stored under its field name,
 * which the helper H prefixes with this class's name, so save and restore must keep identical key
 * strings. The basket item, adapter and product category are not written here.
 */
package com.garlaro.empikfoto.ui.book.confirm;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.ProductType;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ConfirmBookFragment$$Icepick<T extends ConfirmBookFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.book.confirm.ConfirmBookFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep whatever values they already hold.
    if (state == null) return;
    target.mIsInProductMode = H.getBoolean(state, "mIsInProductMode");
    target.mIsAutomatic = H.getBoolean(state, "mIsAutomatic");
    target.mIsAutomaticForFirebase = H.getBoolean(state, "mIsAutomaticForFirebase");
    target.mProductType = H.getParcelable(state, "mProductType");
    target.mScrolledToLastPosition = H.getBoolean(state, "mScrolledToLastPosition");
    target.mSaveButtonIdClick = H.getInt(state, "mSaveButtonIdClick");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent saver runs first here, while restore runs the parent last.
    super.save(target, state);
    H.putBoolean(state, "mIsInProductMode", target.mIsInProductMode);
    H.putBoolean(state, "mIsAutomatic", target.mIsAutomatic);
    H.putBoolean(state, "mIsAutomaticForFirebase", target.mIsAutomaticForFirebase);
    H.putParcelable(state, "mProductType", target.mProductType);
    H.putBoolean(state, "mScrolledToLastPosition", target.mScrolledToLastPosition);
    H.putInt(state, "mSaveButtonIdClick", target.mSaveButtonIdClick);
  }
}
