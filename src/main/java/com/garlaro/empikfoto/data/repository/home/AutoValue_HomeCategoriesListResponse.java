/*
 * Immutable value holding the home category list, created only through its Builder, which rejects
 * a null list in the setter and an unset list in build(). equals accepts any
 * HomeCategoriesListResponse and compares only the lists. hashCode is derived from the list alone,
 * so two instances with equal lists are interchangeable as set members or map keys.
 */
package com.garlaro.empikfoto.data.repository.home;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.HomeCategory;

import java.util.List;

final class AutoValue_HomeCategoriesListResponse extends HomeCategoriesListResponse {

  private final List<HomeCategory> homeCategories;

  private AutoValue_HomeCategoriesListResponse(
      List<HomeCategory> homeCategories) {
    this.homeCategories = homeCategories;
  }

  @Override
  @JsonProperty(value = "categories")
  public List<HomeCategory> homeCategories() {
    return homeCategories;
  }

  @Override
  public String toString() {
    return "HomeCategoriesListResponse{"
        + "homeCategories=" + homeCategories
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomeCategoriesListResponse) {
      HomeCategoriesListResponse that = (HomeCategoriesListResponse) o;
      return (this.homeCategories.equals(that.homeCategories()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For an empty list, whose hash is 1, this gives 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.homeCategories.hashCode();
    return h;
  }

  static final class Builder extends HomeCategoriesListResponse.Builder {
    private List<HomeCategory> homeCategories;
    @Override
    public HomeCategoriesListResponse.Builder homeCategories(List<HomeCategory> homeCategories) {
      if (homeCategories == null) {
        throw new NullPointerException("Null homeCategories");
      }
      this.homeCategories = homeCategories;
      return this;
    }
    @Override
    public HomeCategoriesListResponse build() {
      // Names of unset properties are collected so the exception lists them all, e.g. "Missing
      // required properties: homeCategories".
      String missing = "";
      if (this.homeCategories == null) {
        missing += " homeCategories";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HomeCategoriesListResponse(
          this.homeCategories);
    }
  }

}
