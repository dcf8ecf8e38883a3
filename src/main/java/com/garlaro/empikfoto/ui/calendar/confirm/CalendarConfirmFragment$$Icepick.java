package com.garlaro.empikfoto.ui.calendar.confirm;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/** @generated */
public class CalendarConfirmFragment$$Icepick<T extends CalendarConfirmFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H =
      new Injector.Helper("com.garlaro.empikfoto.ui.calendar.confirm.CalendarConfirmFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mIsInProductMode = H.getBoolean(state, "mIsInProductMode");
    target.mIsAutomatic = H.getBoolean(state, "mIsAutomatic");
    target.mProductCategory = (ProductCategory) H.getSerializable(state, "mProductCategory");
    target.mProductType = (ProductType) H.getParcelable(state, "mProductType");
    target.mBasketItem = (BasketItem) H.getParcelable(state, "mBasketItem");
    target.mScrolledToLastPosition = H.getBoolean(state, "mScrolledToLastPosition");
    target.mSaveButtonIdClick = H.getInt(state, "mSaveButtonIdClick");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mIsInProductMode", target.mIsInProductMode);
    H.putBoolean(state, "mIsAutomatic", target.mIsAutomatic);
    H.putSerializable(state, "mProductCategory", target.mProductCategory);
    H.putParcelable(state, "mProductType", target.mProductType);
    H.putParcelable(state, "mBasketItem", target.mBasketItem);
    H.putBoolean(state, "mScrolledToLastPosition", target.mScrolledToLastPosition);
    H.putInt(state, "mSaveButtonIdClick", target.mSaveButtonIdClick);
  }
}
