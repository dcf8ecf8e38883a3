/*
 * Parcels a Flip's two nullable Booleans, horizontal then vertical. Each value is encoded as a
 * presence flag followed, when present, by 1 or 0.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Flip extends $AutoValue_Flip {

    AutoValue_Flip(
            Boolean horizontal,
            Boolean vertical) {
        super(horizontal, vertical);
    }

    public static final Parcelable.Creator<AutoValue_Flip> CREATOR
            = new Parcelable.Creator<AutoValue_Flip>() {
        @Override
        public AutoValue_Flip createFromParcel(Parcel in) {
            // Each Boolean takes at most two ints: a flag where 1 means null and 0 means a value
            // follows, then 1 for true or 0 for false. For horizontal true and vertical null, the
            // parcel holds 0, 1, 1.
            return new AutoValue_Flip(
                    (in.readInt() == 0) ? (in.readInt() == 1) : null,
                    (in.readInt() == 0) ? (in.readInt() == 1) : null
            );
        }

        @Override
        public AutoValue_Flip[] newArray(int size) {
            return new AutoValue_Flip[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (horizontal() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(horizontal() ? 1 : 0);
        }
        if (vertical() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(vertical() ? 1 : 0);
        }
    }

}
