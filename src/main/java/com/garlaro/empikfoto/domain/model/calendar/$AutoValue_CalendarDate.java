/*
 * Implements CalendarDate as an immutable pair of year and month strings, both required. The
 * constructor and the Builder setters throw NullPointerException on null, and build() throws
 * IllegalStateException if a property was never set, so every instance holds two non-null strings.
 * build() returns the Parcelable subclass AutoValue_CalendarDate, and equals() and hashCode() both
 * use only year and month.
 */
package com.garlaro.empikfoto.domain.model.calendar;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_CalendarDate extends CalendarDate {

  private final String year;
  private final String month;

  $AutoValue_CalendarDate(String year, String month) {
    if (year == null) {
      throw new NullPointerException("Null year");
    }
    this.year = year;
    if (month == null) {
      throw new NullPointerException("Null month");
    }
    this.month = month;
  }

  @JsonProperty("year")
  @Override
  public String year() {
    return year;
  }

  @JsonProperty("month")
  @Override
  public String month() {
    return month;
  }

  @Override
  public String toString() {
    return "CalendarDate{"
        + "year=" + year
        + ", "
        + "month=" + month
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CalendarDate, not only this class, and compares through that.year() and
    // that.month().
    if (o instanceof CalendarDate) {
      CalendarDate that = (CalendarDate) o;
      return (this.year.equals(that.year()))
           && (this.month.equals(that.month()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property multiplies by 1000003 and XORs in that string's hash.
    // Int overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.year.hashCode();
    h$ *= 1000003;
    h$ ^= this.month.hashCode();
    return h$;
  }

  static final class Builder extends CalendarDate.Builder {
    private String year;
    private String month;
    Builder() {
    }
    @Override
    public CalendarDate.Builder year(String year) {
      if (year == null) {
        throw new NullPointerException("Null year");
      }
      this.year = year;
      return this;
    }
    @Override
    public CalendarDate.Builder month(String month) {
      if (month == null) {
        throw new NullPointerException("Null month");
      }
      this.month = month;
      return this;
    }
    @Override
    public CalendarDate build() {
      // Collects every unset property before failing, so a builder with neither value set reports
      // "Missing required properties: year month" in one message.
      String missing = "";
      if (this.year == null) {
        missing += " year";
      }
      if (this.month == null) {
        missing += " month";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CalendarDate(
          this.year,
          this.month);
    }
  }

}
