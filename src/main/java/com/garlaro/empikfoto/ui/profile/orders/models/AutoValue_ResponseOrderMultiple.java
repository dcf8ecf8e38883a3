/*
 * Parcels a ResponseOrderMultiple, the wrapper around a list of OrderMultiple entries, by writing
 * that list with writeList and reading it back with readArrayList.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;

import java.util.List;

final class AutoValue_ResponseOrderMultiple extends $AutoValue_ResponseOrderMultiple {

    public static final Creator<AutoValue_ResponseOrderMultiple> CREATOR = new Creator<AutoValue_ResponseOrderMultiple>() {
        @Override
        public AutoValue_ResponseOrderMultiple createFromParcel(Parcel in) {
            return new AutoValue_ResponseOrderMultiple(
                    (in.readArrayList(ResponseOrderMultiple.class.getClassLoader()))
            );
        }

        @Override
        public AutoValue_ResponseOrderMultiple[] newArray(int size) {
            return new AutoValue_ResponseOrderMultiple[size];
        }
    };

    AutoValue_ResponseOrderMultiple(
            List<OrderMultiple> orders) {
        super(orders);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(orders());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
