/*
 * Parcelable form of Payment. writeToParcel writes type, then a presence flag, then promoCode, and
 * CREATOR reads them back in the same order to rebuild the value through the superclass
 * constructor.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Payment extends $AutoValue_Payment {

    public static final Parcelable.Creator<AutoValue_Payment> CREATOR = new Creator<AutoValue_Payment>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_Payment createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel: type comes first, then the flag. A flag of 0 means
            // a promo code string follows, and any other value yields null.
            return new AutoValue_Payment(
                    in.readString(),
                    in.readInt() == 0
                            ? (java.lang.String) in.readString()
                            : null
            );
        }

        @Override
        public AutoValue_Payment[] newArray(int size) {
            return new AutoValue_Payment[size];
        }
    };

    AutoValue_Payment(
            String type,
            String promoCode) {
        super(type, promoCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        // A null promoCode is written as the lone int 1, and a present one as 0 followed by the
        // string. For example, type "A" with code "X" becomes "A", 0, "X".
        if (promoCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(promoCode());
        }
    }

}
