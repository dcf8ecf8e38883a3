/*
 * Immutable book layout definition made of a page count, five page-template strings and two
 * PageSizes, each read and written by Jackson under a snake_case JSON key. Instances come from
 * Builder: its setters collect values, and build() checks that all nine are set before calling the
 * AutoValue_BookDefinition constructor, which rejects null again. equals, hashCode and toString
 * all read the same nine fields. Adding a property therefore means changing the field, the
 * constructor, the accessor, those three methods and the Builder together.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_BookDefinition extends BookDefinition {

  private final int pagesCount;

  private final String cover;

  private final String firstPage;

  private final String leftPage;

  private final String rightPage;

  private final String lastPage;

  private final String backCover;

  private final PageSizes coverDimens;

  private final PageSizes pagesDimen;

  /**
   * Every reference argument must be non-null. The checks run in parameter order and the first
   * null throws NullPointerException naming that field, so with cover and backCover both null the
   * message is "Null cover". pagesCount is a primitive and accepts any int, including zero or
   * negative values.
   */
  $AutoValue_BookDefinition(
      int pagesCount,
      String cover,
      String firstPage,
      String leftPage,
      String rightPage,
      String lastPage,
      String backCover,
      PageSizes coverDimens,
      PageSizes pagesDimen) {
    this.pagesCount = pagesCount;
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
    if (pagesDimen == null) {
      throw new NullPointerException("Null pagesDimen");
    }
    this.pagesDimen = pagesDimen;
  }

  /**
   * Jackson uses the key "pages_count" here, and each accessor below maps its camelCase name to a
   * snake_case key in the same way.
   */
  @JsonProperty("pages_count")
  @Override
  public int pagesCount() {
    return pagesCount;
  }

  @JsonProperty("cover")
  @Override
  public String cover() {
    return cover;
  }

  @JsonProperty("first_page")
  @Override
  public String firstPage() {
    return firstPage;
  }

  @JsonProperty("left_page")
  @Override
  public String leftPage() {
    return leftPage;
  }

  @JsonProperty("right_page")
  @Override
  public String rightPage() {
    return rightPage;
  }

  @JsonProperty("last_page")
  @Override
  public String lastPage() {
    return lastPage;
  }

  @JsonProperty("back_cover")
  @Override
  public String backCover() {
    return backCover;
  }

  @JsonProperty("cover_dimens")
  @Override
  public PageSizes coverDimens() {
    return coverDimens;
  }

  @JsonProperty("pages_dimen")
  @Override
  public PageSizes pagesDimen() {
    return pagesDimen;
  }

  /**
   * Prints every field in declaration order as name=value, and the PageSizes values appear through
   * their own toString.
   */
  @Override
  public String toString() {
    return "BookDefinition{"
        + "pagesCount=" + pagesCount + ", "
        + "cover=" + cover + ", "
        + "firstPage=" + firstPage + ", "
        + "leftPage=" + leftPage + ", "
        + "rightPage=" + rightPage + ", "
        + "lastPage=" + lastPage + ", "
        + "backCover=" + backCover + ", "
        + "coverDimens=" + coverDimens + ", "
        + "pagesDimen=" + pagesDimen
        + "}";
  }

  /**
   * Accepts any BookDefinition, not only this class, because it compares through the other
   * object's accessors. Strings and PageSizes are compared with equals, so two separately built
   * definitions with equal contents are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookDefinition) {
      BookDefinition that = (BookDefinition) o;
      return (this.pagesCount == that.pagesCount())
          && (this.cover.equals(that.cover()))
          && (this.firstPage.equals(that.firstPage()))
          && (this.leftPage.equals(that.leftPage()))
          && (this.rightPage.equals(that.rightPage()))
          && (this.lastPage.equals(that.lastPage()))
          && (this.backCover.equals(that.backCover()))
          && (this.coverDimens.equals(that.coverDimens()))
          && (this.pagesDimen.equals(that.pagesDimen()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs in that field's
   * hash, so field order matters. For pagesCount 3 the first round gives 1000003 ^ 3 = 1000000
   * before cover is mixed in. Every field compared in equals must also feed in here.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.pagesCount;
    h *= 1000003;
    h ^= this.cover.hashCode();
    h *= 1000003;
    h ^= this.firstPage.hashCode();
    h *= 1000003;
    h ^= this.leftPage.hashCode();
    h *= 1000003;
    h ^= this.rightPage.hashCode();
    h *= 1000003;
    h ^= this.lastPage.hashCode();
    h *= 1000003;
    h ^= this.backCover.hashCode();
    h *= 1000003;
    h ^= this.coverDimens.hashCode();
    h *= 1000003;
    h ^= this.pagesDimen.hashCode();
    return h;
  }

  static final class Builder extends BookDefinition.Builder {
    /**
     * Boxed so that build() can tell a count that was never set (null) from a count set to 0.
     */
    private Integer pagesCount;
    private String cover;
    private String firstPage;
    private String leftPage;
    private String rightPage;
    private String lastPage;
    private String backCover;
    private PageSizes coverDimens;
    private PageSizes pagesDimen;
    Builder() {
    }
    @Override
    public BookDefinition.Builder pagesCount(int pagesCount) {
      this.pagesCount = pagesCount;
      return this;
    }
    @Override
    public BookDefinition.Builder cover(String cover) {
      // Each setter throws on null, so a field is still null at build() only when its setter was
      // never called.
      if (cover == null) {
        throw new NullPointerException("Null cover");
      }
      this.cover = cover;
      return this;
    }
    @Override
    public BookDefinition.Builder firstPage(String firstPage) {
      if (firstPage == null) {
        throw new NullPointerException("Null firstPage");
      }
      this.firstPage = firstPage;
      return this;
    }
    @Override
    public BookDefinition.Builder leftPage(String leftPage) {
      if (leftPage == null) {
        throw new NullPointerException("Null leftPage");
      }
      this.leftPage = leftPage;
      return this;
    }
    @Override
    public BookDefinition.Builder rightPage(String rightPage) {
      if (rightPage == null) {
        throw new NullPointerException("Null rightPage");
      }
      this.rightPage = rightPage;
      return this;
    }
    @Override
    public BookDefinition.Builder lastPage(String lastPage) {
      if (lastPage == null) {
        throw new NullPointerException("Null lastPage");
      }
      this.lastPage = lastPage;
      return this;
    }
    @Override
    public BookDefinition.Builder backCover(String backCover) {
      if (backCover == null) {
        throw new NullPointerException("Null backCover");
      }
      this.backCover = backCover;
      return this;
    }
    @Override
    public BookDefinition.Builder coverDimens(PageSizes coverDimens) {
      if (coverDimens == null) {
        throw new NullPointerException("Null coverDimens");
      }
      this.coverDimens = coverDimens;
      return this;
    }
    @Override
    public BookDefinition.Builder pagesDimen(PageSizes pagesDimen) {
      if (pagesDimen == null) {
        throw new NullPointerException("Null pagesDimen");
      }
      this.pagesDimen = pagesDimen;
      return this;
    }
    /**
     * Collects the name of every unset property, each with a leading space, and throws once
     * listing all of them. With only cover and pagesDimen unset, the message is "Missing required
     * properties: cover pagesDimen". Calling build() twice gives two equal instances that hold the
     * same field values.
     */
    @Override
    public BookDefinition build() {
      String missing = "";
      if (pagesCount == null) {
        missing += " pagesCount";
      }
      if (cover == null) {
        missing += " cover";
      }
      if (firstPage == null) {
        missing += " firstPage";
      }
      if (leftPage == null) {
        missing += " leftPage";
      }
      if (rightPage == null) {
        missing += " rightPage";
      }
      if (lastPage == null) {
        missing += " lastPage";
      }
      if (backCover == null) {
        missing += " backCover";
      }
      if (coverDimens == null) {
        missing += " coverDimens";
      }
      if (pagesDimen == null) {
        missing += " pagesDimen";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes pagesCount to int, which cannot throw here because the check above has already
      // ruled out null.
      return new AutoValue_BookDefinition(
          this.pagesCount,
          this.cover,
          this.firstPage,
          this.leftPage,
          this.rightPage,
          this.lastPage,
          this.backCover,
          this.coverDimens,
          this.pagesDimen);
    }
  }

}
