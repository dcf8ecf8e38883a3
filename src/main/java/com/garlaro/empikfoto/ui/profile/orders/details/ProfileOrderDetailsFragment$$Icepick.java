/*
 * Saves and restores the @State fields of ProfileOrderDetailsFragment in a Bundle, under keys
 * equal to the field names: the order, its id, the realisation date and the PayPal link.
 */
package com.garlaro.empikfoto.ui.profile.orders.details;

import android.os.Bundle;

import com.garlaro.empikfoto.ui.profile.orders.models.OrderSingle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ProfileOrderDetailsFragment$$Icepick<T extends ProfileOrderDetailsFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Every get and put below goes through H, which is built with this class's qualified name and
   * the shared BUNDLERS map.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.profile.orders.details.ProfileOrderDetailsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means no saved state, so the fields set by create stay as they are.
    if (state == null) return;
    target.mOrder = (OrderSingle) H.getParcelable(state, "mOrder");
    target.mOrderId = H.getBoxedInt(state, "mOrderId");
    target.mRealisationDate = H.getString(state, "mRealisationDate");
    target.mPayPalLink = H.getString(state, "mPayPalLink");
    // The parent injector restores its own fields after this class's fields.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Saving calls the parent first, the reverse of the order used in restore.
    super.save(target, state);
    H.putParcelable(state, "mOrder", target.mOrder);
    H.putBoxedInt(state, "mOrderId", target.mOrderId);
    H.putString(state, "mRealisationDate", target.mRealisationDate);
    H.putString(state, "mPayPalLink", target.mPayPalLink);
  }
}
