/*
 * Holds an immutable profile item with a title, optional image, action and additional-view flag,
 * each exposed to Jackson under the name in its annotation. The constructor and builder reject
 * null for every field except image, and build reports all missing required properties at once.
 * Equality and hashing cover all four fields.
 */
package com.garlaro.empikfoto.ui.profile.main;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_ProfileItem extends ProfileItem {

  private final Integer title;
  private final Integer image;
  private final Integer action;
  private final Boolean additionalView;

  $AutoValue_ProfileItem(
      Integer title,
      Integer image,
      Integer action,
      Boolean additionalView) {
    // Image is the only field allowed to be null.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.image = image;
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
    if (additionalView == null) {
      throw new NullPointerException("Null additionalView");
    }
    this.additionalView = additionalView;
  }

  @JsonProperty(value = "title")
  @Override
  public Integer title() {
    return title;
  }

  @JsonProperty(value = "image")
  @Override
  public Integer image() {
    return image;
  }

  @JsonProperty(value = "action")
  @Override
  public Integer action() {
    return action;
  }

  @JsonProperty(value = "additional_view")
  @Override
  public Boolean additionalView() {
    return additionalView;
  }

  @Override
  public String toString() {
    return "ProfileItem{"
        + "title=" + title + ", "
        + "image=" + image + ", "
        + "action=" + action + ", "
        + "additionalView=" + additionalView
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ProfileItem through its accessors, not only this class; image is the
    // only field compared in a null-aware way.
    if (o instanceof ProfileItem) {
      ProfileItem that = (ProfileItem) o;
      return (this.title.equals(that.title()))
           && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
           && (this.action.equals(that.action()))
           && (this.additionalView.equals(that.additionalView()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, letting int overflow wrap; a
    // null image adds 0. With title 1, the value after the first field is 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= action.hashCode();
    h *= 1000003;
    h ^= additionalView.hashCode();
    return h;
  }

  /**
   * Setters reject null at once except for image, which may stay unset.
   */
  static final class Builder extends ProfileItem.Builder {
    private Integer title;
    private Integer image;
    private Integer action;
    private Boolean additionalView;
    Builder() {
    }
    @Override
    public ProfileItem.Builder title(Integer title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public ProfileItem.Builder image(Integer image) {
      this.image = image;
      return this;
    }
    @Override
    public ProfileItem.Builder action(Integer action) {
      if (action == null) {
        throw new NullPointerException("Null action");
      }
      this.action = action;
      return this;
    }
    @Override
    public ProfileItem.Builder additionalView(Boolean additionalView) {
      if (additionalView == null) {
        throw new NullPointerException("Null additionalView");
      }
      this.additionalView = additionalView;
      return this;
    }
    @Override
    public ProfileItem build() {
      // Names of unset required fields are appended with a leading space, so a builder missing
      // title and action throws with "Missing required properties: title action".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.action == null) {
        missing += " action";
      }
      if (this.additionalView == null) {
        missing += " additionalView";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProfileItem(
          this.title,
          this.image,
          this.action,
          this.additionalView);
    }
  }

}
