/*
 * Android Parcelable form of ShippingsSimplified, carrying a name, price, optional description and
 * optional free-shipping threshold. writeToParcel and CREATOR use one fixed field order. Name and
 * price are always written, while description and freeIfOrderOver are each preceded by an int
 * flag: 0 when a value follows and 1 for null.
 */
package com.garlaro.empikfoto.data.repository.products;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_ShippingsSimplified extends $AutoValue_ShippingsSimplified {

    public static final Parcelable.Creator<AutoValue_ShippingsSimplified> CREATOR =
            new Parcelable.Creator<AutoValue_ShippingsSimplified>() {

                @Override
                public AutoValue_ShippingsSimplified createFromParcel(Parcel parcel) {
                    // The arguments are read left to right, in the same order writeToParcel writes
                    // them; each conditional read consumes its flag before the value.
                    return new AutoValue_ShippingsSimplified(
                            parcel.readString(),
                            (BigDecimal) parcel.readSerializable(),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 0 ? (BigDecimal) parcel.readSerializable() : null
                    );
                }

                @Override
                public AutoValue_ShippingsSimplified[] newArray(int size) {
                    return new AutoValue_ShippingsSimplified[size];
                }
            };

    AutoValue_ShippingsSimplified(
            final String name,
            final BigDecimal price,
            final String description,
            final BigDecimal freeIfOrderOver) {
        super(name, price, description, freeIfOrderOver);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeSerializable(price());
        // Flag 1 stands for a null description and writes no payload.
        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
        // freeIfOrderOver is written as a Serializable BigDecimal only when it is present, after
        // flag 0.
        if (freeIfOrderOver() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(freeIfOrderOver());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
