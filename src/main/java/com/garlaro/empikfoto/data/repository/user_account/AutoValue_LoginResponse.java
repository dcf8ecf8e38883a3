/*
 * Immutable value implementation of LoginResponse holding a token, a message and a user, with
 * value-based equality and a builder that Jackson and the static factories use to create it.
 */
package com.garlaro.empikfoto.data.repository.user_account;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.User;

final class AutoValue_LoginResponse extends LoginResponse {

  private final String token;
  private final String msg;
  private final User user;

  private AutoValue_LoginResponse(
      String token,
      String msg,
      User user) {
    this.token = token;
    this.msg = msg;
    this.user = user;
  }

  @JsonProperty("token")
  @Override
  public String token() {
    return token;
  }

  @JsonProperty("msg")
  @Override
  public String msg() {
    return msg;
  }

  @JsonProperty("user")
  @Override
  public User user() {
    return user;
  }

  @Override
  public String toString() {
    return "LoginResponse{"
        + "token=" + token
        + ", msg=" + msg
        + ", user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LoginResponse, not only this class, and compares through its accessors; each
    // field counts as equal when both are null or equals() holds, and a null o fails instanceof
    // and so returns false.
    if (o instanceof LoginResponse) {
      LoginResponse that = (LoginResponse) o;
      return ((this.token == null) ? (that.token() == null) : this.token.equals(that.token()))
           && ((this.msg == null) ? (that.msg() == null) : this.msg.equals(that.msg()))
           && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and for each field multiplies by 1000003 then XORs in the field's hash, null
    // counting as 0; with all fields null, h is just 1000003 cubed wrapped to int, and equal
    // objects always get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (token == null) ? 0 : this.token.hashCode();
    h *= 1000003;
    h ^= (msg == null) ? 0 : this.msg.hashCode();
    h *= 1000003;
    h ^= (user == null) ? 0 : this.user.hashCode();
    return h;
  }

  static final class Builder extends LoginResponse.Builder {
    private String token;
    private String msg;
    private User user;
    @Override
    public LoginResponse.Builder token(String token) {
      this.token = token;
      return this;
    }
    @Override
    public LoginResponse.Builder msg(String msg) {
      this.msg = msg;
      return this;
    }
    @Override
    public LoginResponse.Builder user(User user) {
      this.user = user;
      return this;
    }
    @Override
    public LoginResponse build() {
      return new AutoValue_LoginResponse(
          this.token,
          this.msg,
          this.user);
    }
  }
}
