/*
 * Lets a home promotion action pass through a Parcel: writeToParcel writes type, then itemId and
 * url behind presence markers, and CREATOR reads them back in the same order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HomePromotionAction extends $AutoValue_HomePromotionAction {

  public static final Parcelable.Creator<AutoValue_HomePromotionAction> CREATOR = new Parcelable.Creator<AutoValue_HomePromotionAction>() {
    @Override
    public AutoValue_HomePromotionAction createFromParcel(Parcel in) {
      // An itemId of 7 arrives as 0 then 7 and is boxed back to Integer; a null itemId arrives as
      // a lone 1 and becomes null without a second read.
      return new AutoValue_HomePromotionAction(
          in.readString(),
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_HomePromotionAction[] newArray(int size) {
      return new AutoValue_HomePromotionAction[size];
    }
  };

  AutoValue_HomePromotionAction(
      String type,
      Integer itemId,
      String url) {
    super(type, itemId, url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type());
    if (itemId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(itemId());
    }
    if (url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(url());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
