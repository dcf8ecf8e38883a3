/*
 * Parcels a Margin as two floats, x then y, and reads them back in that order, boxing each into a
 * Float for the constructor.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Margin extends $AutoValue_Margin {

    AutoValue_Margin(
            Float x,
            Float y) {
        super(x, y);
    }

    public static final Parcelable.Creator<AutoValue_Margin> CREATOR
            = new Parcelable.Creator<AutoValue_Margin>() {
        @Override
        public AutoValue_Margin createFromParcel(Parcel in) {
            return new AutoValue_Margin(
                    in.readFloat(),
                    in.readFloat()
            );
        }

        @Override
        public AutoValue_Margin[] newArray(int size) {
            return new AutoValue_Margin[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both coordinates are written as bare floats, so readFloat in CREATOR always produces a
        // value rather than null.
        dest.writeFloat(x());
        dest.writeFloat(y());
    }

}
