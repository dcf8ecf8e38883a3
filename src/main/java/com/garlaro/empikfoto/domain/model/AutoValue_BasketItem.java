/*
 * Makes basket items Parcelable: writeToParcel writes id, count, product, photos and collage in
 * that order, and CREATOR reads them back in the same order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_BasketItem extends $AutoValue_BasketItem {

  public static final Parcelable.Creator<AutoValue_BasketItem> CREATOR = new Parcelable.Creator<AutoValue_BasketItem>() {
    @Override
    public AutoValue_BasketItem createFromParcel(Parcel in) {
      // Reads must follow the write order exactly; product and collage use BasketItem's class
      // loader to locate their Parcelable classes.
      return new AutoValue_BasketItem(
          ((java.lang.Long) in.readLong()),
          ((java.lang.Integer) in.readInt()),
          (Product) in.readParcelable(BasketItem.class.getClassLoader()),
          in.readArrayList(BasketItem.class.getClassLoader()),
          (Collage) in.readParcelable(BasketItem.class.getClassLoader()));
    }

    @Override
    public AutoValue_BasketItem[] newArray(int size) {
      return new AutoValue_BasketItem[size];
    }
  };

  AutoValue_BasketItem(
      Long id,
      Integer count,
      Product product,
      List<Photo> photos,
      Collage collage) {
    super(id, count, product, photos, collage);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Any field added to this class needs a matching read at the same position in
    // createFromParcel.
    dest.writeLong(this.id());
    dest.writeInt(this.count());
    dest.writeParcelable(this.product(), flags);
    dest.writeList(this.photos());
    dest.writeParcelable(this.collage(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
