/*
 * Holds a user's name, surname, phone and email as an immutable value in which only email is
 * required; the other three may be null. The constructor and the Builder's email setter reject a
 * null email. The Builder's build() reports an unset email as IllegalStateException before
 * creating AutoValue_User. Equality treats two null optional fields as equal, and hashing counts a
 * null field as 0.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_User extends User {

  private final String name;
  private final String surname;
  private final String phone;
  private final String email;

  $AutoValue_User(
      String name,
      String surname,
      String phone,
      String email) {
    // Optional fields are stored unchecked; only email below is guarded.
    this.name = name;
    this.surname = surname;
    this.phone = phone;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("surname")
  @Override
  public String surname() {
    return surname;
  }

  @JsonProperty("phone")
  @Override
  public String phone() {
    return phone;
  }

  @JsonProperty("email")
  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    // Prints every field, including phone and email, exactly as stored.
    return "User{"
         + "name=" + name + ", "
         + "surname=" + surname + ", "
         + "phone=" + phone + ", "
         + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof User) {
      User that = (User) o;
      // The three optional fields use null-safe comparison; email, which cannot be null here, is
      // compared directly.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.surname == null) ? (that.surname() == null) : this.surname.equals(that.surname()))
           && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
           && (this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four fold steps in field order; a User with only email set hashes as if name, surname and
    // phone each contributed 0.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (surname == null) ? 0 : this.surname.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    return h;
  }

  static final class Builder extends User.Builder {
    private String name;
    private String surname;
    private String phone;
    private String email;
    Builder() {
    }
    /**
     * Optional setters accept null, which clears a previously set value.
     */
    @Override
    public User.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public User.Builder surname(String surname) {
      this.surname = surname;
      return this;
    }
    @Override
    public User.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public User.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public User build() {
      String missing = "";
      if (this.email == null) {
        missing += " email";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_User(
          this.name,
          this.surname,
          this.phone,
          this.email);
    }
  }

}
