/*
 * Final concrete OrderClientData that adds Android Parcelable support. writeToParcel writes name,
 * surname and phone number as three strings, and CREATOR reads them back in the same order to
 * rebuild an instance.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OrderClientData extends $AutoValue_OrderClientData {

  public static final Parcelable.Creator<AutoValue_OrderClientData> CREATOR = new Parcelable.Creator<AutoValue_OrderClientData>() {
    @Override
    public AutoValue_OrderClientData createFromParcel(Parcel in) {
      // The three reads must follow the write order in writeToParcel. Changing the order on only
      // one side would put the surname into the name, and so on.
      return new AutoValue_OrderClientData(
          in.readString(), 
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_OrderClientData[] newArray(int size) {
      return new AutoValue_OrderClientData[size];
    }
  };

  AutoValue_OrderClientData(
      String name,
      String surname,
      String phoneNumber) {
    super(name, surname, phoneNumber);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    dest.writeString(surname());
    dest.writeString(phoneNumber());
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no special objects such as file descriptors.
    return 0;
  }

}
