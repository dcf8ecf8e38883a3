/*
 * Adds Parcelable support to the profile item, writing the title, an image null marker, the image
 * if present, the action and the flag, all as ints.
 */
package com.garlaro.empikfoto.ui.profile.main;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProfileItem extends $AutoValue_ProfileItem {

  public static final Parcelable.Creator<AutoValue_ProfileItem> CREATOR
      = new Parcelable.Creator<AutoValue_ProfileItem>() {
    @Override
    public AutoValue_ProfileItem createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads follow writeToParcel's order; a
      // marker of 0 means an image value follows, any other marker gives null.
      return new AutoValue_ProfileItem(
          in.readInt(),
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_ProfileItem[] newArray(int size) {
      return new AutoValue_ProfileItem[size];
    }
  };

  AutoValue_ProfileItem(
      Integer title,
      Integer image,
      Integer action,
      Boolean additionalView) {
    super(title, image, action, additionalView);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.title());
    if (this.image() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(this.image());
    }
    dest.writeInt(this.action());
    // The flag is written as 1 for true and 0 for false and read back by comparing with 1.
    dest.writeInt(this.additionalView() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
