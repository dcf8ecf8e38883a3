/*
 * Holds a registration validation's email list as an immutable value; the list is required, so the
 * Builder rejects null at once and build fails if email was never set.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_RegisterValidation extends RegisterValidation {

  private final List<String> email;

  private AutoValue_RegisterValidation(
      List<String> email) {
    this.email = email;
  }

  @JsonProperty(value = "email")
  @Override
  public List<String> email() {
    return email;
  }

  @Override
  public String toString() {
    return "RegisterValidation{"
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterValidation) {
      RegisterValidation that = (RegisterValidation) o;
      return this.email.equals(that.email());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // With one field the hash is the seed XORed with the list hash; an empty list hashes to 1, so
    // the result is 1000003 ^ 1 = 1000002.
    h ^= this.email.hashCode();
    return h;
  }

  static final class Builder extends RegisterValidation.Builder {
    private List<String> email;
    @Override
    public RegisterValidation.Builder email(List<String> email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public RegisterValidation build() {
      String missing = "";
      if (this.email == null) {
        missing += " email";
      }
      // Fires only when email was never called, since email(null) throws earlier.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RegisterValidation(
          this.email);
    }
  }

}
