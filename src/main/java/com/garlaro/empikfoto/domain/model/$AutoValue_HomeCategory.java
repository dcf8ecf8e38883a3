/*
 * Describes a home category as an immutable value whose only required property is an int id.
 * prefix, text, the bundle of StringPair entries and faKey may all be null. The builder keeps id
 * boxed so that build can tell it was never set, while the other properties pass through
 * unchecked. Equality, hashing and toString treat a null optional field as a value of its own, and
 * Jackson exposes bundle under the key "faBundle".
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

abstract class $AutoValue_HomeCategory extends HomeCategory {

  private final int id;
  private final String prefix;
  private final String text;
  private final ArrayList<StringPair> bundle;
  private final String faKey;

  /**
   * No null checks here. id is primitive and so always has a value, while the four references are
   * stored as given, even when they are null.
   */
  $AutoValue_HomeCategory(
      int id,
      String prefix,
      String text,
      ArrayList<StringPair> bundle,
      String faKey) {
    this.id = id;
    this.prefix = prefix;
    this.text = text;
    this.bundle = bundle;
    this.faKey = faKey;
  }

  @JsonProperty("id")
  @Override
  public int id() {
    return id;
  }

  @JsonProperty("prefix")
  @Override
  public String prefix() {
    return prefix;
  }

  @JsonProperty("text")
  @Override
  public String text() {
    return text;
  }

  @JsonProperty("faBundle")
  @Override
  public ArrayList<StringPair> bundle() {
    return bundle;
  }

  @JsonProperty("faKey")
  @Override
  public String faKey() {
    return faKey;
  }

  @Override
  public String toString() {
    return "HomeCategory{"
        + "id=" + id + ", "
        + "prefix=" + prefix + ", "
        + "text=" + text + ", "
        + "bundle=" + bundle + ", "
        + "faKey=" + faKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomeCategory) {
      HomeCategory that = (HomeCategory) o;
      // id is compared with == as an int. Each other field counts as equal when both sides are
      // null or when equals holds, so two categories with id 5 and nothing else set are equal.
      return (this.id == that.id())
           && ((this.prefix == null) ? (that.prefix() == null) : this.prefix.equals(that.prefix()))
           && ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
           && ((this.bundle == null) ? (that.bundle() == null) : this.bundle.equals(that.bundle()))
           && ((this.faKey == null) ? (that.faKey() == null) : this.faKey.equals(that.faKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.id;
    h *= 1000003;
    // A null field contributes 0, which keeps hashCode consistent with the null-tolerant equals
    // above.
    h ^= (prefix == null) ? 0 : this.prefix.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : this.text.hashCode();
    h *= 1000003;
    h ^= (bundle == null) ? 0 : this.bundle.hashCode();
    h *= 1000003;
    h ^= (faKey == null) ? 0 : this.faKey.hashCode();
    return h;
  }

  static final class Builder extends HomeCategory.Builder {
    /**
     * Integer rather than int, so null means the id setter was never called.
     */
    private Integer id;
    private String prefix;
    private String text;
    private ArrayList<StringPair> bundle;
    private String faKey;
    @Override
    public HomeCategory.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public HomeCategory.Builder prefix(String prefix) {
      this.prefix = prefix;
      return this;
    }
    @Override
    public HomeCategory.Builder text(String text) {
      this.text = text;
      return this;
    }
    @Override
    public HomeCategory.Builder bundle(ArrayList<StringPair> bundle) {
      this.bundle = bundle;
      return this;
    }
    @Override
    public HomeCategory.Builder faKey(String faKey) {
      this.faKey = faKey;
      return this;
    }
    @Override
    public HomeCategory build() {
      String missing = "";
      // id is the only checked property; a builder given only text throws "Missing required
      // properties: id".
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HomeCategory(
          this.id,
          this.prefix,
          this.text,
          this.bundle,
          this.faKey);
    }
  }

}
