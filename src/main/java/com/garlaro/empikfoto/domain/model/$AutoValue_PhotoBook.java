/*
 * Holds a photo book's six page values (cover, first page, left page, right page, last page and
 * back cover) and a dimension value for each of them. The cover's dimensions are a PageSizes
 * object and the other eleven values are strings. A nested Builder gathers the twelve values
 * through chained setters, and build() passes them to the AutoValue_PhotoBook constructor. Every
 * field is required and final: the setters and the constructor both refuse null, so no instance of
 * this class holds a null field. The accessors carry Jackson @JsonProperty keys in snake_case, and
 * equals, hashCode and toString cover all twelve fields.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Abstract, so instances come only from a subclass; each field below is set once, in the
 * constructor.
 */
abstract class $AutoValue_PhotoBook extends PhotoBook {

  private final String cover;

  private final String firstPage;

  private final String leftPage;

  private final String rightPage;

  private final String lastPage;

  private final String backCover;

  /**
   * Unlike the other five dimension fields, the cover's dimensions are a PageSizes value, so
   * equality and hashing here depend on PageSizes' own equals and hashCode.
   */
  private final PageSizes coverDimens;

  private final String firstPageDimens;

  private final String leftPageDimens;

  private final String rightPageDimens;

  private final String lastPageDimens;

  private final String backCoverDimens;

  /**
   * Checks and assigns one parameter at a time, in parameter order, so when several arguments are
   * null the exception names only the first one. For example, a null leftPage together with a null
   * backCover gives "Null leftPage".
   */
  $AutoValue_PhotoBook(String cover,
      String firstPage,
      String leftPage,
      String rightPage,
      String lastPage,
      String backCover,
      PageSizes coverDimens,
      String firstPageDimens,
      String leftPageDimens,
      String rightPageDimens,
      String lastPageDimens,
      String backCoverDimens) {
    if (cover == null) {
      throw new NullPointerException("Null cover");
    }
    this.cover = cover;
    if (firstPage == null) {
      throw new NullPointerException("Null firstPage");
    }
    this.firstPage = firstPage;
    if (leftPage == null) {
      throw new NullPointerException("Null leftPage");
    }
    this.leftPage = leftPage;
    if (rightPage == null) {
      throw new NullPointerException("Null rightPage");
    }
    this.rightPage = rightPage;
    if (lastPage == null) {
      throw new NullPointerException("Null lastPage");
    }
    this.lastPage = lastPage;
    if (backCover == null) {
      throw new NullPointerException("Null backCover");
    }
    this.backCover = backCover;
    if (coverDimens == null) {
      throw new NullPointerException("Null coverDimens");
    }
    this.coverDimens = coverDimens;
    if (firstPageDimens == null) {
      throw new NullPointerException("Null firstPageDimens");
    }
    this.firstPageDimens = firstPageDimens;
    if (leftPageDimens == null) {
      throw new NullPointerException("Null leftPageDimens");
    }
    this.leftPageDimens = leftPageDimens;
    if (rightPageDimens == null) {
      throw new NullPointerException("Null rightPageDimens");
    }
    this.rightPageDimens = rightPageDimens;
    if (lastPageDimens == null) {
      throw new NullPointerException("Null lastPageDimens");
    }
    this.lastPageDimens = lastPageDimens;
    if (backCoverDimens == null) {
      throw new NullPointerException("Null backCoverDimens");
    }
    this.backCoverDimens = backCoverDimens;
  }

  /**
   * Jackson reads and writes each property under its annotated key, and the other keys use
   * snake_case, so firstPage becomes "first_page". Changing a key changes the JSON format that any
   * reader or writer must match.
   */
  @JsonProperty(value = "cover")
  @Override
  public String cover() {
    return cover;
  }

  @JsonProperty(value = "first_page")
  @Override
  public String firstPage() {
    return firstPage;
  }

  @JsonProperty(value = "left_page")
  @Override
  public String leftPage() {
    return leftPage;
  }

  @JsonProperty(value = "right_page")
  @Override
  public String rightPage() {
    return rightPage;
  }

  @JsonProperty(value = "last_page")
  @Override
  public String lastPage() {
    return lastPage;
  }

  @JsonProperty(value = "back_cover")
  @Override
  public String backCover() {
    return backCover;
  }

  @JsonProperty(value = "cover_dimens")
  @Override
  public PageSizes coverDimens() {
    return coverDimens;
  }

  @JsonProperty(value = "first_page_dimens")
  @Override
  public String firstPageDimens() {
    return firstPageDimens;
  }

  @JsonProperty(value = "left_page_dimens")
  @Override
  public String leftPageDimens() {
    return leftPageDimens;
  }

  @JsonProperty(value = "right_page_dimens")
  @Override
  public String rightPageDimens() {
    return rightPageDimens;
  }

  @JsonProperty(value = "last_page_dimens")
  @Override
  public String lastPageDimens() {
    return lastPageDimens;
  }

  @JsonProperty(value = "back_cover_dimens")
  @Override
  public String backCoverDimens() {
    return backCoverDimens;
  }

  /**
   * Labels each field with its accessor name rather than its JSON key, for example "firstPage="
   * instead of "first_page", and prints coverDimens through PageSizes' toString.
   */
  @Override
  public String toString() {
    return "PhotoBook{"
         + "cover=" + cover + ", "
         + "firstPage=" + firstPage + ", "
         + "leftPage=" + leftPage + ", "
         + "rightPage=" + rightPage + ", "
         + "lastPage=" + lastPage + ", "
         + "backCover=" + backCover + ", "
         + "coverDimens=" + coverDimens + ", "
         + "firstPageDimens=" + firstPageDimens + ", "
         + "leftPageDimens=" + leftPageDimens + ", "
         + "rightPageDimens=" + rightPageDimens + ", "
         + "lastPageDimens=" + lastPageDimens + ", "
         + "backCoverDimens=" + backCoverDimens
        + "}";
  }

  /**
   * Accepts any PhotoBook, not only this class, and reads the other object through its accessors,
   * so two different PhotoBook subclasses holding equal values compare equal. This side's fields
   * can be dereferenced without checks because the constructor forbids null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PhotoBook) {
      PhotoBook that = (PhotoBook) o;
      return (this.cover.equals(that.cover()))
           && (this.firstPage.equals(that.firstPage()))
           && (this.leftPage.equals(that.leftPage()))
           && (this.rightPage.equals(that.rightPage()))
           && (this.lastPage.equals(that.lastPage()))
           && (this.backCover.equals(that.backCover()))
           && (this.coverDimens.equals(that.coverDimens()))
           && (this.firstPageDimens.equals(that.firstPageDimens()))
           && (this.leftPageDimens.equals(that.leftPageDimens()))
           && (this.rightPageDimens.equals(that.rightPageDimens()))
           && (this.lastPageDimens.equals(that.lastPageDimens()))
           && (this.backCoverDimens.equals(that.backCoverDimens()));
    }
    return false;
  }

  /**
   * Folds the fields in the same order as equals. For each field, h is multiplied by 1000003 and
   * then XORed with that field's hash, and int overflow wraps silently. Starting from 1, h after
   * the first field is 1000003 ^ cover.hashCode(). Equal objects therefore hash alike, as equals
   * requires.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= cover.hashCode();
    h *= 1000003;
    h ^= firstPage.hashCode();
    h *= 1000003;
    h ^= leftPage.hashCode();
    h *= 1000003;
    h ^= rightPage.hashCode();
    h *= 1000003;
    h ^= lastPage.hashCode();
    h *= 1000003;
    h ^= backCover.hashCode();
    h *= 1000003;
    h ^= coverDimens.hashCode();
    h *= 1000003;
    h ^= firstPageDimens.hashCode();
    h *= 1000003;
    h ^= leftPageDimens.hashCode();
    h *= 1000003;
    h ^= rightPageDimens.hashCode();
    h *= 1000003;
    h ^= lastPageDimens.hashCode();
    h *= 1000003;
    h ^= backCoverDimens.hashCode();
    return h;
  }

  /**
   * A mutable collector of values in which each field stays null until its setter is called, and
   * that null is how build() detects unset properties. Setters return this so calls chain, and
   * calling a setter again overwrites the earlier value.
   */
  static final class Builder extends PhotoBook.Builder {
    private String cover;
    private String firstPage;
    private String leftPage;
    private String rightPage;
    private String lastPage;
    private String backCover;
    private PageSizes coverDimens;
    private String firstPageDimens;
    private String leftPageDimens;
    private String rightPageDimens;
    private String lastPageDimens;
    private String backCoverDimens;
    /**
     * Rejects null at once instead of waiting for build(), so the stack trace points at the caller
     * that passed it. The other setters follow the same pattern.
     */
    @Override
    public PhotoBook.Builder cover(String cover) {
      if (cover == null) {
        throw new NullPointerException("Null cover");
      }
      this.cover = cover;
      return this;
    }
    @Override
    public PhotoBook.Builder firstPage(String firstPage) {
      if (firstPage == null) {
        throw new NullPointerException("Null firstPage");
      }
      this.firstPage = firstPage;
      return this;
    }
    @Override
    public PhotoBook.Builder leftPage(String leftPage) {
      if (leftPage == null) {
        throw new NullPointerException("Null leftPage");
      }
      this.leftPage = leftPage;
      return this;
    }
    @Override
    public PhotoBook.Builder rightPage(String rightPage) {
      if (rightPage == null) {
        throw new NullPointerException("Null rightPage");
      }
      this.rightPage = rightPage;
      return this;
    }
    @Override
    public PhotoBook.Builder lastPage(String lastPage) {
      if (lastPage == null) {
        throw new NullPointerException("Null lastPage");
      }
      this.lastPage = lastPage;
      return this;
    }
    @Override
    public PhotoBook.Builder backCover(String backCover) {
      if (backCover == null) {
        throw new NullPointerException("Null backCover");
      }
      this.backCover = backCover;
      return this;
    }
    @Override
    public PhotoBook.Builder coverDimens(PageSizes coverDimens) {
      if (coverDimens == null) {
        throw new NullPointerException("Null coverDimens");
      }
      this.coverDimens = coverDimens;
      return this;
    }
    @Override
    public PhotoBook.Builder firstPageDimens(String firstPageDimens) {
      if (firstPageDimens == null) {
        throw new NullPointerException("Null firstPageDimens");
      }
      this.firstPageDimens = firstPageDimens;
      return this;
    }
    @Override
    public PhotoBook.Builder leftPageDimens(String leftPageDimens) {
      if (leftPageDimens == null) {
        throw new NullPointerException("Null leftPageDimens");
      }
      this.leftPageDimens = leftPageDimens;
      return this;
    }
    @Override
    public PhotoBook.Builder rightPageDimens(String rightPageDimens) {
      if (rightPageDimens == null) {
        throw new NullPointerException("Null rightPageDimens");
      }
      this.rightPageDimens = rightPageDimens;
      return this;
    }
    @Override
    public PhotoBook.Builder lastPageDimens(String lastPageDimens) {
      if (lastPageDimens == null) {
        throw new NullPointerException("Null lastPageDimens");
      }
      this.lastPageDimens = lastPageDimens;
      return this;
    }
    @Override
    public PhotoBook.Builder backCoverDimens(String backCoverDimens) {
      if (backCoverDimens == null) {
        throw new NullPointerException("Null backCoverDimens");
      }
      this.backCoverDimens = backCoverDimens;
      return this;
    }
    /**
     * Collects the names of every unset property before failing, so one exception reports them
     * all. With only cover and lastPage unset, the message is "Missing required properties: cover
     * lastPage", with each name preceded by a space. Nothing is reset, so calling build() twice on
     * the same builder gives equal objects.
     */
    @Override
    public PhotoBook build() {
      String missing = "";
      if (this.cover == null) {
        missing += " cover";
      }
      if (this.firstPage == null) {
        missing += " firstPage";
      }
      if (this.leftPage == null) {
        missing += " leftPage";
      }
      if (this.rightPage == null) {
        missing += " rightPage";
      }
      if (this.lastPage == null) {
        missing += " lastPage";
      }
      if (this.backCover == null) {
        missing += " backCover";
      }
      if (this.coverDimens == null) {
        missing += " coverDimens";
      }
      if (this.firstPageDimens == null) {
        missing += " firstPageDimens";
      }
      if (this.leftPageDimens == null) {
        missing += " leftPageDimens";
      }
      if (this.rightPageDimens == null) {
        missing += " rightPageDimens";
      }
      if (this.lastPageDimens == null) {
        missing += " lastPageDimens";
      }
      if (this.backCoverDimens == null) {
        missing += " backCoverDimens";
      }
      // An empty string means every property was set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The twelve values are passed by position and eleven of them are Strings, so swapping two
      // would still compile but put values in the wrong properties.
      return new AutoValue_PhotoBook(
          this.cover,
          this.firstPage,
          this.leftPage,
          this.rightPage,
          this.lastPage,
          this.backCover,
          this.coverDimens,
          this.firstPageDimens,
          this.leftPageDimens,
          this.rightPageDimens,
          this.lastPageDimens,
          this.backCoverDimens);
    }
  }

}
