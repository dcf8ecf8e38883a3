/*
 * Makes the photo-copy value a Parcelable. It writes the photo, the flag and the two sizes in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlaro.empikfoto.domain.model.Photo;

final class AutoValue_PhotoCopyModel extends $AutoValue_PhotoCopyModel {

  AutoValue_PhotoCopyModel(
      Photo photo,
      Boolean isButtonVisible,
      Float height,
      Float width) {
    super(photo, isButtonVisible, height, width);
  }

  public static final Parcelable.Creator<AutoValue_PhotoCopyModel> CREATOR = new Parcelable.Creator<AutoValue_PhotoCopyModel>() {
    @Override
    public AutoValue_PhotoCopyModel createFromParcel(Parcel in) {
      // Reads must follow writeToParcel's order exactly. The Photo is loaded with PhotoCopyModel's
      // class loader.
      return new AutoValue_PhotoCopyModel(
          (Photo) in.readParcelable(PhotoCopyModel.class.getClassLoader()),
          in.readInt() == 1,
          in.readFloat(),
          in.readFloat()
      );
    }

    @Override
    public AutoValue_PhotoCopyModel[] newArray(int size) {
      return new AutoValue_PhotoCopyModel[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(photo(), flags);
    // The flag travels as 1 or 0. On reading, any value other than 1 becomes false.
    dest.writeInt(isButtonVisible() ? 1 : 0);
    dest.writeFloat(height());
    dest.writeFloat(width());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
