/*
 * Copies six FinishRegistrationPresenter fields (three booleans, three strings) into an Android
 * Bundle and back through Icepick's Injector.Helper. save and restore use the same six keys, so a
 * value saved under "mPhone" is read back into mPhone. The shared HELPER joins each key to the
 * class-name prefix, which keeps these entries apart from other keys in the same Bundle.
 */
package com.garlaro.empikfoto.ui.auth.finish_registration;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/** Icepick bundling for {@link com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationPresenter}. */
public class FinishRegistrationPresenter$$Icepick<T extends com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, restore leaves every field unchanged and also skips super.restore.
    if (state == null) return;
    target.mRules = HELPER.getBoolean(state, "mRules");
    target.mPersonalDataProcessing = HELPER.getBoolean(state, "mPersonalDataProcessing");
    target.mNewsletter = HELPER.getBoolean(state, "mNewsletter");
    target.mFacebookToken = HELPER.getString(state, "mFacebookToken");
    target.mPhone = HELPER.getString(state, "mPhone");
    target.mGcm = HELPER.getString(state, "mGcm");
    // Superclass state is restored after this class's fields, while save writes the superclass
    // state first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putBoolean(state, "mRules", target.mRules);
    HELPER.putBoolean(state, "mPersonalDataProcessing", target.mPersonalDataProcessing);
    HELPER.putBoolean(state, "mNewsletter", target.mNewsletter);
    HELPER.putString(state, "mFacebookToken", target.mFacebookToken);
    HELPER.putString(state, "mPhone", target.mPhone);
    HELPER.putString(state, "mGcm", target.mGcm);
  }
}
