/*
 * Parcels an OrderError's nullable message and error code, writing a presence flag before each
 * value.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OrderError extends $AutoValue_OrderError {

    AutoValue_OrderError(
            String msg,
            Integer errorCode) {
        super(msg, errorCode);
    }

    public static final Parcelable.Creator<AutoValue_OrderError> CREATOR
            = new Parcelable.Creator<AutoValue_OrderError>() {
        @Override
        public AutoValue_OrderError createFromParcel(Parcel in) {
            // Each field reads a flag first: 0 means a value follows, and 1 means null. Example:
            // msg null and errorCode 5 are written as 1, 0, 5 and read back as null and 5.
            return new AutoValue_OrderError(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_OrderError[] newArray(int size) {
            return new AutoValue_OrderError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (msg() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(msg());
        }
        if (errorCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(errorCode());
        }
    }

}
