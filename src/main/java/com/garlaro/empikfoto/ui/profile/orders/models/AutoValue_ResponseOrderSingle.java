/*
 * Parcels a ResponseOrderSingle, the wrapper around one OrderSingle, by nesting that order as a
 * Parcelable and reading it back with the same class loader.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;

final class AutoValue_ResponseOrderSingle extends $AutoValue_ResponseOrderSingle {

    public static final Creator<AutoValue_ResponseOrderSingle> CREATOR = new Creator<AutoValue_ResponseOrderSingle>() {
        @Override
        public AutoValue_ResponseOrderSingle createFromParcel(Parcel in) {
            return new AutoValue_ResponseOrderSingle(
                    (in.readParcelable(ResponseOrderSingle.class.getClassLoader()))
            );
        }

        @Override
        public AutoValue_ResponseOrderSingle[] newArray(int size) {
            return new AutoValue_ResponseOrderSingle[size];
        }
    };

    AutoValue_ResponseOrderSingle(OrderSingle order) {
        super(order);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through unchanged, so the nested order sees the same write context
        // as this wrapper.
        dest.writeParcelable(order(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
