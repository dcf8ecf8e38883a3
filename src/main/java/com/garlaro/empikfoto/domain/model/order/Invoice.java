/*
 * Pairs invoice data with a payment, and both are required. JSON key "invoice_data" maps to
 * invoice() and "payment" to payment(), and create() builds the value from the two.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Invoice.Builder.class)
public abstract class Invoice implements Parcelable {

    /**
     * The accessor is named invoice but its JSON key is invoice_data, unlike CreateOrder, where
     * invoice data uses the key "invoice".
     */
    @JsonProperty("invoice_data")
    public abstract InvoiceData invoice();

    @JsonProperty("payment")
    public abstract Payment payment();

    public static Invoice create(InvoiceData invoice, Payment payment) {
        return builder()
                .invoice(invoice)
                .payment(payment)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_Invoice.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        @JsonProperty("invoice_data")
        public abstract Builder invoice(InvoiceData invoice);

        @JsonProperty("payment")
        public abstract Builder payment(Payment payment);

        public abstract Invoice build();
    }

}
