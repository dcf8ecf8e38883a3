/*
 * Saves and restores the @State fields of a RegisterPresenter in an Android Bundle for Icepick.
 * save writes the parent class's state first and then the nine fields, each under a key matching
 * its field name. restore reads the same keys back into the presenter and then lets the parent
 * class restore its own part.
 */
package com.garlaro.empikfoto.ui.auth.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter$$Icepick<T extends com.garlaro.empikfoto.ui.auth.register.RegisterPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Passes the class-name prefix and the shared bundler map to the helper that does every put and
   * get below.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.auth.register.RegisterPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, nothing is restored and the fields keep their current values.
    if (state == null) return;
    target.mEmail = H.getString(state, "mEmail");
    target.mPassword = H.getString(state, "mPassword");
    target.mRules = H.getBoolean(state, "mRules");
    target.mPersonalDataProcessing = H.getBoolean(state, "mPersonalDataProcessing");
    target.mNewsletter = H.getBoolean(state, "mNewsletter");
    target.mFacebookToken = H.getString(state, "mFacebookToken");
    target.mPhone = H.getString(state, "mPhone");
    target.mGoogleToken = H.getString(state, "mGoogleToken");
    target.mType = H.getString(state, "mType");
    // The parent class restores its part only after this class's fields are set.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent class writes its part before this class's fields, which mirrors the order used in
    // restore.
    super.save(target, state);
    H.putString(state, "mEmail", target.mEmail);
    H.putString(state, "mPassword", target.mPassword);
    H.putBoolean(state, "mRules", target.mRules);
    H.putBoolean(state, "mPersonalDataProcessing", target.mPersonalDataProcessing);
    H.putBoolean(state, "mNewsletter", target.mNewsletter);
    H.putString(state, "mFacebookToken", target.mFacebookToken);
    H.putString(state, "mPhone", target.mPhone);
    H.putString(state, "mGoogleToken", target.mGoogleToken);
    H.putString(state, "mType", target.mType);
  }
}
