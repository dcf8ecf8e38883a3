/*
 * Saves and restores the delivery-address activity's state fields in a Bundle, so the address
 * being edited and any country or shipping choice survive recreation. Each field is stored under
 * its own name, and the helper prefixes the name with this class's name. The parent class's fields
 * are handled by super: restore reads this class's fields first and then defers to super, while
 * save calls super first.
 */
package com.garlaro.empikfoto.ui.summary.delivery_address;

import android.os.Bundle;

import com.garlaro.empikfoto.ui.summary.BaseSummaryDataActivity$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class SummaryDeliveryAddressActivity$$Icepick<T extends SummaryDeliveryAddressActivity> extends BaseSummaryDataActivity$$Icepick<T> {
  /**
   * Handed to the helper for custom bundlers. This class puts no entries into it.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.delivery_address.SummaryDeliveryAddressActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing saved, so the target's fields are left as they are.
    if (state == null) {
      return;
    }
    target.mAddress = H.getParcelable(state, "mAddress");
    // Boxed getters let a Boolean or Integer field come back as null when it was null at save
    // time.
    target.mCopyAddressData = H.getBoxedBoolean(state, "mCopyAddressData");
    target.mId = H.getBoxedInt(state, "mId");
    target.mChangedLocation = H.getParcelable(state, "mChangedLocation");
    target.mDefaultShippingMethodId = H.getBoxedInt(state, "mDefaultShippingMethodId");
    target.mChangedShippingMethods = H.getParcelableArrayList(state, "mChangedShippingMethods");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mAddress", target.mAddress);
    H.putBoxedBoolean(state, "mCopyAddressData", target.mCopyAddressData);
    H.putBoxedInt(state, "mId", target.mId);
    H.putParcelable(state, "mChangedLocation", target.mChangedLocation);
    H.putBoxedInt(state, "mDefaultShippingMethodId", target.mDefaultShippingMethodId);
    H.putParcelableArrayList(state, "mChangedShippingMethods", target.mChangedShippingMethods);
  }
}
