/*
 * Parcels a category id together with its PromoCode, and CREATOR reads the two back in the same
 * order to rebuild the promo.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CategoryPromo extends $AutoValue_CategoryPromo {
  public static final Parcelable.Creator<AutoValue_CategoryPromo> CREATOR = new Parcelable.Creator<AutoValue_CategoryPromo>() {
    public AutoValue_CategoryPromo createFromParcel(Parcel in) {
      // The int is read first because writeToParcel writes categoryId before the nested promo
      // code.
      return new AutoValue_CategoryPromo(in.readInt(), (PromoCode) in.readParcelable(CategoryPromo.class.getClassLoader()));
    }

    public AutoValue_CategoryPromo[] newArray(int size) {
      return new AutoValue_CategoryPromo[size];
    }
  };

  AutoValue_CategoryPromo(
          int categoryId,
          PromoCode promoCode) {
    super(categoryId, promoCode);
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(categoryId());
    dest.writeParcelable(promoCode(), flags);
  }

  public int describeContents() {
    return 0;
  }
}
