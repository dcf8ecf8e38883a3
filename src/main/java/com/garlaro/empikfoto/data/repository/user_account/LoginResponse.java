/*
 * Declares the login reply as an abstract value type that Jackson builds through the builder named
 * in @JsonDeserialize, mapping the token, msg and user keys via @JsonProperty on both accessors
 * and builder setters.
 */
package com.garlaro.empikfoto.data.repository.user_account;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.garlaro.empikfoto.domain.model.User;

@JsonDeserialize(builder = AutoValue_LoginResponse.Builder.class)
public abstract class LoginResponse {
  /**
   * Goes through the same builder, so objects made here and objects read from JSON compare equal
   * when their values match.
   */
  public static LoginResponse create(String token, String msg, User user) {
    return builder()
        .token(token)
        .msg(msg)
        .user(user)
        .build();
  }

  public static Builder builder() {
    return new AutoValue_LoginResponse.Builder();
  }

  @JsonProperty("token")
  public abstract String token();

  @JsonProperty("msg")
  public abstract String msg();

  @JsonProperty("user")
  public abstract User user();

  public static abstract class Builder {
    @JsonProperty("token")
    public abstract Builder token(String token);

    @JsonProperty("msg")
    public abstract Builder msg(String errorMessage);

    @JsonProperty("user")
    public abstract Builder user(User user);

    public abstract LoginResponse build();
  }
}
