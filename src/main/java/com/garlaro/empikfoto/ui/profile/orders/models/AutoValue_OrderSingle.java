/*
 * Parcels an OrderSingle, the detailed order record: writeToParcel emits nine values in a fixed
 * order, and the CREATOR reads them back in the same sequence. Prices travel as serialized
 * BigDecimals; the nested shipping, invoice and payment objects travel as Parcelables, the
 * suborders as a list, and paid as an int.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;

import com.garlaro.empikfoto.domain.model.order.InvoiceData;

import java.math.BigDecimal;
import java.util.List;

final class AutoValue_OrderSingle extends $AutoValue_OrderSingle {

    public static final Creator<AutoValue_OrderSingle> CREATOR = new Creator<AutoValue_OrderSingle>() {
        @Override
        public AutoValue_OrderSingle createFromParcel(Parcel in) {
            return new AutoValue_OrderSingle(
                    (in.readInt()),
                    (BigDecimal) (in.readSerializable()),
                    (BigDecimal) (in.readSerializable()),
                    (in.readString()),
                    (in.readParcelable(OrderSingle.class.getClassLoader())),
                    (in.readParcelable(OrderSingle.class.getClassLoader())),
                    (in.readParcelable(OrderSingle.class.getClassLoader())),
                    (in.readArrayList(OrderSingle.class.getClassLoader())),
                    ((in.readInt() == 1))
            );
        }

        @Override
        public AutoValue_OrderSingle[] newArray(int size) {
            return new AutoValue_OrderSingle[size];
        }
    };

    AutoValue_OrderSingle(
            Integer id,
            BigDecimal total,
            BigDecimal priceToPay,
            String type,
            OrderShipping shipping,
            InvoiceData invoice,
            Payment payment,
            List<Suborder> suborders,
            Boolean paid) {
        super(id, total, priceToPay, type, shipping, invoice, payment, suborders, paid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeSerializable(total());
        dest.writeSerializable(priceToPay());
        dest.writeString(type());
        dest.writeParcelable(shipping(), flags);
        dest.writeParcelable(invoice(), flags);
        dest.writeParcelable(payment(), flags);
        dest.writeList(suborders());
        // paid() is unboxed here, so the order must carry a non-null paid value before it is
        // parcelled.
        dest.writeInt((paid() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
