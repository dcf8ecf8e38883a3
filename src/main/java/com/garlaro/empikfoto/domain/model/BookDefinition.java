/*
 * Immutable description of a book: its page count, one string each for the cover, first, left,
 * right and last pages and the back cover, and PageSizes for the cover and for the inner pages.
 * Jackson fills it from snake_case JSON keys through the generated builder, and Parcelable lets it
 * be passed between components.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_BookDefinition.Builder.class)
public abstract class BookDefinition implements Parcelable {

  public static BookDefinition create(final int pagesCount, final String cover, final String firstPage, final String leftPage,
                                                   final String rightPage, final String lastPage, final String backCover, final PageSizes coverDimens,
                                                   final PageSizes pagesDimen) {
    return builder().pagesCount(pagesCount).cover(cover).firstPage(firstPage).leftPage(leftPage).rightPage(rightPage).lastPage(lastPage).backCover(backCover).coverDimens(coverDimens).pagesDimen(pagesDimen).build();
  }

  public static Builder builder() {
    return new $AutoValue_BookDefinition.Builder();
  }

  /**
   * Because this is a primitive int, a missing pages_count in JSON leaves the builder property
   * unset rather than zero, and build() then rejects the builder.
   */
  @JsonProperty("pages_count") public abstract int pagesCount();

  @JsonProperty("cover") public abstract String cover();

  @JsonProperty("first_page") public abstract String firstPage();

  @JsonProperty("left_page") public abstract String leftPage();

  @JsonProperty("right_page") public abstract String rightPage();

  @JsonProperty("last_page") public abstract String lastPage();

  @JsonProperty("back_cover") public abstract String backCover();

  @JsonProperty("cover_dimens") public abstract PageSizes coverDimens();

  @JsonProperty("pages_dimen") public abstract PageSizes pagesDimen();

  @AutoValue.Builder
  public abstract static class Builder {
    @JsonProperty("pages_count") public abstract Builder pagesCount(int pagesCount);

    @JsonProperty("cover") public abstract Builder cover(String cover);

    @JsonProperty("first_page") public abstract Builder firstPage(String firstPage);

    @JsonProperty("left_page") public abstract Builder leftPage(String leftPage);

    @JsonProperty("right_page") public abstract Builder rightPage(String rightPage);

    @JsonProperty("last_page") public abstract Builder lastPage(String lastPage);

    @JsonProperty("back_cover") public abstract Builder backCover(String backCover);

    @JsonProperty("cover_dimens") public abstract Builder coverDimens(PageSizes coverDimens);

    @JsonProperty("pages_dimen") public abstract Builder pagesDimen(PageSizes pagesDimen);

    public abstract BookDefinition build();
  }

}
