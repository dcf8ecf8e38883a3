/*
 * Parcels an Extra as a type string, an order int and a content string, in that fixed order for
 * both writing and reading.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Extra extends $AutoValue_Extra {

    AutoValue_Extra(
            String type,
            Integer order,
            String content) {
        super(type, order, content);
    }

    public static final Parcelable.Creator<AutoValue_Extra> CREATOR
            = new Parcelable.Creator<AutoValue_Extra>() {
        @Override
        public AutoValue_Extra createFromParcel(Parcel in) {
            // readString returns null where writeString wrote null, so type and content may be
            // null. order is read as a bare int.
            return new AutoValue_Extra(
                    in.readString(),
                    in.readInt(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_Extra[] newArray(int size) {
            return new AutoValue_Extra[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        dest.writeInt(order());
        dest.writeString(content());
    }

}
