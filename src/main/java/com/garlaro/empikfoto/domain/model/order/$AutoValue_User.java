/*
 * Holds an immutable User value made of an email, client data, invoice data, a list of pickup ids
 * and a list of delivery addresses, exposed through accessors that Jackson serializes under
 * snake_case keys. The nested Builder collects the fields one setter at a time, and build() hands
 * them to the AutoValue_User subclass, which passes them to this class's constructor. equals and
 * hashCode both cover all five fields in the same order, so instances with equal fields hash
 * alike. Nothing here rejects null: any field may be null, and each comparison and hash step
 * handles that case.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.ui.summary.model.ClientData;

import java.util.List;

abstract class $AutoValue_User extends User {

    private final String email;

    private final ClientData clientData;

    private final InvoiceData invoice;

    private final List<Integer> pickups;

    private final List<Address> deliveryAddress;

    /**
     * Stores every argument as given, and the lists are kept by reference, so a caller that later
     * mutates a passed list changes what this User returns.
     */
    $AutoValue_User(
            String email,
            ClientData clientData,
            InvoiceData invoice,
            List<Integer> pickups,
            List<Address> deliveryAddress) {
        this.email = email;
        this.clientData = clientData;
        this.invoice = invoice;
        this.pickups = pickups;
        this.deliveryAddress = deliveryAddress;
    }

    @JsonProperty("email")
    @Override
    public String email() {
        return email;
    }

    /**
     * Serialized under collection_point_data rather than the accessor name, so renaming either the
     * key or the method changes the JSON contract.
     */
    @JsonProperty("collection_point_data")
    @Override
    public ClientData clientData() {
        return clientData;
    }

    @JsonProperty("invoice")
    @Override
    public InvoiceData invoice() {
        return invoice;
    }

    /**
     * The Integer list goes out under the collection_points key.
     */
    @JsonProperty("collection_points")
    @Override
    public List<Integer> pickups() {
        return pickups;
    }

    @JsonProperty("delivery_addresses")
    @Override
    public List<Address> deliveryAddress() {
        return deliveryAddress;
    }

    @Override
    public String toString() {
        return "User{"
                + "email=" + email + ", "
                + "clientData=" + clientData + ", "
                + "invoice=" + invoice + ", "
                + "pickups=" + pickups + ", "
                + "deliveryAddress=" + deliveryAddress
                + "}";
    }

    /**
     * Accepts any User, not just this class, and reads the other side through its accessors. A
     * null field matches only a null field, and a non-null field is compared with its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof User) {
            User that = (User) o;
            return (this.email == null ? that.email() == null : this.email.equals(that.email()))
                    && (this.clientData == null ? that.clientData() == null : this.clientData.equals(that.clientData()))
                    && (this.invoice == null ? that.invoice() == null : this.invoice.equals(that.invoice()))
                    && (this.pickups == null ? that.pickups() == null : this.pickups.equals(that.pickups()))
                    && (this.deliveryAddress == null ? that.deliveryAddress() == null
                            : this.deliveryAddress.equals(that.deliveryAddress()));
        }
        return false;
    }

    /**
     * Starts at 1, and for each field in declaration order multiplies by 1000003 and then XORs in
     * that field's hash, using 0 for null. Int overflow simply wraps. With every field null, the
     * result is 1000003 raised to the fifth power, wrapped to 32 bits.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (clientData == null) ? 0 : clientData.hashCode();
        h *= 1000003;
        h ^= (invoice == null) ? 0 : invoice.hashCode();
        h *= 1000003;
        h ^= (pickups == null) ? 0 : pickups.hashCode();
        h *= 1000003;
        h ^= (deliveryAddress == null) ? 0 : deliveryAddress.hashCode();
        return h;
    }

    /**
     * Mutable collector with no validation. Unset fields stay null, and build() may be called
     * repeatedly, each call producing a new User from the values set so far.
     */
    static final class Builder extends User.Builder {
        private String email;
        private ClientData clientData;
        private InvoiceData invoice;
        private List<Integer> pickups;
        private List<Address> deliveryAddress;
        Builder() {
        }
        @Override
        public User.Builder email(String email) {
            this.email = email;
            return this;
        }
        @Override
        public User.Builder clientData(ClientData clientData) {
            this.clientData = clientData;
            return this;
        }
        @Override
        public User.Builder invoice(InvoiceData invoice) {
            this.invoice = invoice;
            return this;
        }
        @Override
        public User.Builder pickups(List<Integer> pickups) {
            this.pickups = pickups;
            return this;
        }
        @Override
        public User.Builder deliveryAddress(List<Address> deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
            return this;
        }
        @Override
        public User build() {
            return new AutoValue_User(this.email, this.clientData, this.invoice, this.pickups, this.deliveryAddress);
        }
    }

}
