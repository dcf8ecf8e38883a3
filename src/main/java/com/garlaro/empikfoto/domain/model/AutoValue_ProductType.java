/*
 * Lets a product type pass through a Parcel: writeToParcel writes its eleven properties in
 * constructor order, and CREATOR reads them back in the same order into a new instance. Strings
 * that may be null sit behind an int marker; name and the two int ids do not.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AutoValue_ProductType extends $AutoValue_ProductType {

  public static final Parcelable.Creator<AutoValue_ProductType> CREATOR = new Parcelable.Creator<AutoValue_ProductType>() {
    @Override
    public AutoValue_ProductType createFromParcel(Parcel in) {
      // The three bare reads come at fixed places: name first, then categoryId and id after
      // modelName. sortID is the only boxed Integer and is read as a marker followed by an int.
      return new AutoValue_ProductType(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt(),
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(ProductType.class.getClassLoader()));
    }

    @Override
    public AutoValue_ProductType[] newArray(int size) {
      return new AutoValue_ProductType[size];
    }
  };

  AutoValue_ProductType(
      String name,
      String shortName,
      String brandName,
      String modelName,
      int categoryId,
      int id,
      Integer sortID,
      String image,
      String itemName,
      String description,
      ArrayList<String> modelSystemName) {
    super(name, shortName, brandName, modelName, categoryId, id, sortID, image, itemName, description, modelSystemName);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    if (shortName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(shortName());
    }
    if (brandName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(brandName());
    }
    if (modelName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(modelName());
    }
    dest.writeInt(categoryId());
    dest.writeInt(id());
    // A sortID of 3 is written as 0, 3; a null sortID is written as 1 alone, which the reader
    // turns back into null.
    if (sortID() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(sortID());
    }
    if (image() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(image());
    }
    if (itemName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(itemName());
    }
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    // modelSystemName is written last with writeList and is read back by readArrayList, with
    // ProductType's class loader, into the declared ArrayList.
    dest.writeList(modelSystemName());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
