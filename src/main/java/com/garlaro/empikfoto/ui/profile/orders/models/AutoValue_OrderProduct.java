/*
 * Parcels an OrderProduct as its single name string; createFromParcel reads that one string back
 * into a new instance, so both sides must change together if fields are added.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;

final class AutoValue_OrderProduct extends $AutoValue_OrderProduct {

    public static final Creator<AutoValue_OrderProduct> CREATOR = new Creator<AutoValue_OrderProduct>() {
        @Override
        public AutoValue_OrderProduct createFromParcel(Parcel in) {
            return new AutoValue_OrderProduct(
                    (in.readString())
            );
        }

        @Override
        public AutoValue_OrderProduct[] newArray(int size) {
            return new AutoValue_OrderProduct[size];
        }
    };

    AutoValue_OrderProduct(
            String name) {
        super(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so a missing name round-trips as null.
        dest.writeString(name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
