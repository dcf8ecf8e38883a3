/*
 * Holds a promotion action as an immutable value: a required type string, plus an optional itemId
 * and url, mapped by Jackson to "type", "item_id" and "url". The builder rejects a null type at
 * once, and build refuses to finish without one. itemId and url may be left null, and equals and
 * hashCode handle that case.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_HomePromotionAction extends HomePromotionAction {

  private final String type;
  private final Integer itemId;
  private final String url;

  /**
   * Only type is checked; a null itemId or url is accepted and stored.
   */
  $AutoValue_HomePromotionAction(
      String type,
      Integer itemId,
      String url) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.itemId = itemId;
    this.url = url;
  }

  @JsonProperty("type")
  @Override
  public String type() {
    return type;
  }

  @JsonProperty("item_id")
  @Override
  public Integer itemId() {
    return itemId;
  }

  @JsonProperty("url")
  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "HomePromotionAction{"
        + "type=" + type + ", "
        + "itemId=" + itemId + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomePromotionAction) {
      HomePromotionAction that = (HomePromotionAction) o;
      // type is compared directly because it is never null. itemId uses Integer.equals, so two ids
      // match by numeric value rather than by identity.
      return (this.type.equals(that.type()))
           && ((this.itemId == null) ? (that.itemId() == null) : this.itemId.equals(that.itemId()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // A null itemId or url adds 0, so an action with only type set hashes from type plus the fixed
    // multiplications.
    h ^= (itemId == null) ? 0 : this.itemId.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    return h;
  }

  static final class Builder extends HomePromotionAction.Builder {
    private String type;
    private Integer itemId;
    private String url;
    @Override
    public HomePromotionAction.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public HomePromotionAction.Builder itemId(Integer itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public HomePromotionAction.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public HomePromotionAction build() {
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HomePromotionAction(
          this.type,
          this.itemId,
          this.url);
    }
  }

}
