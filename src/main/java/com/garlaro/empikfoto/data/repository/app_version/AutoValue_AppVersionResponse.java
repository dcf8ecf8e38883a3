/*
 * Concrete value class behind AppVersionResponse, with equality and hashing that tolerate nulls.
 * Its mutable builder is filled by Jackson or create(), and build() then copies the two fields
 * into a new immutable instance.
 */
package com.garlaro.empikfoto.data.repository.app_version;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_AppVersionResponse extends AppVersionResponse {

  private final String msg;
  private final String url;

  private AutoValue_AppVersionResponse(
      String msg,
      String url) {
    this.msg = msg;
    this.url = url;
  }

  @JsonProperty( "msg" )
  @Override
  public String msg() {
    return msg;
  }

  @JsonProperty( "url" )
  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "AppVersionResponse{"
        + "msg=" + msg + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppVersionResponse) {
      AppVersionResponse that = (AppVersionResponse) o;
      // Compares through the other object's accessors, so any AppVersionResponse with equal fields
      // counts as equal. Two null fields also match each other.
      return ((this.msg == null) ? (that.msg() == null) : this.msg.equals(that.msg()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with null counting
    // as 0 and int overflow wrapping. With both fields null, 1000003 squared wraps to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (msg == null) ? 0 : this.msg.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    return h;
  }

  static final class Builder extends AppVersionResponse.Builder {
    private String msg;
    private String url;
    Builder() {
    }
    @Override
    public AppVersionResponse.Builder msg(String msg) {
      this.msg = msg;
      return this;
    }
    @Override
    public AppVersionResponse.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public AppVersionResponse build() {
      return new AutoValue_AppVersionResponse(
          this.msg,
          this.url);
    }
  }

}
