/*
 * Immutable value type for one account-connection row. The constructor and Builder reject null for
 * every field except accountName, and the accessors expose the fields under JSON property names.
 * equals and hashCode use all five fields. The Builder gathers values through chained setters,
 * checks the required ones in build, and passes them to the parcelable subclass constructor, which
 * hands them back to this constructor.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_ProfileConnectionItem extends ProfileConnectionItem {

  private final Integer title;

  private final Integer image;

  private final Boolean isConnected;

  private final Integer type;

  private final String accountName;

  $AutoValue_ProfileConnectionItem(
      Integer title,
      Integer image,
      Boolean isConnected,
      Integer type,
      String accountName) {
    // Required fields are checked in declaration order, so the first null one names the exception;
    // accountName alone may be null.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (isConnected == null) {
      throw new NullPointerException("Null isConnected");
    }
    this.isConnected = isConnected;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.accountName = accountName;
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

  /**
   * Serialized under the snake_case name is_connected rather than the accessor name; account_name
   * below follows the same pattern.
   */
  @JsonProperty(value = "is_connected")
  @Override
  public Boolean isConnected() {
    return isConnected;
  }

  @JsonProperty(value = "type")
  @Override
  public Integer type() {
    return type;
  }

  @JsonProperty(value = "account_name")
  @Override
  public String accountName() {
    return accountName;
  }

  @Override
  public String toString() {
    return "ProfileConnectionItem{"
        + "title=" + title + ", "
        + "image=" + image + ", "
        + "isConnected=" + isConnected + ", "
        + "type=" + type + ", "
        + "accountName=" + accountName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ProfileConnectionItem through its accessors, not only this class, so
    // items of another implementation with the same values are equal.
    if (o instanceof ProfileConnectionItem) {
      ProfileConnectionItem that = (ProfileConnectionItem) o;
      // The accountName check is null-aware: two null names match, and a null name never matches a
      // non-null one.
      return (this.title.equals(that.title()))
           && (this.image.equals(that.image()))
           && (this.isConnected.equals(that.isConnected()))
           && (this.type.equals(that.type()))
           && ((this.accountName == null) ? (that.accountName() == null) : this.accountName.equals(that.accountName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in by multiplying the running hash by 1000003 and XOR-ing in that field's
    // hash, so field order affects the result; a null accountName contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= isConnected.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (accountName == null) ? 0 : accountName.hashCode();
    return h;
  }

  /**
   * Mutable builder whose setters return this for chaining; each required setter throws at once on
   * null, while accountName accepts null.
   */
  static final class Builder extends ProfileConnectionItem.Builder {
    private Integer title;
    private Integer image;
    private Boolean isConnected;
    private Integer type;
    private String accountName;
    Builder() {
    }
    @Override
    public ProfileConnectionItem.Builder title(Integer title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public ProfileConnectionItem.Builder image(Integer image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }
    @Override
    public ProfileConnectionItem.Builder isConnected(Boolean isConnected) {
      if (isConnected == null) {
        throw new NullPointerException("Null isConnected");
      }
      this.isConnected = isConnected;
      return this;
    }
    @Override
    public ProfileConnectionItem.Builder type(Integer type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public ProfileConnectionItem.Builder accountName(String accountName) {
      this.accountName = accountName;
      return this;
    }
    @Override
    public ProfileConnectionItem build() {
      // Collects every unset required field before throwing, so with title and type unset the
      // message reads "Missing required properties: title type".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.isConnected == null) {
        missing += " isConnected";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Builds the parcelable subclass, whose constructor repeats the null checks through this
      // class.
      return new AutoValue_ProfileConnectionItem(
          this.title,
          this.image,
          this.isConnected,
          this.type,
          this.accountName);
    }
  }

}
