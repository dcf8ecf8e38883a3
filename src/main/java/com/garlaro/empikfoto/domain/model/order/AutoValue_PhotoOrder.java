/*
 * Parcelable form of PhotoOrder. id, order and count are written in that order, followed by the
 * operations list, and CREATOR reads the same sequence to rebuild the value.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_PhotoOrder extends $AutoValue_PhotoOrder {

    public static final Parcelable.Creator<AutoValue_PhotoOrder> CREATOR = new Creator<AutoValue_PhotoOrder>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_PhotoOrder createFromParcel(Parcel in) {
            // Field order must match writeToParcel exactly. The list is read with PhotoOrder's
            // class loader so its Operation elements from this package resolve. The unchecked raw
            // list is what SuppressWarnings covers.
            return new AutoValue_PhotoOrder(
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readArrayList(PhotoOrder.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_PhotoOrder[] newArray(int size) {
            return new AutoValue_PhotoOrder[size];
        }
    };

    AutoValue_PhotoOrder(
            String id,
            Integer order,
            Integer count,
            List<Operation> operations) {
        super(id, order, count, operations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        // writeInt unboxes order() and count(), so both must be non-null here.
        dest.writeInt(order());
        dest.writeInt(count());
        dest.writeList(operations());
    }

}
