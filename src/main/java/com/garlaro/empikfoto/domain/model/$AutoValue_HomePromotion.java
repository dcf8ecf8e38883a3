/*
 * Holds a home promotion: an int id, the required urls and action objects, and an optional bundle
 * and faKey. urls and action are null-checked both in the builder setters and in the constructor.
 * build therefore only has to report which of id, urls and action were never set before passing
 * the values to the AutoValue_HomePromotion subclass. equals and hashCode use the required fields
 * directly and guard the two optional ones, matching what may be null.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

abstract class $AutoValue_HomePromotion extends HomePromotion {

  private final int id;
  private final PromotionImageUrl urls;
  private final HomePromotionAction action;
  private final ArrayList<StringPair> bundle;
  private final String faKey;

  $AutoValue_HomePromotion(
      int id,
      PromotionImageUrl urls,
      HomePromotionAction action,
      ArrayList<StringPair> bundle,
      String faKey) {
    // id needs no check because it is a primitive. urls and action must be non-null, while bundle
    // and faKey are stored even when null.
    this.id = id;
    if (urls == null) {
      throw new NullPointerException("Null urls");
    }
    this.urls = urls;
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
    this.bundle = bundle;
    this.faKey = faKey;
  }

  @JsonProperty("id")
  @Override
  public int id() {
    return id;
  }

  @JsonProperty("urls")
  @Override
  public PromotionImageUrl urls() {
    return urls;
  }

  @JsonProperty("action")
  @Override
  public HomePromotionAction action() {
    return action;
  }

  /**
   * Jackson writes this list under "faBundle", although the Java name is bundle.
   */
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
    return "HomePromotion{"
        + "id=" + id + ", "
        + "urls=" + urls + ", "
        + "action=" + action + ", "
        + "bundle=" + bundle + ", "
        + "faKey=" + faKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomePromotion) {
      HomePromotion that = (HomePromotion) o;
      // urls and action are compared without a null guard because the constructor forbids null
      // there. bundle and faKey match when both are null or when equals holds.
      return (this.id == that.id())
           && (this.urls.equals(that.urls()))
           && (this.action.equals(that.action()))
           && ((this.bundle == null) ? (that.bundle() == null) : this.bundle.equals(that.bundle()))
           && ((this.faKey == null) ? (that.faKey() == null) : this.faKey.equals(that.faKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // The int id is XORed in directly, with no hash method call.
    h ^= this.id;
    h *= 1000003;
    h ^= this.urls.hashCode();
    h *= 1000003;
    h ^= this.action.hashCode();
    h *= 1000003;
    h ^= (bundle == null) ? 0 : this.bundle.hashCode();
    h *= 1000003;
    h ^= (faKey == null) ? 0 : this.faKey.hashCode();
    return h;
  }

  static final class Builder extends HomePromotion.Builder {
    /**
     * Boxed so that an id that was never set stays null and build can detect it.
     */
    private Integer id;
    private PromotionImageUrl urls;
    private HomePromotionAction action;
    private ArrayList<StringPair> bundle;
    private String faKey;
    @Override
    public HomePromotion.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public HomePromotion.Builder urls(PromotionImageUrl urls) {
      if (urls == null) {
        throw new NullPointerException("Null urls");
      }
      this.urls = urls;
      return this;
    }
    @Override
    public HomePromotion.Builder action(HomePromotionAction action) {
      if (action == null) {
        throw new NullPointerException("Null action");
      }
      this.action = action;
      return this;
    }
    @Override
    public HomePromotion.Builder bundle(ArrayList<StringPair> bundle) {
      this.bundle = bundle;
      return this;
    }
    @Override
    public HomePromotion.Builder faKey(String faKey) {
      this.faKey = faKey;
      return this;
    }
    @Override
    public HomePromotion build() {
      // Checks run id, urls, action; a builder with only urls set throws "Missing required
      // properties: id action".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.urls == null) {
        missing += " urls";
      }
      if (this.action == null) {
        missing += " action";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HomePromotion(
          this.id,
          this.urls,
          this.action,
          this.bundle,
          this.faKey);
    }
  }

}
