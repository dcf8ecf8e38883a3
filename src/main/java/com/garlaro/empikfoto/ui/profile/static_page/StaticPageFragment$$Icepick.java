/*
 * Saves and restores StaticPageFragment's three @State strings in a Bundle, through a Helper built
 * from this class's name and the BUNDLERS map, which nothing here fills. save writes after the
 * superclass does; restore reads before calling it.
 */
package com.garlaro.empikfoto.ui.profile.static_page;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class StaticPageFragment$$Icepick<T extends StaticPageFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.profile.static_page.StaticPageFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle, as on a first creation, leaves the fields untouched, so the type set by
    // create is kept.
    if (state == null) return;
    target.mType = H.getString(state, "mType");
    target.mContent = H.getString(state, "mContent");
    target.mTitle = H.getString(state, "mTitle");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mType", target.mType);
    H.putString(state, "mContent", target.mContent);
    H.putString(state, "mTitle", target.mTitle);
  }
}
