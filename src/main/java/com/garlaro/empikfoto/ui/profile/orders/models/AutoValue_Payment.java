/*
 * Parcels a Payment as its single type string and rebuilds it from that string in
 * createFromParcel.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;

final class AutoValue_Payment extends $AutoValue_Payment {

    /**
     * CREATOR is the static field Android looks up by name when unparcelling, so it must stay
     * public and keep this name.
     */
    public static final Creator<AutoValue_Payment> CREATOR = new Creator<AutoValue_Payment>() {
        @Override
        public AutoValue_Payment createFromParcel(Parcel in) {
            return new AutoValue_Payment(
                    (in.readString())
            );
        }

        @Override
        public AutoValue_Payment[] newArray(int size) {
            return new AutoValue_Payment[size];
        }
    };

    AutoValue_Payment(
            String type) {
        super(type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
