/*
 * Saves and restores the presenter's nine form fields as Bundle strings through Icepick: postal
 * code, phone, NIP, name, surname, street, street number, city and country shortcut. Each is
 * stored under its field name, prefixed with this class's name.
 */
package com.garlaro.empikfoto.ui.summary;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseSummaryDataPresenter$$Icepick<T extends BaseSummaryDataPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.BaseSummaryDataPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means a fresh start: every field keeps its default and the parent restore is
    // skipped.
    if (state == null) {
      return;
    }
    target.mPostalCode = H.getString(state, "mPostalCode");
    target.mPhoneNumber = H.getString(state, "mPhoneNumber");
    target.mNipNumber = H.getString(state, "mNipNumber");
    target.mName = H.getString(state, "mName");
    target.mSurname = H.getString(state, "mSurname");
    target.mStreet = H.getString(state, "mStreet");
    target.mStreetNum = H.getString(state, "mStreetNum");
    target.mCity = H.getString(state, "mCity");
    target.mCountryShortcut = H.getString(state, "mCountryShortcut");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Save writes the parent's state before these fields, the reverse of restore, which reads
    // these fields first and then delegates.
    super.save(target, state);
    H.putString(state, "mPostalCode", target.mPostalCode);
    H.putString(state, "mPhoneNumber", target.mPhoneNumber);
    H.putString(state, "mNipNumber", target.mNipNumber);
    H.putString(state, "mName", target.mName);
    H.putString(state, "mSurname", target.mSurname);
    H.putString(state, "mStreet", target.mStreet);
    H.putString(state, "mStreetNum", target.mStreetNum);
    H.putString(state, "mCity", target.mCity);
    H.putString(state, "mCountryShortcut", target.mCountryShortcut);
  }
}
