/*
 * Icepick state saver for DeliveryTypeActivity. save writes the shipping method list and the
 * selected shipping id into the Bundle. restore reads them back under the same keys, which the
 * helper prefixes with its class-name string.
 */
package com.garlaro.empikfoto.ui.summary.delivery_type;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DeliveryTypeActivity$$Icepick<T extends DeliveryTypeActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.delivery_type.DeliveryTypeActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle nothing is restored, so shippingMethods keeps its null default and the
    // activity downloads the list again.
    if (state == null) return;
    target.shippingMethods = H.getParcelableArrayList(state, "shippingMethods");
    target.currentShippingId = H.getBoxedInt(state, "currentShippingId");

    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "shippingMethods", target.shippingMethods);
    H.putBoxedInt(state, "currentShippingId", target.currentShippingId);
  }
}
