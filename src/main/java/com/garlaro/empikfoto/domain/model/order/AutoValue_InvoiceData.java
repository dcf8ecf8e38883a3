/*
 * Parcels invoice details: ten strings and the electronicInvoice Boolean. Each field is written
 * with a presence flag so that any of them can be null. CREATOR rebuilds the fields in
 * constructor-parameter order, which is also the order writeToParcel emits them.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InvoiceData extends $AutoValue_InvoiceData {

    AutoValue_InvoiceData(
            String nip,
            String companyName,
            String name,
            String surname,
            String street,
            Boolean electronicInvoice,
            String streetNum,
            String flatNum,
            String postalCode,
            String city,
            String country) {
        super(nip, companyName, name, surname, street, electronicInvoice, streetNum, flatNum, postalCode, city, country);
    }

    public static final Parcelable.Creator<AutoValue_InvoiceData> CREATOR
            = new Parcelable.Creator<AutoValue_InvoiceData>() {
        @Override
        public AutoValue_InvoiceData createFromParcel(Parcel in) {
            // Each argument first reads its flag. A 0 means the value follows, and any other value
            // yields null without consuming more data. The sixth argument is the Boolean
            // electronicInvoice, read as an int where 1 means true.
            return new AutoValue_InvoiceData(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? (in.readInt() == 1) : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_InvoiceData[] newArray(int size) {
            return new AutoValue_InvoiceData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must equal the constructor order used by CREATOR, including
     * electronicInvoice between street and streetNum. Moving one write shifts every later read.
     * Example: nip "x" with every other field null writes 0, "x", then ten 1s.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (nip() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(nip());
        }
        if (companyName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(companyName());
        }
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (surname() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(surname());
        }
        if (street() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(street());
        }
        // A present Boolean takes two ints, 0 followed by 1 for true or 0 for false. Every present
        // string takes an int followed by the string.
        if (electronicInvoice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(electronicInvoice() ? 1 : 0);
        }
        if (streetNum() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(streetNum());
        }
        if (flatNum() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(flatNum());
        }
        if (postalCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(postalCode());
        }
        if (city() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(city());
        }
        if (country() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(country());
        }
    }

}
