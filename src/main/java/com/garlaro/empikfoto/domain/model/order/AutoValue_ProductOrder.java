/*
 * Parcelable form of ProductOrder. It writes product id, count, an optional calendar begin date
 * behind a presence flag, the item price as a serialized BigDecimal, then the collage, photo and
 * extra lists. CREATOR reads them back in the same order.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

final class AutoValue_ProductOrder extends $AutoValue_ProductOrder {

    public static final Parcelable.Creator<AutoValue_ProductOrder> CREATOR = new Creator<AutoValue_ProductOrder>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_ProductOrder createFromParcel(Parcel in) {
            // The three readArrayList calls map by position to collage, photos and extras.
            // Swapping any read or write would hand a list to the wrong constructor parameter.
            return new AutoValue_ProductOrder(
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0
                            ? (java.lang.String) in.readString()
                            : null,
                    (java.math.BigDecimal) in.readSerializable(),
                    in.readArrayList(ProductOrder.class.getClassLoader()),
                    in.readArrayList(ProductOrder.class.getClassLoader()),
                    in.readArrayList(ProductOrder.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_ProductOrder[] newArray(int size) {
            return new AutoValue_ProductOrder[size];
        }
    };

    AutoValue_ProductOrder(
            Integer productId,
            Integer count,
            String calendarBeginDate,
            BigDecimal itemPrice,
            List<CollageOrderItem> collage,
            List<PhotoOrder> photos,
            List<Extra> extras) {
        super(productId, count, calendarBeginDate, itemPrice, collage, photos, extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes productId() and count(), so a null in either throws
        // NullPointerException.
        dest.writeInt(productId());
        dest.writeInt(count());
        // Flag 1 means no date follows. Flag 0 is followed by the date string, which
        // createFromParcel reads only when it sees 0.
        if (calendarBeginDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(calendarBeginDate());
        }
        // BigDecimal goes through Java serialization, which keeps its scale: 12.50 comes back as
        // 12.50, not 12.5.
        dest.writeSerializable(itemPrice());
        dest.writeList(collage());
        dest.writeList(photos());
        dest.writeList(extras());
    }

}
