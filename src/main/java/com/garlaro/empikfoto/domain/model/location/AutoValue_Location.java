/*
 * Lets a Location pass through a Parcel as two strings, name then countryCode.
 */
package com.garlaro.empikfoto.domain.model.location;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Location extends $AutoValue_Location {

  public static final Parcelable.Creator<AutoValue_Location> CREATOR = new Parcelable.Creator<AutoValue_Location>() {
    @Override
    public AutoValue_Location createFromParcel(Parcel in) {
      // No presence markers are needed because the superclass constructor rejects null, so both
      // values are always present; swapping these two reads would swap name and code.
      return new AutoValue_Location(
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_Location[] newArray(int size) {
      return new AutoValue_Location[size];
    }
  };

  AutoValue_Location(
      String name,
      String countryCode) {
    super(name, countryCode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    dest.writeString(countryCode());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
