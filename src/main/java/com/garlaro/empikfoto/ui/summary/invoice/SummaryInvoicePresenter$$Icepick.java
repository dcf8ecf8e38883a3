/*
 * Saves and restores the presenter's mCompany string in a Bundle under the key "mCompany", passing
 * the rest to the base presenter's handler. Saving writes the base state first; restoring reads
 * mCompany first, and a null bundle leaves the target unchanged.
 */
package com.garlaro.empikfoto.ui.summary.invoice;

import android.os.Bundle;

import com.garlaro.empikfoto.ui.summary.BaseSummaryDataPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SummaryInvoicePresenter$$Icepick<T extends SummaryInvoicePresenter> extends BaseSummaryDataPresenter$$Icepick<T> {

  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.invoice.SummaryInvoicePresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mCompany = H.getString(state, "mCompany");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mCompany", target.mCompany);
  }

}
