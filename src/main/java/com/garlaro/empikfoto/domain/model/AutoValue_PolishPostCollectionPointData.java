/*
 * Writes one PolishPostCollectionPointData to a Parcel and restores it through CREATOR in the same
 * ten-step order. The values are id, name, street, city, coordinates, phone list, postal code,
 * working hours and type.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// @formatter:off
final class AutoValue_PolishPostCollectionPointData extends $AutoValue_PolishPostCollectionPointData {

  public static final Parcelable.Creator<AutoValue_PolishPostCollectionPointData> CREATOR = new Parcelable.Creator<AutoValue_PolishPostCollectionPointData>() {
    public AutoValue_PolishPostCollectionPointData createFromParcel(Parcel in) {
      // Reads follow writeToParcel's order exactly: an int, three strings, two doubles, the phone
      // list, then three strings. Reading a double where a string was written would corrupt every
      // later field.
      return new AutoValue_PolishPostCollectionPointData(
        in.readInt(),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readDouble(),
        in.readDouble(),
        in.readArrayList(PolishPostCollectionPointData.class.getClassLoader()),
        in.readString(),
        in.readString(),
        in.readString()
      );
    }
    public AutoValue_PolishPostCollectionPointData[] newArray(int size) {
      return new AutoValue_PolishPostCollectionPointData[size];
    }
  };

  AutoValue_PolishPostCollectionPointData(
    Integer id,
    String name,
    String street,
    String city,
    Double lat,
    Double lon,
    ArrayList<String> phone,
    String postalCode,
    String workingHours,
    String type) {
    super(
        id,
        name,
        street,
        city,
        lat,
        lon,
        phone,
        postalCode,
        workingHours,
        type);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // id is an Integer, but writeInt unboxes it, so id must be non-null here; lat and lon below
    // are unboxed the same way by writeDouble.
    dest.writeInt(this.id());
    dest.writeString(this.name());
    dest.writeString(this.street());
    dest.writeString(this.city());
    dest.writeDouble(this.lat());
    dest.writeDouble(this.lon());
    // phone is written as a generic list and read back with readArrayList, so the restored value
    // is an ArrayList holding the same strings.
    dest.writeList(this.phone());
    dest.writeString(this.postalCode());
    dest.writeString(this.workingHours());
    dest.writeString(this.type());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
