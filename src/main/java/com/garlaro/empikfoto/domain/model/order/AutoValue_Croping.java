/*
 * Makes a cropping description Parcelable. It writes the crop set as an int followed by four
 * corner margins as nested Parcelables, and CREATOR reads them back in the same sequence.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Croping extends $AutoValue_Croping {

    AutoValue_Croping(
            Integer cropSet,
            Margin leftTop,
            Margin leftBottom,
            Margin rightTop,
            Margin rightBottom) {
        super(cropSet, leftTop, leftBottom, rightTop, rightBottom);
    }

    public static final Parcelable.Creator<AutoValue_Croping> CREATOR
            = new Parcelable.Creator<AutoValue_Croping>() {
        @Override
        public AutoValue_Croping createFromParcel(Parcel in) {
            // The first int becomes cropSet, followed by four margins in the order left-top,
            // left-bottom, right-top, right-bottom, matching writeToParcel.
            return new AutoValue_Croping(
                    in.readInt(),
                    in.readParcelable(Croping.class.getClassLoader()),
                    in.readParcelable(Croping.class.getClassLoader()),
                    in.readParcelable(Croping.class.getClassLoader()),
                    in.readParcelable(Croping.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Croping[] newArray(int size) {
            return new AutoValue_Croping[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cropSet goes out as a bare int, so CREATOR reads it with readInt. The margins go out as
        // Parcelables, and writeParcelable can also carry a null.
        dest.writeInt(cropSet());
        dest.writeParcelable(leftTop(), flags);
        dest.writeParcelable(leftBottom(), flags);
        dest.writeParcelable(rightTop(), flags);
        dest.writeParcelable(rightBottom(), flags);
    }

}
