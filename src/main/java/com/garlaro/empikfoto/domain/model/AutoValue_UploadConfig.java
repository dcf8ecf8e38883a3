/*
 * Writes an UploadConfig's three strings to a Parcel: the upload URL, the upload-by-copy URL and
 * the photo GUID. CREATOR reads them back in that order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
final class AutoValue_UploadConfig extends $AutoValue_UploadConfig {

  public static final Parcelable.Creator<AutoValue_UploadConfig> CREATOR = new Parcelable.Creator<AutoValue_UploadConfig>() {
    public AutoValue_UploadConfig createFromParcel(Parcel in) {
      // The three reads are positional, so they must stay in the order uploadUrl, uploadByCopyUrl,
      // uploadPhotoGuid, as in writeToParcel.
      return new AutoValue_UploadConfig(
        in.readString(),
        in.readString(),
        in.readString()
      );
    }
    public AutoValue_UploadConfig[] newArray(int size) {
      return new AutoValue_UploadConfig[size];
    }
  };

  AutoValue_UploadConfig(
    String uploadUrl,
    String uploadByCopyUrl,
    String uploadPhotoGuid) {
    super(
        uploadUrl,
        uploadByCopyUrl,
        uploadPhotoGuid);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.uploadUrl());
    dest.writeString(this.uploadByCopyUrl());
    dest.writeString(this.uploadPhotoGuid());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
