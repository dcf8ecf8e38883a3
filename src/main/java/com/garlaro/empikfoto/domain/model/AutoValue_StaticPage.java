/*
 * Writes a StaticPage's title and content strings to a Parcel in that order, and CREATOR reads
 * them back in the same order to rebuild the page.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
final class AutoValue_StaticPage extends $AutoValue_StaticPage {

  public static final Parcelable.Creator<AutoValue_StaticPage> CREATOR = new Parcelable.Creator<AutoValue_StaticPage>() {
    public AutoValue_StaticPage createFromParcel(Parcel in) {
      // The Parcel holds only the raw strings, so reading content before title would swap the two
      // fields.
      return new AutoValue_StaticPage(
        in.readString(),
        in.readString()
      );
    }
    public AutoValue_StaticPage[] newArray(int size) {
      return new AutoValue_StaticPage[size];
    }
  };

  AutoValue_StaticPage(
    String title,
    String content) {
    super(
        title,
        content);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title());
    dest.writeString(this.content());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
