/*
 * Holds a page title and its content as an immutable value, both required and non-null. Values
 * arrive through the checking constructor or through the nested Builder, whose setters reject null
 * at once. The Builder's build() reports any property never set before creating
 * AutoValue_StaticPage. Equality compares both strings exactly, and toString prints the full
 * content.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_StaticPage extends StaticPage {

  private final String title;
  private final String content;

  $AutoValue_StaticPage(
      String title,
      String content) {
    // Title is checked before content, so when both are null the exception names title.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @JsonProperty("title")
  @Override
  public String title() {
    return title;
  }

  @JsonProperty("content")
  @Override
  public String content() {
    return content;
  }

  @Override
  public String toString() {
    return "StaticPage{"
         + "title=" + title + ", "
         + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StaticPage) {
      StaticPage that = (StaticPage) o;
      return (this.title.equals(that.title()))
           && (this.content.equals(that.content()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // No null guards are needed here because the constructor already rejected null for both
    // fields.
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.content.hashCode();
    return h;
  }

  static final class Builder extends StaticPage.Builder {
    private String title;
    private String content;
    Builder() {
    }
    @Override
    public StaticPage.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public StaticPage.Builder content(String content) {
      if (content == null) {
        throw new NullPointerException("Null content");
      }
      this.content = content;
      return this;
    }
    @Override
    public StaticPage build() {
      // Names of unset properties build up with a leading space each, e.g. neither set gives
      // "Missing required properties: title content".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.content == null) {
        missing += " content";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StaticPage(
          this.title,
          this.content);
    }
  }

}
