/*
 * Parcels an Invoice as two nested Parcelables, the invoice data and then the payment. CREATOR
 * reads them back in that order.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Invoice extends $AutoValue_Invoice {

    AutoValue_Invoice(
            InvoiceData invoice,
            Payment payment) {
        super(invoice, payment);
    }

    public static final Parcelable.Creator<AutoValue_Invoice> CREATOR
            = new Parcelable.Creator<AutoValue_Invoice>() {
        @Override
        public AutoValue_Invoice createFromParcel(Parcel in) {
            return new AutoValue_Invoice(
                    in.readParcelable(Invoice.class.getClassLoader()),
                    in.readParcelable(Invoice.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Invoice[] newArray(int size) {
            return new AutoValue_Invoice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values go through writeParcelable, which also carries null. CREATOR reads them back
        // using Invoice's class loader, invoice first and then payment.
        dest.writeParcelable(invoice(), flags);
        dest.writeParcelable(payment(), flags);
    }

}
