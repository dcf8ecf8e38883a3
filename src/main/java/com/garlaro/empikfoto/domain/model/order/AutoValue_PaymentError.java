/*
 * Parcelable form of PaymentError, which carries a single msg string. writeToParcel writes it and
 * CREATOR reads it back into a new instance.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PaymentError extends $AutoValue_PaymentError {

    public static final Parcelable.Creator<AutoValue_PaymentError> CREATOR = new Creator<AutoValue_PaymentError>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_PaymentError createFromParcel(Parcel in) {
            // Reads the one string written by writeToParcel. writeString and readString carry null
            // as well, so no presence flag is used here.
            return new AutoValue_PaymentError(
                    in.readString()
            );
        }

        @Override
        public AutoValue_PaymentError[] newArray(int size) {
            return new AutoValue_PaymentError[size];
        }
    };

    AutoValue_PaymentError(
            String msg) {
        super(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg());
    }

}
