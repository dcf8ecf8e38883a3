/*
 * Concrete implementation behind AppEndpointResponse that stores both fields as final strings and
 * defines equality, hashing and a text form over them. Its Builder collects the two fields and
 * passes them to the private constructor.
 */
package com.garlaro.empikfoto.data.repository.app_endpoint;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_AppEndpointResponse extends AppEndpointResponse {

  private final String msg;
  private final String environment;

  private AutoValue_AppEndpointResponse(
      String msg,
      String environment) {
    this.msg = msg;
    this.environment = environment;
  }

  @JsonProperty("msg")
  @Override
  public String msg() {
    return msg;
  }

  @JsonProperty("environment")
  @Override
  public String environment() {
    return environment;
  }

  @Override
  public String toString() {
    // Null fields print as "null", for example AppEndpointResponse{msg=null, environment=null}.
    return "AppEndpointResponse{"
        + "msg=" + msg + ", "
        + "environment=" + environment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppEndpointResponse) {
      AppEndpointResponse that = (AppEndpointResponse) o;
      // Fields are compared null-safely through the other object's accessors, so any
      // AppEndpointResponse with an equal msg and environment counts as equal.
      return ((this.msg == null) ? (that.msg() == null) : this.msg.equals(that.msg()))
           && ((this.environment == null) ? (that.environment() == null) : this.environment.equals(that.environment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then xoring its hash. With both fields
    // null, int overflow makes 1000003 * 1000003 come out as -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (msg == null) ? 0 : msg.hashCode();
    h *= 1000003;
    h ^= (environment == null) ? 0 : environment.hashCode();
    return h;
  }

  /**
   * Setters store values without checks and return this for chaining. build() can be called with
   * either field unset, which leaves that field null.
   */
  static final class Builder extends AppEndpointResponse.Builder {
    private String msg;
    private String environment;
    @Override
    public AppEndpointResponse.Builder msg(String msg) {
      this.msg = msg;
      return this;
    }
    @Override
    public AppEndpointResponse.Builder environment(String environment) {
      this.environment = environment;
      return this;
    }
    @Override
    public AppEndpointResponse build() {
      return new AutoValue_AppEndpointResponse(
          this.msg,
          this.environment);
    }
  }

}
