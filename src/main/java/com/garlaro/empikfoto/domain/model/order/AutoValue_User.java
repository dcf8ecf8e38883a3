/*
 * Parcelable form of User. It writes an optional email behind a presence flag, client data and
 * invoice data as nested Parcelables, then the pickup ids and delivery addresses as lists. CREATOR
 * reads the same sequence, using User's class loader to resolve the nested types.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlaro.empikfoto.ui.summary.model.ClientData;

import java.util.List;

final class AutoValue_User extends $AutoValue_User {

    public static final Parcelable.Creator<AutoValue_User> CREATOR = new Creator<AutoValue_User>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_User createFromParcel(Parcel in) {
            // User's class loader must be able to load ClientData from the ui summary package as
            // well as InvoiceData and Address from this one, because all four reads below use it.
            return new AutoValue_User(
                    in.readInt() == 0
                            ? (java.lang.String) in.readString()
                            : null,
                    (com.garlaro.empikfoto.ui.summary.model.ClientData) in.readParcelable(User.class.getClassLoader()),
                    (com.garlaro.empikfoto.domain.model.order.InvoiceData) in.readParcelable(User.class.getClassLoader()),
                    in.readArrayList(User.class.getClassLoader()),
                    in.readArrayList(User.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_User[] newArray(int size) {
            return new AutoValue_User[size];
        }
    };

    AutoValue_User(
            String email,
            ClientData clientData,
            InvoiceData invoiceData,
            List<Integer> pickup,
            List<Address> delivery) {
        super(email, clientData, invoiceData, pickup, delivery);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (email() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(email());
        }
        // clientData and invoice go through writeParcelable, which records null itself, so no flag
        // precedes them.
        dest.writeParcelable(clientData(), flags);
        dest.writeParcelable(invoice(), flags);
        // pickups() and deliveryAddress() supply the pickup and delivery constructor arguments.
        // Their order here must match the two readArrayList calls.
        dest.writeList(pickups());
        dest.writeList(deliveryAddress());
    }

}
