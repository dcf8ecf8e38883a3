/*
 * Base implementation of a client id and client secret pair read from the JSON keys client_id and
 * client_secret. Both values are required: the constructor and each builder setter throw on null.
 * build reports every missing property in one exception before it creates the concrete
 * AutoValue_Credentials object. equals and hashCode depend on both strings.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Credentials extends Credentials {

  private final String clientId;

  private final String clientSecret;

  /**
   * Rejects a null clientId before it looks at clientSecret, so when both are null the message
   * names clientId.
   */
  $AutoValue_Credentials(
      String clientId,
      String clientSecret) {
    if (clientId == null) {
      throw new NullPointerException("Null clientId");
    }
    this.clientId = clientId;
    if (clientSecret == null) {
      throw new NullPointerException("Null clientSecret");
    }
    this.clientSecret = clientSecret;
  }

  @JsonProperty(value = "client_id")
  @Override
  public String clientId() {
    return clientId;
  }

  @JsonProperty(value = "client_secret")
  @Override
  public String clientSecret() {
    return clientSecret;
  }

  /**
   * Prints both field values in full, in the same order as the constructor arguments.
   */
  @Override
  public String toString() {
    return "Credentials{"
        + "clientId=" + clientId + ", "
        + "clientSecret=" + clientSecret
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Credentials) {
      Credentials that = (Credentials) o;
      return (this.clientId.equals(that.clientId()))
           && (this.clientSecret.equals(that.clientSecret()));
    }
    return false;
  }

  /**
   * Two-step fold: (((1 * 1000003) ^ clientId hash) * 1000003) ^ clientSecret hash, with int
   * overflow wrapping. This stays consistent with equals, which compares the same two strings.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clientId.hashCode();
    h$ *= 1000003;
    h$ ^= clientSecret.hashCode();
    return h$;
  }

  static final class Builder extends Credentials.Builder {
    private String clientId;
    private String clientSecret;
    Builder() {
    }
    @Override
    public Credentials.Builder clientId(String clientId) {
      if (clientId == null) {
        throw new NullPointerException("Null clientId");
      }
      this.clientId = clientId;
      return this;
    }
    @Override
    public Credentials.Builder clientSecret(String clientSecret) {
      if (clientSecret == null) {
        throw new NullPointerException("Null clientSecret");
      }
      this.clientSecret = clientSecret;
      return this;
    }
    /**
     * With neither value set, missing is " clientId clientSecret" and the exception message lists
     * both; with both set, missing stays empty and the object is built.
     */
    @Override
    public Credentials build() {
      String missing = "";
      if (this.clientId == null) {
        missing += " clientId";
      }
      if (this.clientSecret == null) {
        missing += " clientSecret";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Credentials(
          this.clientId,
          this.clientSecret);
    }
  }

}
