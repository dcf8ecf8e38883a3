/*
 * Adds Android Parcel support to the address value so it can travel inside a Bundle or Intent.
 * Each of the twelve fields is written as a flag int followed, only when the value is present, by
 * the value itself. createFromParcel reads them back in the same order and passes them to the
 * constructor, so the field order in writeToParcel, in the read list and in the constructor must
 * stay identical.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Address extends $AutoValue_Address {

  /**
   * Java evaluates the arguments left to right, so each step consumes one flag and, for flag 0,
   * the value. Any non-zero flag yields null and reads nothing more for that field.
   */
  public static final Parcelable.Creator<AutoValue_Address> CREATOR = new Parcelable.Creator<AutoValue_Address>() {
    @Override
    public AutoValue_Address createFromParcel(Parcel in) {
      return new AutoValue_Address(
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_Address[] newArray(int size) {
      return new AutoValue_Address[size];
    }
  };

  AutoValue_Address(
      Integer id,
      String name,
      String surname,
      String street,
      String streetNum,
      String flatNum,
      String postalCode,
      String city,
      String country,
      String countryCode,
      String phoneZoneNumber,
      String phoneNumber) {
    super(id, name, surname, street, streetNum, flatNum, postalCode, city, country, countryCode, phoneZoneNumber, phoneNumber);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flag 1 marks null and 0 a present value. Example: a null id and name "x" write 1, then 0 and
    // "x"; the reader sees 1, yields a null id, and continues at the name's flag.
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(id());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (surname() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(surname());
    }
    if (street() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(street());
    }
    if (streetNum() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(streetNum());
    }
    if (flatNum() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(flatNum());
    }
    if (postalCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(postalCode());
    }
    if (city() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(city());
    }
    if (country() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(country());
    }
    if (countryCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(countryCode());
    }
    if (phoneZoneNumber() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(phoneZoneNumber());
    }
    if (phoneNumber() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(phoneNumber());
    }
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

}
