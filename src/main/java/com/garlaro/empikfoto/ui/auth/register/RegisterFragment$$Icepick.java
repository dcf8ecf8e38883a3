/*
 * Icepick helper that copies RegisterFragment's two @State fields, mType and extendedPrivacyText,
 * into a Bundle and back. Keys are prefixed with this class's name through the shared helper H.
 * save runs the parent first; restore sets these fields first and then runs the parent.
 */
package com.garlaro.empikfoto.ui.auth.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragment$$Icepick<T extends com.garlaro.empikfoto.ui.auth.register.RegisterFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.auth.register.RegisterFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep their declared defaults of
    // "" and false.
    if (state == null) {
      return;
    }
    target.mType = H.getString(state, "mType");
    target.extendedPrivacyText = H.getBoxedBoolean(state, "extendedPrivacyText");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mType", target.mType );
    H.putBoxedBoolean(state, "extendedPrivacyText", target.extendedPrivacyText );
  }
}
