/*
 * Round-trips an OrderShipping through a Parcel: three nested Parcelables come first, then two
 * nullable integers, each guarded by a presence marker. createFromParcel must read in exactly the
 * order writeToParcel writes, because a Parcel holds only values, not field names.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;

import com.garlaro.empikfoto.domain.model.order.Address;

final class AutoValue_OrderShipping extends $AutoValue_OrderShipping {

    public static final Creator<AutoValue_OrderShipping> CREATOR = new Creator<AutoValue_OrderShipping>() {
        @Override
        public AutoValue_OrderShipping createFromParcel(Parcel in) {
            return new AutoValue_OrderShipping(
                    (in.readParcelable(OrderShipping.class.getClassLoader())),
                    (in.readParcelable(OrderShipping.class.getClassLoader())),
                    (in.readParcelable(OrderShipping.class.getClassLoader())),
                    (in.readInt() == 0 ? (in.readInt()) : null),
                    (in.readInt() == 0 ? (in.readInt()) : null)
            );
        }

        @Override
        public AutoValue_OrderShipping[] newArray(int size) {
            return new AutoValue_OrderShipping[size];
        }
    };

    AutoValue_OrderShipping(
            Address address,
            OrderClientData clientData,
            OrderCollectionPoint collectionPoint,
            Integer shippingMethodId,
            Integer cost) {
        super(address, clientData, collectionPoint, shippingMethodId, cost);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address(), flags);
        dest.writeParcelable(clientData(), flags);
        dest.writeParcelable(collectionPoint(), flags);
        if (shippingMethodId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(shippingMethodId());
        }
        if (cost() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(cost());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
