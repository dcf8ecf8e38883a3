/*
 * Parcelable form of Rotation, which holds degrees and a direction string. writeToParcel writes
 * them in that order and CREATOR reads them back the same way.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Rotation extends $AutoValue_Rotation {

    public static final Parcelable.Creator<AutoValue_Rotation> CREATOR = new Creator<AutoValue_Rotation>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_Rotation createFromParcel(Parcel in) {
            // Degrees is read as a primitive int and then boxed, so a rebuilt value never has null
            // degrees.
            return new AutoValue_Rotation(
                    in.readInt(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_Rotation[] newArray(int size) {
            return new AutoValue_Rotation[size];
        }
    };

    AutoValue_Rotation(
            Integer degrees,
            String direction) {
        super(degrees, direction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes degrees(), so it must be non-null.
        dest.writeInt(degrees());
        dest.writeString(direction());
    }

}
