/*
 * Immutable value implementation of RegisterResponse carrying a token, a message, a
 * RegisterValidation and an email, with value-based toString, equals and hashCode and a mutable
 * builder that produces it.
 */
package com.garlaro.empikfoto.data.repository.user_account;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.data.repository.empik.RegisterValidation;

final class AutoValue_RegisterResponse extends RegisterResponse {

  private final String token;
  private final String msg;
  private final RegisterValidation validation;
  private final String email;

  private AutoValue_RegisterResponse(
      String token,
      String msg,
      RegisterValidation validation,
      String email) {
    this.token = token;
    this.msg = msg;
    this.validation = validation;
    this.email = email;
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

  @JsonProperty("validation")
  @Override
  public RegisterValidation validation() {
    return validation;
  }

  @JsonProperty("email")
  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    // Prints every field, including email and token, as is; null fields appear as the text null.
    return "RegisterResponse{"
        + "token=" + token
        + ", msg=" + msg
        + ", validation=" + validation
        + ", email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any RegisterResponse through its accessors, field by field in declaration order,
    // treating two nulls as equal; a null or unrelated object returns false.
    if (o instanceof RegisterResponse) {
      RegisterResponse that = (RegisterResponse) o;
      return ((this.token == null) ? (that.token() == null) : this.token.equals(that.token()))
           && ((this.msg == null) ? (that.msg() == null) : this.msg.equals(that.msg()))
           && ((this.validation == null) ? (that.validation() == null) : this.validation.equals(that.validation()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same folding as the login response but over four fields: multiply by 1000003, then XOR each
    // hash, null as 0, so equal objects hash the same; changing the field list here requires a
    // matching change in equals.
    int h = 1;
    h *= 1000003;
    h ^= (token == null) ? 0 : this.token.hashCode();
    h *= 1000003;
    h ^= (msg == null) ? 0 : this.msg.hashCode();
    h *= 1000003;
    h ^= (validation == null) ? 0 : this.validation.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    return h;
  }

  /**
   * Each setter returns this for chaining; fields start null and build() copies whatever was set
   * without checks, so a response missing any key in its JSON simply has that field null.
   */
  static final class Builder extends RegisterResponse.Builder {
    private String token;
    private String msg;
    private RegisterValidation validation;
    private String email;
    @Override
    public RegisterResponse.Builder token(String token) {
      this.token = token;
      return this;
    }
    @Override
    public RegisterResponse.Builder msg(String msg) {
      this.msg = msg;
      return this;
    }
    @Override
    public RegisterResponse.Builder validation(RegisterValidation validation) {
      this.validation = validation;
      return this;
    }
    @Override
    public RegisterResponse.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public RegisterResponse build() {
      return new AutoValue_RegisterResponse(
          this.token,
          this.msg,
          this.validation,
          this.email);
    }
  }
}
