/*
 * Lets an OrderMultiple travel through an Android Parcel: writeToParcel flattens its seven fields
 * in a fixed order, and CREATOR.createFromParcel reads them back in that same order into a new
 * instance. The nullable discountedPrice is preceded by an int marker so the reader knows whether
 * a value follows, since a Parcel carries no field names.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;

import java.math.BigDecimal;

final class AutoValue_OrderMultiple extends $AutoValue_OrderMultiple {

    public static final Creator<AutoValue_OrderMultiple> CREATOR = new Creator<AutoValue_OrderMultiple>() {
        @Override
        public AutoValue_OrderMultiple createFromParcel(Parcel in) {
            return new AutoValue_OrderMultiple(
                    (in.readInt()),
                    (in.readString()),
                    (in.readString()),
                    (in.readString()),
                    (in.readInt() == 0 ? (BigDecimal) (in.readSerializable()) : null),
                    (in.readString()),
                    (in.readParcelable(OrderMultiple.class.getClassLoader()))
            );
        }

        @Override
        public AutoValue_OrderMultiple[] newArray(int size) {
            return new AutoValue_OrderMultiple[size];
        }
    };

    AutoValue_OrderMultiple(
            Integer id,
            String number,
            String realisationDate,
            String total,
            BigDecimal discountedPrice,
            String type,
            OrderStatus status) {
        super(id, number, realisationDate, total, discountedPrice, type, status);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeString(number());
        dest.writeString(realisationDate());
        dest.writeString(total());
        // Writing only the marker for a null price keeps the reader aligned: the stream then holds
        // just 1, and the type string comes directly after it.
        if (discountedPrice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(discountedPrice());
        }
        dest.writeString(type());
        dest.writeParcelable(status(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
