/*
 * Immutable LoginError value holding one required msg string, with value equality and the Builder
 * that Jackson uses to deserialize it.
 */
package com.garlaro.empikfoto.ui.auth.login;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_LoginError extends LoginError {

  private final String msg;

  $AutoValue_LoginError(
      String msg) {
    // Rejecting null here lets equals, hashCode and toString use msg without checks.
    if (msg == null) {
      throw new NullPointerException("Null msg");
    }
    this.msg = msg;
  }

  @JsonProperty("msg")
  @Override public String msg() {
    return msg;
  }

  @Override
  public String toString() {
    return "LoginError{"
        + "msg=" + msg
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LoginError with a matching msg counts as equal, not just instances of this class.
    if (o instanceof LoginError) {
      LoginError that = (LoginError) o;
      return (this.msg.equals(that.msg()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For msg "a" (hash 97) the result is 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= msg.hashCode();
    return h;
  }

  static final class Builder extends LoginError.Builder {
    private String msg;
    Builder() {
    }
    @Override
    public LoginError.Builder msg(String msg) {
      if (msg == null) {
        throw new NullPointerException("Null msg");
      }
      this.msg = msg;
      return this;
    }
    @Override
    public LoginError build() {
      String missing = "";
      // The setter already rejects null, so this check fails only when msg was never called.
      if (this.msg == null) {
        missing += " msg";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LoginError(
          this.msg);
    }
  }

}
