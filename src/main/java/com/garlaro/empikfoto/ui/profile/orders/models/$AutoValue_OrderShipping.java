/*
 * Immutable value holder for an order's shipping details: delivery address, customer data,
 * collection point, shipping method id and cost, each mapped to a JSON key. The constructor stores
 * all five values exactly as given, and any of them may be null. The getters return the stored
 * values unchanged. equals and hashCode use all five fields and treat null as a value of its own.
 * The nested Builder collects values through chained setters, and build() passes them to the
 * AutoValue_OrderShipping constructor; unset fields stay null and nothing rejects them.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.order.Address;

abstract class $AutoValue_OrderShipping extends OrderShipping {

  private final Address address;
  private final OrderClientData clientData;
  private final OrderCollectionPoint collectionPoint;
  private final Integer shippingMethodId;
  private final Integer cost;

  $AutoValue_OrderShipping(
      Address address,
      OrderClientData clientData,
      OrderCollectionPoint collectionPoint,
      Integer shippingMethodId,
      Integer cost) {
    this.address = address;
    this.clientData = clientData;
    this.collectionPoint = collectionPoint;
    this.shippingMethodId = shippingMethodId;
    this.cost = cost;
  }

  @JsonProperty(value = "address")
  @Override
  public Address address() {
    return address;
  }

  /**
   * The getter is named clientData but maps to the JSON key customer_data, so renaming the key
   * changes the wire format even though the Java name stays the same.
   */
  @JsonProperty(value = "customer_data")
  @Override
  public OrderClientData clientData() {
    return clientData;
  }

  @JsonProperty(value = "collection_point")
  @Override
  public OrderCollectionPoint collectionPoint() {
    return collectionPoint;
  }

  @JsonProperty(value = "shipping_method_id")
  @Override
  public Integer shippingMethodId() {
    return shippingMethodId;
  }

  @JsonProperty(value = "cost")
  @Override
  public Integer cost() {
    return cost;
  }

  @Override
  public String toString() {
    return "OrderShipping{"
        + "address=" + address + ", "
        + "clientData=" + clientData + ", "
        + "collectionPoint=" + collectionPoint + ", "
        + "shippingMethodId=" + shippingMethodId + ", "
        + "cost=" + cost
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison reads the other object through its getters, not its fields, so any
    // OrderShipping with the same five values counts as equal, not only instances of this class.
    if (o instanceof OrderShipping) {
      OrderShipping that = (OrderShipping) o;
      return ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
           && ((this.clientData == null) ? (that.clientData() == null) : this.clientData.equals(that.clientData()))
           && ((this.collectionPoint == null) ? (that.collectionPoint() == null) : this.collectionPoint.equals(that.collectionPoint()))
           && ((this.shippingMethodId == null) ? (that.shippingMethodId() == null) : this.shippingMethodId.equals(that.shippingMethodId()))
           && ((this.cost == null) ? (that.cost() == null) : this.cost.equals(that.cost()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, using 0 for
    // a null field. The int arithmetic wraps on overflow. Field order matters: swapping the values
    // of two fields normally changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (address == null) ? 0 : this.address.hashCode();
    h$ *= 1000003;
    h$ ^= (clientData == null) ? 0 : this.clientData.hashCode();
    h$ *= 1000003;
    h$ ^= (collectionPoint == null) ? 0 : this.collectionPoint.hashCode();
    h$ *= 1000003;
    h$ ^= (shippingMethodId == null) ? 0 : this.shippingMethodId.hashCode();
    h$ *= 1000003;
    h$ ^= (cost == null) ? 0 : this.cost.hashCode();
    return h$;
  }

  static final class Builder extends OrderShipping.Builder {
    private Address address;
    private OrderClientData clientData;
    private OrderCollectionPoint collectionPoint;
    private Integer shippingMethodId;
    private Integer cost;
    Builder() {
    }
    @Override
    public OrderShipping.Builder address(Address address) {
      this.address = address;
      return this;
    }
    @Override
    public OrderShipping.Builder clientData(OrderClientData clientData) {
      this.clientData = clientData;
      return this;
    }
    @Override
    public OrderShipping.Builder collectionPoint(OrderCollectionPoint collectionPoint) {
      this.collectionPoint = collectionPoint;
      return this;
    }
    @Override
    public OrderShipping.Builder shippingMethodId(Integer shippingMethodId) {
      this.shippingMethodId = shippingMethodId;
      return this;
    }
    @Override
    public OrderShipping.Builder cost(Integer cost) {
      this.cost = cost;
      return this;
    }
    @Override
    public OrderShipping build() {
      // No field is checked here, so a Builder with nothing set still builds an OrderShipping
      // whose five values are all null.
      return new AutoValue_OrderShipping(
          this.address,
          this.clientData,
          this.collectionPoint,
          this.shippingMethodId,
          this.cost);
    }
  }

}
