/*
 * Copies the login presenter's @State fields into a Bundle and back, so a login request can be
 * rebuilt with the same inputs after the presenter is recreated. Each field uses its own name as
 * its key, passed through the shared helper. save and restore must keep the same keys and value
 * types, or restored fields come back empty.
 */
package com.garlaro.empikfoto.ui.auth.login;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter$$Icepick<T extends com.garlaro.empikfoto.ui.auth.login.LoginPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.auth.login.LoginPresenter$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is nothing saved, so restore returns at once and every field keeps
    // its default.
    if (state == null) return;
    target.mEmail = H.getString(state, "mEmail");
    target.mPassword = H.getString(state, "mPassword");
    target.mGcmToken = H.getString(state, "mGcmToken");
    target.mRules = H.getBoolean(state, "mRules");
    target.mToken = H.getString(state, "mToken");
    target.mType = H.getString(state, "mType");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mEmail", target.mEmail);
    H.putString(state, "mPassword", target.mPassword);
    H.putString(state, "mGcmToken", target.mGcmToken);
    // mRules is a primitive boolean, so it goes through the boolean accessors; the other fields
    // are all strings.
    H.putBoolean(state, "mRules", target.mRules);
    H.putString(state, "mToken", target.mToken);
    H.putString(state, "mType", target.mType);
  }
}
