/*
 * Parcels a phone-case producer as its name followed by a list of ProductType entries, and CREATOR
 * reads both back in the same order, using PhoneCaseProducer's class loader for the list.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AutoValue_PhoneCaseProducer extends $AutoValue_PhoneCaseProducer {
  public static final Parcelable.Creator<AutoValue_PhoneCaseProducer> CREATOR = new Parcelable.Creator<AutoValue_PhoneCaseProducer>() {
    public AutoValue_PhoneCaseProducer createFromParcel(Parcel in) {
      // The name is read before the list because writeToParcel writes it first; readArrayList
      // hands back an unchecked ArrayList for productType.
      return new AutoValue_PhoneCaseProducer(in.readString(), in.readArrayList(PhoneCaseProducer.class.getClassLoader()));
    }

    public AutoValue_PhoneCaseProducer[] newArray(int size) {
      return new AutoValue_PhoneCaseProducer[size];
    }
  };

  AutoValue_PhoneCaseProducer(
          String name,
          ArrayList<ProductType> productType) {
    super(name, productType);
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    // writeList tags each element with its type so that readArrayList can rebuild the entries.
    dest.writeList(productType());
  }

  public int describeContents() {
    return 0;
  }
}
