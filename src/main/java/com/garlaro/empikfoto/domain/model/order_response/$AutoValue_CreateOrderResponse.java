/*
 * Base implementation of the create-order reply, holding a message, a status flag and the created
 * Order. Every property is required: the constructor and each builder setter reject null at once.
 * build also lists every property still unset before it calls the concrete
 * AutoValue_CreateOrderResponse constructor. equals and hashCode use all three fields, so two
 * replies with equal values are interchangeable as map keys.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_CreateOrderResponse extends CreateOrderResponse {

  private final String msg;

  private final Boolean status;

  private final Order order;

  /**
   * Checks each argument in turn and throws on the first null, naming it; for example, a null
   * status with a valid msg fails with "Null status".
   */
  $AutoValue_CreateOrderResponse(
      String msg,
      Boolean status,
      Order order) {
    if (msg == null) {
      throw new NullPointerException("Null msg");
    }
    this.msg = msg;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (order == null) {
      throw new NullPointerException("Null order");
    }
    this.order = order;
  }

  @JsonProperty(value = "msg")
  @Override
  public String msg() {
    return msg;
  }

  @JsonProperty(value = "status")
  @Override
  public Boolean status() {
    return status;
  }

  @JsonProperty(value = "order")
  @Override
  public Order order() {
    return order;
  }

  @Override
  public String toString() {
    return "CreateOrderResponse{"
        + "msg=" + msg + ", "
        + "status=" + status + ", "
        + "order=" + order
        + "}";
  }

  /**
   * Compares through the accessors of the abstract type, so any CreateOrderResponse with equal
   * msg, status and order is equal, whatever its concrete class.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateOrderResponse) {
      CreateOrderResponse that = (CreateOrderResponse) o;
      return (this.msg.equals(that.msg()))
           && (this.status.equals(that.status()))
           && (this.order.equals(that.order()));
    }
    return false;
  }

  /**
   * Folds the field hashes in order: start at 1, multiply by 1000003, then XOR the next hash,
   * letting int overflow wrap. Because the fields are processed in order, swapping two values
   * changes the result.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= msg.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= order.hashCode();
    return h$;
  }

  /**
   * Mutable builder that collects values until build; each setter rejects null immediately and
   * returns this for chaining.
   */
  static final class Builder extends CreateOrderResponse.Builder {
    private String msg;
    private Boolean status;
    private Order order;
    Builder() {
    }
    @Override
    public CreateOrderResponse.Builder msg(String msg) {
      if (msg == null) {
        throw new NullPointerException("Null msg");
      }
      this.msg = msg;
      return this;
    }
    @Override
    public CreateOrderResponse.Builder status(Boolean status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public CreateOrderResponse.Builder order(Order order) {
      if (order == null) {
        throw new NullPointerException("Null order");
      }
      this.order = order;
      return this;
    }
    /**
     * Gathers every unset property before failing. With only msg set, missing becomes " status
     * order" and the exception reads "Missing required properties: status order".
     */
    @Override
    public CreateOrderResponse build() {
      String missing = "";
      if (this.msg == null) {
        missing += " msg";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.order == null) {
        missing += " order";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CreateOrderResponse(
          this.msg,
          this.status,
          this.order);
    }
  }

}
