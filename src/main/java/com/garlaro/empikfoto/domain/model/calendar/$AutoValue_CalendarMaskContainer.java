/*
 * Implements CalendarMaskContainer as an immutable holder of one required pages list. The
 * constructor and the Builder setter reject null with NullPointerException, and build() throws
 * IllegalStateException if pages was never set. An empty list is accepted. build() returns the
 * Parcelable subclass AutoValue_CalendarMaskContainer.
 */
package com.garlaro.empikfoto.domain.model.calendar;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.CalendarMask;

import java.util.List;

abstract class $AutoValue_CalendarMaskContainer extends CalendarMaskContainer {

  private final List<CalendarMask> pages;

  $AutoValue_CalendarMaskContainer(List<CalendarMask> pages) {
    if (pages == null) {
      throw new NullPointerException("Null pages");
    }
    // Stores the caller's list itself, not a copy, so later changes to that list show through
    // pages(), equals() and hashCode().
    this.pages = pages;
  }

  @JsonProperty("pages")
  @Override
  public List<CalendarMask> pages() {
    return pages;
  }

  @Override
  public String toString() {
    return "CalendarMaskContainer{"
        + "pages=" + pages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CalendarMaskContainer) {
      CalendarMaskContainer that = (CalendarMaskContainer) o;
      // Delegates to List.equals, so two containers match only when they hold equal elements in
      // the same order.
      return (this.pages.equals(that.pages()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.pages.hashCode();
    return h$;
  }

  static final class Builder extends CalendarMaskContainer.Builder {
    private List<CalendarMask> pages;
    Builder() {
    }
    @Override
    public CalendarMaskContainer.Builder pages(List<CalendarMask> pages) {
      if (pages == null) {
        throw new NullPointerException("Null pages");
      }
      this.pages = pages;
      return this;
    }
    @Override
    public CalendarMaskContainer build() {
      String missing = "";
      if (this.pages == null) {
        missing += " pages";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CalendarMaskContainer(
          this.pages);
    }
  }

}
