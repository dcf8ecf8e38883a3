/*
 * Moves a PhotoBook through an Android Parcel. writeToParcel writes its twelve values in a fixed
 * order, and CREATOR rebuilds an instance by reading them back in that same order. Eleven of the
 * values travel as plain strings; coverDimens is nested as its own Parcelable.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
final class AutoValue_PhotoBook extends $AutoValue_PhotoBook {

  public static final Parcelable.Creator<AutoValue_PhotoBook> CREATOR = new Parcelable.Creator<AutoValue_PhotoBook>() {
    public AutoValue_PhotoBook createFromParcel(Parcel in) {
      // Each read must match the position and type of the matching write in writeToParcel. The
      // seventh value is the PageSizes parcelable, loaded with PhotoBook's class loader. Swapping
      // any two reads would shift every later field without any error.
      return new AutoValue_PhotoBook(
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
        (PageSizes) in.readParcelable(PhotoBook.class.getClassLoader()),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString()
      );
    }
    public AutoValue_PhotoBook[] newArray(int size) {
      return new AutoValue_PhotoBook[size];
    }
  };

  AutoValue_PhotoBook(
    String cover,
    String firstPage,
    String leftPage,
    String rightPage,
    String lastPage,
    String backCover,
    PageSizes coverDimens,
    String firstPageDimens,
    String leftPageDimens,
    String rightPageDimens,
    String lastPageDimens,
    String backCoverDimens) {
    super(
        cover,
        firstPage,
        leftPage,
        rightPage,
        lastPage,
        backCover,
        coverDimens,
        firstPageDimens,
        leftPageDimens,
        rightPageDimens,
        lastPageDimens,
        backCoverDimens);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.cover());
    dest.writeString(this.firstPage());
    dest.writeString(this.leftPage());
    dest.writeString(this.rightPage());
    dest.writeString(this.lastPage());
    dest.writeString(this.backCover());
    // coverDimens is written as a nested Parcelable, which is why the reader casts the result of
    // readParcelable to PageSizes.
    dest.writeParcelable(this.coverDimens(), flags);
    dest.writeString(this.firstPageDimens());
    dest.writeString(this.leftPageDimens());
    dest.writeString(this.rightPageDimens());
    dest.writeString(this.lastPageDimens());
    dest.writeString(this.backCoverDimens());
  }

  @Override
  public int describeContents() {
    // Zero means no special contents, such as file descriptors, are flagged.
    return 0;
  }

}
