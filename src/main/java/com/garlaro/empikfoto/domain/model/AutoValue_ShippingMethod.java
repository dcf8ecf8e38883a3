/*
 * Writes a ShippingMethod to a Parcel and CREATOR reads it back in the same order. The values are
 * id, name, price, an optional freeIfOrderOver BigDecimal and a ShippingMethodType enum.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

// @formatter:off
final class AutoValue_ShippingMethod extends $AutoValue_ShippingMethod {

  public static final Parcelable.Creator<AutoValue_ShippingMethod> CREATOR = new Parcelable.Creator<AutoValue_ShippingMethod>() {
    public AutoValue_ShippingMethod createFromParcel(Parcel in) {
      return new AutoValue_ShippingMethod(
        in.readInt(),
        in.readString(),
        in.readFloat(),
        (in.readInt() == 0) ? (BigDecimal) in.readSerializable() : null,
        Enum.valueOf(ShippingMethodType.class, in.readString())
      );
    }
    public AutoValue_ShippingMethod[] newArray(int size) {
      return new AutoValue_ShippingMethod[size];
    }
  };

  AutoValue_ShippingMethod(
    Integer id,
    String name,
    Float price,
    BigDecimal freeIfOrderOver,
    ShippingMethodType shippingMethodType) {
    super(
        id,
        name,
        price,
        freeIfOrderOver,
        shippingMethodType);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id());
    dest.writeString(this.name());
    // id and price are boxed types that writeInt and writeFloat unbox, so both must be non-null
    // when writing.
    dest.writeFloat(this.price());
    // Flag 1 marks a null freeIfOrderOver with nothing after it; flag 0 is followed by the
    // BigDecimal in serialized form.
    if (this.freeIfOrderOver() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(this.freeIfOrderOver());
    }
    // The enum travels as its constant name. On reading, Enum.valueOf throws
    // IllegalArgumentException if that name matches no ShippingMethodType constant.
    dest.writeString(this.shippingMethodType().name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
