/*
 * Writes a ShippingMethodResponse to a Parcel: the list of ShippingMethod entries, then an
 * optional default method id. CREATOR rebuilds it in that order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// @formatter:off
final class AutoValue_ShippingMethodResponse extends $AutoValue_ShippingMethodResponse {

  public static final Parcelable.Creator<AutoValue_ShippingMethodResponse> CREATOR = new Parcelable.Creator<AutoValue_ShippingMethodResponse>() {
    public AutoValue_ShippingMethodResponse createFromParcel(Parcel in) {
      // The default id is read after the list, and only when the flag read just before it is 0.
      return new AutoValue_ShippingMethodResponse(
        in.readArrayList(ShippingMethodResponse.class.getClassLoader()),
        (in.readInt() == 0) ? in.readInt() : null
      );
    }
    public AutoValue_ShippingMethodResponse[] newArray(int size) {
      return new AutoValue_ShippingMethodResponse[size];
    }
  };

  AutoValue_ShippingMethodResponse(
    List<ShippingMethod> shippingMethods,
    Integer defaultShippingMethodId) {
    super(
        shippingMethods,
        defaultShippingMethodId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.shippingMethods());
    // A null id writes only the flag 1; otherwise the flag 0 and then the id follow. Reading 0 and
    // then 7 gives an Integer of 7, while reading 1 gives null without reading anything more.
    if (this.defaultShippingMethodId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(this.defaultShippingMethodId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
