/*
 * Adds Android Parcel support to the photo value. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order. Each optional string is preceded by an
 * int flag, 1 for null and 0 for present, so the reader knows whether a string follows. Width and
 * height are written last as plain ints.
 */
package com.garlaro.empikfoto.data.repository.empik;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_EmpikPhotoResponse extends $AutoValue_EmpikPhotoResponse {

    AutoValue_EmpikPhotoResponse(String id, String storage, String full, String thumb, String midview, String preview, int width, int height) {
        super(id, storage, full, thumb, midview, preview, width, height);
    }

    public static final Parcelable.Creator<AutoValue_EmpikPhotoResponse> CREATOR
            = new Parcelable.Creator<AutoValue_EmpikPhotoResponse>() {
        @Override
        public AutoValue_EmpikPhotoResponse createFromParcel(Parcel in) {
            // Reads must follow writeToParcel's order exactly. The four required strings go
            // straight to the constructor, which throws if any comes back null.
            return new AutoValue_EmpikPhotoResponse(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_EmpikPhotoResponse[] newArray(int size) {
            return new AutoValue_EmpikPhotoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract createFromParcel depends on, so fields must be
        // added or moved on both sides together.
        dest.writeString(id());
        dest.writeString(storage());
        dest.writeString(full());
        dest.writeString(thumb());
        // Null writes only the flag 1; present writes 0 and then the string.
        if (midview() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(midview());
        }
        if (preview() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(preview());
        }
        dest.writeInt(width());
        dest.writeInt(height());
    }
}
