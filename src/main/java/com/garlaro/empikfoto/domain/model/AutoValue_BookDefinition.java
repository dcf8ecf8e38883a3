/*
 * Makes book definitions Parcelable. writeToParcel writes the page count, six page strings and two
 * PageSizes in a fixed order, and CREATOR reads them back in that same order into the constructor,
 * which passes every value on to the superclass. Changing the order on one side without the other
 * would shift fields when they are read.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BookDefinition extends $AutoValue_BookDefinition {
  public static final Parcelable.Creator<AutoValue_BookDefinition> CREATOR = new Parcelable.Creator<AutoValue_BookDefinition>() {
    public AutoValue_BookDefinition createFromParcel(Parcel in) {
      // Reads run positionally in the order writeToParcel writes: the int first, then cover
      // through backCover, then coverDimens and pagesDimen, both loaded with BookDefinition's
      // class loader.
      return new AutoValue_BookDefinition(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), (PageSizes) in.readParcelable(BookDefinition.class.getClassLoader()), (PageSizes) in.readParcelable(BookDefinition.class.getClassLoader()));
    }

    public AutoValue_BookDefinition[] newArray(int size) {
      return new AutoValue_BookDefinition[size];
    }
  };

  AutoValue_BookDefinition(
          int pagesCount,
          String cover,
          String firstPage,
          String leftPage,
          String rightPage,
          String lastPage,
          String backCover,
          PageSizes coverDimens,
          PageSizes pagesDimen) {
    super(pagesCount, cover, firstPage, leftPage, rightPage, lastPage, backCover, coverDimens, pagesDimen);
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(pagesCount());
    dest.writeString(cover());
    dest.writeString(firstPage());
    dest.writeString(leftPage());
    dest.writeString(rightPage());
    dest.writeString(lastPage());
    dest.writeString(backCover());
    dest.writeParcelable(coverDimens(), flags);
    dest.writeParcelable(pagesDimen(), flags);
  }

  /**
   * Zero reports no special content flags for this parcel.
   */
  public int describeContents() {
    return 0;
  }
}
