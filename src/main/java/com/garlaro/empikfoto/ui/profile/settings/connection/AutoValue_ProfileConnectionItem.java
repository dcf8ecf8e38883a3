/*
 * Adds Android Parcel support to the connection item. writeToParcel writes the fields as ints in a
 * fixed order, and CREATOR reads them back in that same order, so the two must change together.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProfileConnectionItem extends $AutoValue_ProfileConnectionItem {

  public static final Parcelable.Creator<AutoValue_ProfileConnectionItem> CREATOR
      = new Parcelable.Creator<AutoValue_ProfileConnectionItem>() {
    @Override
    public AutoValue_ProfileConnectionItem createFromParcel(Parcel in) {
      // Reads must mirror writeToParcel exactly: title, image, connected flag, type, then the
      // accountName marker.
      Integer title = in.readInt();
      Integer image = in.readInt();
      boolean isConnected = in.readInt() == 1;
      Integer type = in.readInt();
      // A marker of 0 means a string follows; any other marker means the name was null.
      String accountName = in.readInt() == 0 ? in.readString() : null;
      return new AutoValue_ProfileConnectionItem(
          title,
          image,
          isConnected,
          type,
          accountName);
    }

    @Override
    public AutoValue_ProfileConnectionItem[] newArray(int size) {
      return new AutoValue_ProfileConnectionItem[size];
    }
  };

  AutoValue_ProfileConnectionItem(
      Integer title,
      Integer image,
      Boolean isConnected,
      Integer type,
      String accountName) {
    super(title, image, isConnected, type, accountName);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(title());
    dest.writeInt(image());
    // true is written as 1 and false as 0; the reader treats only 1 as true.
    dest.writeInt((isConnected() ? 1 : 0));
    dest.writeInt(type());
    // The marker is inverted: 1 means a null name, while 0 is followed by the string.
    if (accountName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(accountName());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
