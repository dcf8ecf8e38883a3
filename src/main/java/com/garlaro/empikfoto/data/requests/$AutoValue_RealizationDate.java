/*
 * Holds an immutable id and date pair where both values are required. The constructor and the
 * Builder setters throw NullPointerException on null, and build() lists every unset property
 * before creating the Parcelable AutoValue_RealizationDate. Equality and hashing use both fields.
 */
package com.garlaro.empikfoto.data.requests;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_RealizationDate extends RealizationDate {

  private final Integer id;
  private final String date;

  /**
   * id is checked before date, so when both are null the exception names only id.
   */
  $AutoValue_RealizationDate(
      Integer id,
      String date) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
  }

  @JsonProperty("id")
  @Override
  public Integer id() {
    return id;
  }

  @JsonProperty("date")
  @Override
  public String date() {
    return date;
  }

  @Override
  public String toString() {
    return "RealizationDate{"
        + "id=" + id + ", "
        + "date=" + date
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RealizationDate) {
      RealizationDate that = (RealizationDate) o;
      // Integer equals compares values, so equal ids held in different boxes still match, and date
      // is compared as an exact string without any date parsing.
      return (this.id.equals(that.id()))
          && (this.date.equals(that.date()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For id 1, the first multiply gives 1000003 and the XOR with 1 gives 1000002, and the date
    // hash is then folded in the same way.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    return h;
  }

  static final class Builder extends RealizationDate.Builder {
    private Integer id;
    private String date;
    @Override
    public RealizationDate.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public RealizationDate.Builder date(String date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    @Override
    public RealizationDate build() {
      // A builder with only date set fails with "Missing required properties: id".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RealizationDate(
          this.id,
          this.date);
    }
  }

}
