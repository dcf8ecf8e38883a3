/*
 * Declares the registration reply as an abstract value type read by Jackson through its builder:
 * the token, msg, validation and email keys map to the builder setters, and build() yields the
 * immutable implementation.
 */
package com.garlaro.empikfoto.data.repository.user_account;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.garlaro.empikfoto.data.repository.empik.RegisterValidation;

@JsonDeserialize(builder = AutoValue_RegisterResponse.Builder.class)
public abstract class RegisterResponse {
  /**
   * Sets all four fields through the builder in one call; no argument is checked, so nulls pass
   * through to the built object.
   */
  public static RegisterResponse create(String token, String msg, RegisterValidation validation, String email) {
    return builder()
        .token(token)
        .msg(msg)
        .validation(validation)
        .email(email)
        .build();
  }

  public static Builder builder() {
    return new AutoValue_RegisterResponse.Builder();
  }

  @JsonProperty("token")
  public abstract String token();

  @JsonProperty("msg")
  public abstract String msg();
  
  @JsonProperty("validation")
  public abstract RegisterValidation validation();

  @JsonProperty("email")
  public abstract String email();

  public static abstract class Builder {
    @JsonProperty("token")
    public abstract Builder token(String token);

    @JsonProperty("msg")
    public abstract Builder msg(String errorMessage);

    @JsonProperty("validation")
    public abstract Builder validation(RegisterValidation validation);

    @JsonProperty("email")
    public abstract Builder email(String email);

    public abstract RegisterResponse build();
  }
}
