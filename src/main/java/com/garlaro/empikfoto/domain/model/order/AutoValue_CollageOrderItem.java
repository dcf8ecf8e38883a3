/*
 * Makes a collage order item Parcelable by writing its id, four integer dimensions and its list of
 * operations to a Parcel. CREATOR reads them back in the same order.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_CollageOrderItem extends $AutoValue_CollageOrderItem {

    AutoValue_CollageOrderItem(
            String id,
            Integer width,
            Integer height,
            Integer pozX,
            Integer pozY,
            List<Operation> operations) {
        super(id, width, height, pozX, pozY, operations);
    }

    /**
     * Android finds this field by its name, CREATOR. Reads must follow writeToParcel's order
     * exactly: one string, four ints, then the list.
     */
    public static final Parcelable.Creator<AutoValue_CollageOrderItem> CREATOR
            = new Parcelable.Creator<AutoValue_CollageOrderItem>() {
        @Override
        public AutoValue_CollageOrderItem createFromParcel(Parcel in) {
            return new AutoValue_CollageOrderItem(
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readArrayList(CollageOrderItem.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_CollageOrderItem[] newArray(int size) {
            return new AutoValue_CollageOrderItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeInt(width());
        dest.writeInt(height());
        dest.writeInt(pozX());
        dest.writeInt(pozY());
        // writeList stores each Operation together with its type, which lets readArrayList restore
        // the elements using CollageOrderItem's class loader.
        dest.writeList(operations());
    }

}
