/*
 * Parcels a home promotion as an id, nested image URLs and an action Parcelable, a list of
 * StringPair entries and an optional faKey. CREATOR reads the five values back in the order
 * writeToParcel writes them, loading nested objects with HomePromotion's class loader.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AutoValue_HomePromotion extends $AutoValue_HomePromotion {
  public static final Parcelable.Creator<AutoValue_HomePromotion> CREATOR = new Parcelable.Creator<AutoValue_HomePromotion>() {
    public AutoValue_HomePromotion createFromParcel(Parcel in) {
      // Only faKey carries a null flag; it is read only when the preceding int is 0.
      return new AutoValue_HomePromotion(in.readInt(), (PromotionImageUrl) in.readParcelable(HomePromotion.class.getClassLoader()), (HomePromotionAction) in.readParcelable(HomePromotion.class.getClassLoader()), in.readArrayList(HomePromotion.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null);
    }

    public AutoValue_HomePromotion[] newArray(int size) {
      return new AutoValue_HomePromotion[size];
    }
  };

  AutoValue_HomePromotion(
          int id,
          PromotionImageUrl urls,
          HomePromotionAction action,
          ArrayList<StringPair> bundle,
          String faKey) {
    super(id, urls, action, bundle, faKey);
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeParcelable(urls(), flags);
    dest.writeParcelable(action(), flags);
    dest.writeList(bundle());
    // faKey is the only field given an explicit flag: a lone 1 for null, or 0 followed by the
    // string.
    if (faKey() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(faKey());
    }
  }

  public int describeContents() {
    return 0;
  }
}
