/*
 * Makes an order request Parcelable by writing its fields in a fixed order: the product list,
 * shipping, invoice, the album id string and payment. CREATOR reads them back in that same order
 * through the package's class loader.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_CreateOrder extends $AutoValue_CreateOrder {

    AutoValue_CreateOrder(
            List<ProductOrder> products,
            Shipping shipping,
            InvoiceData invoice,
            String albumId,
            Payment payment) {
        super(products, shipping, invoice, albumId, payment);
    }

    public static final Parcelable.Creator<AutoValue_CreateOrder> CREATOR
            = new Parcelable.Creator<AutoValue_CreateOrder>() {
        @Override
        public AutoValue_CreateOrder createFromParcel(Parcel in) {
            // The read order mirrors writeToParcel: products list, shipping, invoice, album id,
            // payment. readParcelable returns null wherever a null was written.
            return new AutoValue_CreateOrder(
                    in.readArrayList(CreateOrder.class.getClassLoader()),
                    in.readParcelable(CreateOrder.class.getClassLoader()),
                    in.readParcelable(CreateOrder.class.getClassLoader()),
                    in.readString(),
                    in.readParcelable(CreateOrder.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_CreateOrder[] newArray(int size) {
            return new AutoValue_CreateOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each ProductOrder with its type. writeString and writeParcelable both
        // accept null values.
        dest.writeList(products());
        dest.writeParcelable(shipping(), flags);
        dest.writeParcelable(invoice(), flags);
        dest.writeString(albumId());
        dest.writeParcelable(payment(), flags);
    }

}
