/*
 * Saves and restores the fragment's mList in a Bundle under the key "mList" as a parcelable list.
 * restore does nothing for a null Bundle and assigns the field before calling the parent restore;
 * save calls the parent first.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ProfileConnectionFragment$$Icepick<T extends ProfileConnectionFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.profile.settings.connection.ProfileConnectionFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mList = H.getParcelableArrayList(state, "mList");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mList", target.mList);
  }
}
