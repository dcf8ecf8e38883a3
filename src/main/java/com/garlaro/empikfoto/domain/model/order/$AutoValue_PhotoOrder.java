/*
 * Describes one photo inside a product order: its id, an order number, a copy count and an
 * optional list of operations, all fixed once built. Values enter through the Builder. Its setters
 * reject null for id, order and count, and build checks that each of them was set. The constructor
 * repeats the null checks, so direct construction keeps the same rule. toString, equals and
 * hashCode cover all four values, and a null operations list is treated as a value distinct from
 * an empty list.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

abstract class $AutoValue_PhotoOrder extends PhotoOrder {

  private final String id;

  private final Integer order;

  private final Integer count;

  private final List<Operation> operations;

  $AutoValue_PhotoOrder(
      String id,
      Integer order,
      Integer count,
      List<Operation> operations) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (order == null) {
      throw new NullPointerException("Null order");
    }
    this.order = order;
    if (count == null) {
      throw new NullPointerException("Null count");
    }
    this.count = count;
    // operations may be null. The list reference passed in is stored as is, without a copy.
    this.operations = operations;
  }

  @JsonProperty(value = "id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty(value = "order")
  @Override
  public Integer order() {
    return order;
  }

  @JsonProperty(value = "count")
  @Override
  public Integer count() {
    return count;
  }

  @JsonProperty(value = "operations")
  @Override
  public List<Operation> operations() {
    return operations;
  }

  @Override
  public String toString() {
    return "PhotoOrder{"
         + "id=" + id + ", "
         + "order=" + order + ", "
         + "count=" + count + ", "
         + "operations=" + operations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PhotoOrder) {
      PhotoOrder that = (PhotoOrder) o;
      return this.id.equals(that.id())
           && this.order.equals(that.order())
           && this.count.equals(that.count())
           && ((this.operations == null) ? (that.operations() == null) : this.operations.equals(that.operations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.order.hashCode();
    h *= 1000003;
    h ^= this.count.hashCode();
    h *= 1000003;
    // Each step multiplies by 1000003 before XOR-ing in the next field's hash. The fold order is
    // id, order, count, operations, so the same hashes placed in different fields give a different
    // result.
    h ^= (operations == null) ? 0 : this.operations.hashCode();
    return h;
  }

  static final class Builder extends PhotoOrder.Builder {
    private String id;
    private Integer order;
    private Integer count;
    private List<Operation> operations;
    Builder() {
    }
    @Override
    public PhotoOrder.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public PhotoOrder.Builder order(Integer order) {
      if (order == null) {
        throw new NullPointerException("Null order");
      }
      this.order = order;
      return this;
    }
    @Override
    public PhotoOrder.Builder count(Integer count) {
      if (count == null) {
        throw new NullPointerException("Null count");
      }
      this.count = count;
      return this;
    }
    @Override
    public PhotoOrder.Builder operations(List<Operation> operations) {
      this.operations = operations;
      return this;
    }
    @Override
    public PhotoOrder build() {
      // Missing names are appended in field order. A builder with only id set fails with 'Missing
      // required properties: order count'.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.order == null) {
        missing += " order";
      }
      if (this.count == null) {
        missing += " count";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PhotoOrder(
          this.id,
          this.order,
          this.count,
          this.operations);
    }
  }

}
