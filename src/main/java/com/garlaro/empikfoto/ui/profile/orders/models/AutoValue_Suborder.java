/*
 * Parcels a Suborder, one part of an OrderSingle: its number and realisation date as strings, its
 * OrderStatus as a nested Parcelable, and its products as a list. createFromParcel reads the four
 * values back in the order writeToParcel wrote them.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;

import java.util.List;

final class AutoValue_Suborder extends $AutoValue_Suborder {

    public static final Creator<AutoValue_Suborder> CREATOR = new Creator<AutoValue_Suborder>() {
        @Override
        public AutoValue_Suborder createFromParcel(Parcel in) {
            return new AutoValue_Suborder(
                    (in.readString()),
                    (in.readString()),
                    (in.readParcelable(Suborder.class.getClassLoader())),
                    (in.readArrayList(Suborder.class.getClassLoader()))
            );
        }

        @Override
        public AutoValue_Suborder[] newArray(int size) {
            return new AutoValue_Suborder[size];
        }
    };

    AutoValue_Suborder(
            String number,
            String realisationDate,
            OrderStatus status,
            List<OrderProduct> products) {
        super(number, realisationDate, status, products);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number());
        dest.writeString(realisationDate());
        // The status is nested with the caller's flags, which its own writeToParcel receives.
        dest.writeParcelable(status(), flags);
        dest.writeList(products());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
