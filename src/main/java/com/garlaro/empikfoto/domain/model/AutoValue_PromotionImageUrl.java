/*
 * Writes PromotionImageUrl's six image URL strings to a Parcel, one per size suffix from 320 to
 * 1440, and CREATOR restores them in the same order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
final class AutoValue_PromotionImageUrl extends $AutoValue_PromotionImageUrl {

  public static final Parcelable.Creator<AutoValue_PromotionImageUrl> CREATOR = new Parcelable.Creator<AutoValue_PromotionImageUrl>() {
    public AutoValue_PromotionImageUrl createFromParcel(Parcel in) {
      return new AutoValue_PromotionImageUrl(
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString()
      );
    }
    public AutoValue_PromotionImageUrl[] newArray(int size) {
      return new AutoValue_PromotionImageUrl[size];
    }
  };

  AutoValue_PromotionImageUrl(
    String imageUrl320,
    String imageUrl480,
    String imageUrl560,
    String imageUrl720,
    String imageUrl1080,
    String imageUrl1440) {
    super(
        imageUrl320,
        imageUrl480,
        imageUrl560,
        imageUrl720,
        imageUrl1080,
        imageUrl1440);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The values are read through the accessors s320 to s1440, while the constructor names them
    // imageUrl320 to imageUrl1440. The reader relies on this write order, smallest suffix first,
    // to put each string into the matching parameter.
    dest.writeString(this.s320());
    dest.writeString(this.s480());
    dest.writeString(this.s560());
    dest.writeString(this.s720());
    dest.writeString(this.s1080());
    dest.writeString(this.s1440());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
