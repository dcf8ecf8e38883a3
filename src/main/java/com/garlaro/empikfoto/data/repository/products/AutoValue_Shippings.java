/*
 * Android Parcelable form of Shippings, which moves a shipping option between components through a
 * Parcel. writeToParcel writes the seven fields in a fixed order, and CREATOR reads them back in
 * that same order. Each nullable field (version, updatedAt and freeIfOrderOver) is preceded by an
 * int flag: 0 means a value follows and 1 means null with nothing after it.
 */
package com.garlaro.empikfoto.data.repository.products;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_Shippings extends $AutoValue_Shippings {

    public static final Parcelable.Creator<AutoValue_Shippings> CREATOR =
            new Parcelable.Creator<AutoValue_Shippings>() {

                @Override
                public AutoValue_Shippings createFromParcel(Parcel parcel) {
                    // Java evaluates arguments left to right, so these reads happen in the order
                    // writeToParcel wrote them; changing either side's order corrupts every later
                    // field.
                    return new AutoValue_Shippings(
                            parcel.readInt(),
                            parcel.readString(),
                            (BigDecimal) parcel.readSerializable(),
                            parcel.readString(),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 0 ? (BigDecimal) parcel.readSerializable() : null
                    );
                }

                @Override
                public AutoValue_Shippings[] newArray(int size) {
                    return new AutoValue_Shippings[size];
                }
            };

    AutoValue_Shippings(
            final Integer id,
            final String name,
            final BigDecimal price,
            final String type,
            final String version,
            final String updatedAt,
            final BigDecimal freeIfOrderOver) {
        super(id, name, price, type, version, updatedAt, freeIfOrderOver);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes the Integer id, so id must be non-null when this object is parceled.
        dest.writeInt(id());
        dest.writeString(name());
        dest.writeSerializable(price());
        dest.writeString(type());
        // Flag 1 writes no value, so the reader must not try to read one.
        if (version() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(version());
        }
        if (updatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(updatedAt());
        }
        if (freeIfOrderOver() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(freeIfOrderOver());
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

}
