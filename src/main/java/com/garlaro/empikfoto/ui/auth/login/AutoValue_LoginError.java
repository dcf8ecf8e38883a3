/*
 * Adds Parcelable support to the LoginError value. writeToParcel writes msg as a single string,
 * and CREATOR reads that string back into a new instance.
 */
package com.garlaro.empikfoto.ui.auth.login;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LoginError extends $AutoValue_LoginError {
    public static final Parcelable.Creator<AutoValue_LoginError> CREATOR = new Parcelable.Creator<AutoValue_LoginError>() {

        @Override
        public AutoValue_LoginError createFromParcel(Parcel in) {
            // Reading must mirror writeToParcel, one string; a null would fail the constructor's
            // check.
            return new AutoValue_LoginError(
            in.readString());
        }

        @Override
        public AutoValue_LoginError[] newArray(int size) {
            return new AutoValue_LoginError[size];
        }
    };

    AutoValue_LoginError(String msg) {
        super(msg);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg());
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }
}
