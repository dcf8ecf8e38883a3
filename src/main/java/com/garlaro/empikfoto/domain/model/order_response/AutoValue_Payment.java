/*
 * Adds Parcel support to Payment: type is written as a string, and link is written behind a flag
 * int so that a null link survives the round trip.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Payment extends $AutoValue_Payment {
  public static final Parcelable.Creator<AutoValue_Payment> CREATOR = new Parcelable.Creator<AutoValue_Payment>() {
    @Override
    public AutoValue_Payment createFromParcel(
        Parcel in) {
      return new AutoValue_Payment(
        in.readString(), in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_Payment[] newArray(int size) {
      return new AutoValue_Payment[size];
    }
  };

  AutoValue_Payment(
    String type,
    String link) {
    super(type, link);
  }

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags) {
    dest.writeString(type());
    if (link() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(link());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
