/*
 * Parcels an OrderStatus as two strings, id then name, and the CREATOR reads them back in that
 * order into a new instance.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;

final class AutoValue_OrderStatus extends $AutoValue_OrderStatus {

    public static final Creator<AutoValue_OrderStatus> CREATOR = new Creator<AutoValue_OrderStatus>() {
        @Override
        public AutoValue_OrderStatus createFromParcel(Parcel in) {
            return new AutoValue_OrderStatus(
                    (in.readString()),
                    (in.readString())
            );
        }

        @Override
        public AutoValue_OrderStatus[] newArray(int size) {
            return new AutoValue_OrderStatus[size];
        }
    };

    AutoValue_OrderStatus(
            String id,
            String name) {
        super(id, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: because both values are strings, swapping these two writes without
        // swapping the reads would silently exchange id and name.
        dest.writeString(id());
        dest.writeString(name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
