/*
 * Saves PasswordRecoveryPresenter's mEmail in a Bundle under the key mEmail and reads it back, so
 * a recovery request restarted after recreation still has its address. restore skips a null
 * Bundle, and save lets the parent class write its state first.
 */
package com.garlaro.empikfoto.ui.auth.password_recovery;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PasswordRecoveryPresenter$$Icepick<T extends com.garlaro.empikfoto.ui.auth.password_recovery.PasswordRecoveryPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.auth.password_recovery.PasswordRecoveryPresenter$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mEmail = H.getString(state, "mEmail");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mEmail", target.mEmail);
  }
}
