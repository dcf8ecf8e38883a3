/*
 * Parcels a Filter as its single name string and rebuilds it from that string.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Filter extends $AutoValue_Filter {

    AutoValue_Filter(
            String name) {
        super(name);
    }

    public static final Parcelable.Creator<AutoValue_Filter> CREATOR
            = new Parcelable.Creator<AutoValue_Filter>() {
        @Override
        public AutoValue_Filter createFromParcel(Parcel in) {
            return new AutoValue_Filter(
                    in.readString()
            );
        }

        @Override
        public AutoValue_Filter[] newArray(int size) {
            return new AutoValue_Filter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString in CREATOR then returns null, so name needs no
        // presence flag.
        dest.writeString(name());
    }

}
