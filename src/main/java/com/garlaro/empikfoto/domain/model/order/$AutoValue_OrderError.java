/*
 * Holds an order error as an immutable pair of a message and a numeric code, and both values may
 * be null. It gives the pair JSON property names, value-based equality and hashing. Instances come
 * from the nested Builder, whose build method passes the collected values into the constructor
 * without checking them.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_OrderError extends OrderError {

  private final String msg;

  private final Integer errorCode;

  $AutoValue_OrderError(
      String msg,
      Integer errorCode) {
    this.msg = msg;
    this.errorCode = errorCode;
  }

  @JsonProperty(value = "msg")
  @Override
  public String msg() {
    return msg;
  }

  /**
   * Jackson writes this property under the snake_case name error_code rather than the Java name.
   */
  @JsonProperty(value = "error_code")
  @Override
  public Integer errorCode() {
    return errorCode;
  }

  @Override
  public String toString() {
    return "OrderError{"
         + "msg=" + msg + ", "
         + "errorCode=" + errorCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderError) {
      OrderError that = (OrderError) o;
      return ((this.msg == null) ? (that.msg() == null) : this.msg.equals(that.msg()))
           && ((this.errorCode == null) ? (that.errorCode() == null) : this.errorCode.equals(that.errorCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash folds in each field by multiplying by 1000003 and then XOR-ing the field's hash,
    // with null counting as 0. With both fields null the value wraps around int range: 1000003
    // squared is 1000006000009, which as an int is -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (msg == null) ? 0 : this.msg.hashCode();
    h *= 1000003;
    h ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
    return h;
  }

  static final class Builder extends OrderError.Builder {
    private String msg;
    private Integer errorCode;
    Builder() {
    }
    @Override
    public OrderError.Builder msg(String msg) {
      this.msg = msg;
      return this;
    }
    @Override
    public OrderError.Builder errorCode(Integer errorCode) {
      this.errorCode = errorCode;
      return this;
    }
    @Override
    public OrderError build() {
      return new AutoValue_OrderError(
          this.msg,
          this.errorCode);
    }
  }

}
