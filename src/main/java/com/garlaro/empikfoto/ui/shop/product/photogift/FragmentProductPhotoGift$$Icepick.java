/*
 * Saves and restores the calendar photo fragment's year and month lists, chosen year and month,
 * current photo and month-slider flag through a Bundle, one key per field, using the shared helper
 * H. save writes the parent class's keys first and then its own. restore reads its own keys before
 * handing the Bundle to the parent, and returns at once when the Bundle is null.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.Photo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FragmentProductPhotoGift$$Icepick<T extends FragmentProductPhotoGift> extends BaseFragmentPhotoGift$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * H is built with this class-name prefix and the BUNDLERS map; the map is never filled here, so
   * no custom bundlers are used.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.shop.product.photogift.FragmentProductPhotoGift$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mAvailableYears = H.getStringArrayList(state, "mAvailableYears");
    target.mAvailableMonths = H.getStringArrayList(state, "mAvailableMonths");
    target.mYear = H.getString(state, "mYear");
    target.mMonth = H.getString(state, "mMonth");
    target.mPhoto = H.getParcelable(state, "mPhoto");
    target.mIsMonthSliderIdle = H.getBoolean(state, "mIsMonthSliderIdle");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putStringArrayList(state, "mAvailableYears", target.mAvailableYears);
    H.putStringArrayList(state, "mAvailableMonths", target.mAvailableMonths);
    H.putString(state, "mYear", target.mYear);
    H.putString(state, "mMonth", target.mMonth);
    H.putParcelable(state, "mPhoto", target.mPhoto);
    H.putBoolean(state, "mIsMonthSliderIdle", target.mIsMonthSliderIdle);
  }
}
