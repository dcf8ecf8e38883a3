/*
 * Parcels an Operation as four nested Parcelables, in the order croping, filter, rotation, flip.
 * CREATOR reads them back in that same order.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Operation extends $AutoValue_Operation {

    AutoValue_Operation(
            Croping croping,
            Filter filter,
            Rotation rotation,
            Flip flip) {
        super(croping, filter, rotation, flip);
    }

    public static final Parcelable.Creator<AutoValue_Operation> CREATOR
            = new Parcelable.Creator<AutoValue_Operation>() {
        @Override
        public AutoValue_Operation createFromParcel(Parcel in) {
            // Each nested value is read with Operation's class loader so that its own CREATOR can
            // be found. A null written by writeParcelable comes back as null, so an operation can
            // carry only some of its four parts.
            return new AutoValue_Operation(
                    in.readParcelable(Operation.class.getClassLoader()),
                    in.readParcelable(Operation.class.getClassLoader()),
                    in.readParcelable(Operation.class.getClassLoader()),
                    in.readParcelable(Operation.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Operation[] newArray(int size) {
            return new AutoValue_Operation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(croping(), flags);
        dest.writeParcelable(filter(), flags);
        dest.writeParcelable(rotation(), flags);
        dest.writeParcelable(flip(), flags);
    }

}
