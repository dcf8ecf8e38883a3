/*
 * Parcelable form of Shipping, whose six fields may each be absent. Every field except address
 * uses an int presence flag (1 for null, 0 for a following value). Address relies on
 * writeParcelable, which records null itself. CREATOR reads flags and values in exactly the order
 * writeToParcel writes them, so the two methods must change together.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_Shipping extends $AutoValue_Shipping {

    public static final Parcelable.Creator<AutoValue_Shipping> CREATOR = new Creator<AutoValue_Shipping>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_Shipping createFromParcel(Parcel in) {
            // Each ternary consumes a flag first and reads the value only on 0. For example, with
            // only country code "PL" present the stream is 1, 0, "PL", 1, 1, address, 1, and the
            // ids and cost are rebuilt as null.
            return new AutoValue_Shipping(
                    in.readInt() == 0
                            ? (java.lang.Integer) in.readInt()
                            : null,
                    in.readInt() == 0
                            ? (java.lang.String) in.readString()
                            : null,
                    in.readInt() == 0
                            ? (java.lang.Integer) in.readInt()
                            : null,
                    in.readInt() == 0
                            ? (java.lang.Integer) in.readInt()
                            : null,
                    (com.garlaro.empikfoto.domain.model.order.Address) in.readParcelable(Shipping.class.getClassLoader()),
                    in.readInt() == 0
                            ? (java.math.BigDecimal) in.readSerializable()
                            : null
            );
        }

        @Override
        public AutoValue_Shipping[] newArray(int size) {
            return new AutoValue_Shipping[size];
        }
    };

    AutoValue_Shipping(
            Integer shippingMethodId,
            String countryCode,
            Integer collectionPointId,
            Integer deliveryPointId,
            Address address,
            BigDecimal cost) {
        super(shippingMethodId, countryCode, collectionPointId, deliveryPointId, address, cost);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Integer id is unboxed only after its null check, so a missing id never reaches
        // writeInt.
        if (shippingMethodId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(shippingMethodId());
        }
        if (countryCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(countryCode());
        }
        if (collectionPointId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(collectionPointId());
        }
        if (deliveryPointId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(deliveryPointId());
        }
        // Passing flags through lets the nested Address see the same write flags. No separate
        // presence int is written for it.
        dest.writeParcelable(address(), flags);
        if (cost() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // cost is stored through Java serialization, and only after the 0 flag.
            dest.writeSerializable(cost());
        }
    }

}
