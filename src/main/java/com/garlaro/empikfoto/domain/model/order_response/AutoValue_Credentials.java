/*
 * Adds Parcel support to Credentials: writeToParcel writes clientId and then clientSecret as
 * strings, and createFromParcel reads two strings in the same order and passes them to the
 * constructor.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Credentials extends $AutoValue_Credentials {
  public static final Parcelable.Creator<AutoValue_Credentials> CREATOR = new Parcelable.Creator<AutoValue_Credentials>() {
    @Override
    public AutoValue_Credentials createFromParcel(
        Parcel in) {
      // The first string read is clientId and the second is clientSecret, matching the write
      // order; reordering either side would swap the two values.
      return new AutoValue_Credentials(
        in.readString(), in.readString());
    }

    @Override
    public AutoValue_Credentials[] newArray(int size) {
      return new AutoValue_Credentials[size];
    }
  };

  AutoValue_Credentials(
    String clientId,
    String clientSecret) {
    super(clientId, clientSecret);
  }

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags) {
    dest.writeString(clientId());
    dest.writeString(clientSecret());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
