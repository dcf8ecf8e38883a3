/*
 * Writes a ProductPacket to a Parcel: a from/to pair of ints, a BigDecimal price and an optional
 * BigDecimal promoPrice. The BigDecimals are written as Serializable objects, and CREATOR rebuilds
 * them in the same order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

// @formatter:off
final class AutoValue_ProductPacket extends $AutoValue_ProductPacket {

  public static final Parcelable.Creator<AutoValue_ProductPacket> CREATOR = new Parcelable.Creator<AutoValue_ProductPacket>() {
    public AutoValue_ProductPacket createFromParcel(Parcel in) {
      // price has no null flag, so it is read straight with readSerializable; only promoPrice is
      // guarded by a flag int.
      return new AutoValue_ProductPacket(
        in.readInt(),
        in.readInt(),
        (BigDecimal) in.readSerializable(),
        (in.readInt() == 0) ? (BigDecimal) in.readSerializable() : null
      );
    }
    public AutoValue_ProductPacket[] newArray(int size) {
      return new AutoValue_ProductPacket[size];
    }
  };

  AutoValue_ProductPacket(
    int from,
    int to,
    BigDecimal price,
    BigDecimal promoPrice) {
    super(
        from,
        to,
        price,
        promoPrice);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.from());
    dest.writeInt(this.to());
    dest.writeSerializable(this.price());
    // promoPrice is optional, so a flag int comes first: 1 means null and nothing follows, 0 means
    // a serialized value follows. A null promo price writes just 1; the reader sees 1, skips
    // readSerializable and passes null.
    if (this.promoPrice() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(this.promoPrice());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
