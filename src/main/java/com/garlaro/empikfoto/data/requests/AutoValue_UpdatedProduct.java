/*
 * Adds Parcel support for UpdatedProduct: its single id is written as an int, and CREATOR reads it
 * back into the constructor, which passes it to $AutoValue_UpdatedProduct.
 */
package com.garlaro.empikfoto.data.requests;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdatedProduct extends $AutoValue_UpdatedProduct {
  public static final Parcelable.Creator<AutoValue_UpdatedProduct> CREATOR
      = new Parcelable.Creator<AutoValue_UpdatedProduct>() {
      @Override public AutoValue_UpdatedProduct createFromParcel(Parcel in) {
        return new AutoValue_UpdatedProduct(
            in.readInt());
      }

      @Override public AutoValue_UpdatedProduct[] newArray(int size) {
        return new AutoValue_UpdatedProduct[size];
      }
    };

  AutoValue_UpdatedProduct(
      Integer id) {
    super(id);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written as a primitive int, so the reader must use readInt in the same position.
    dest.writeInt(id());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
