/*
 * Parcels the details of one collection point: id, name, street, city, province, latitude and
 * longitude strings, a picked flag, phone, email, postal code and WorkingHours. CREATOR reads the
 * twelve values back positionally in exactly the order writeToParcel writes them, so both sides
 * must change together.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_EmpikCollectionPointData extends $AutoValue_EmpikCollectionPointData {
  public static final Parcelable.Creator<AutoValue_EmpikCollectionPointData> CREATOR = new Parcelable.Creator<AutoValue_EmpikCollectionPointData>() {
    public AutoValue_EmpikCollectionPointData createFromParcel(Parcel in) {
      // picked is restored as true only when the int is 1, matching the 1 or 0 written below; lat
      // and lon stay strings and are not parsed.
      return new AutoValue_EmpikCollectionPointData(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 1, in.readString(), in.readString(), in.readString(), (WorkingHours) in.readParcelable(EmpikCollectionPointData.class.getClassLoader()));
    }

    public AutoValue_EmpikCollectionPointData[] newArray(int size) {
      return new AutoValue_EmpikCollectionPointData[size];
    }
  };

  AutoValue_EmpikCollectionPointData(
          Integer id,
          String name,
          String street,
          String city,
          String province,
          String lat,
          String lon,
          Boolean picked,
          String phone,
          String email,
          String postalCode,
          WorkingHours workingHours) {
    super(id, name, street, city, province, lat, lon, picked, phone, email, postalCode, workingHours);
  }

  public void writeToParcel(Parcel dest, int flags) {
    // The id and picked are unboxed for writeInt, so both must be non-null when parcelling.
    dest.writeInt(id());
    dest.writeString(name());
    dest.writeString(street());
    dest.writeString(city());
    dest.writeString(province());
    dest.writeString(lat());
    dest.writeString(lon());
    dest.writeInt(picked() ? 1 : 0);
    dest.writeString(phone());
    dest.writeString(email());
    dest.writeString(postalCode());
    // WorkingHours goes last, matching the final readParcelable with EmpikCollectionPointData's
    // class loader.
    dest.writeParcelable(workingHours(), flags);
  }

  public int describeContents() {
    return 0;
  }
}
