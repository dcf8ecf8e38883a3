/*
 * Immutable cell in a collage: a start and an end coordinate on each axis plus the photo placed in
 * the cell. It is built by Jackson from camelCase keys or by the create overloads.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_CollageItem.Builder.class)
public abstract class CollageItem implements Parcelable {

  /**
   * Stores the four coordinates as given; nothing here checks that xStart is at most xEnd or that
   * yStart is at most yEnd.
   */
  public static CollageItem create(final int xStart, final int xEnd, final int yStart, final int yEnd, final Photo photo) {
    return builder().xStart(xStart).xEnd(xEnd).yStart(yStart).yEnd(yEnd).photo(photo).build();
  }

  public static Builder builder() {
    return new $AutoValue_CollageItem.Builder();
  }

  @JsonProperty("xStart") public abstract int xStart();

  @JsonProperty("xEnd") public abstract int xEnd();

  @JsonProperty("yStart") public abstract int yStart();

  @JsonProperty("yEnd") public abstract int yEnd();

  @JsonProperty("photo") public abstract Photo photo();

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty("xStart") public abstract Builder xStart(int xStart);

    @JsonProperty("xEnd") public abstract Builder xEnd(int xEnd);

    @JsonProperty("yStart") public abstract Builder yStart(int yStart);

    @JsonProperty("yEnd") public abstract Builder yEnd(int yEnd);

    @JsonProperty("photo") public abstract Builder photo(Photo photo);

    public abstract CollageItem build();
  }

  /**
   * Copies the four coordinates from c and swaps only the photo, so a cell keeps its position when
   * its photo changes.
   */
  public static CollageItem create(CollageItem c, final Photo photo) {
    return builder().xStart(c.xStart()).xEnd(c.xEnd()).yStart(c.yStart()).yEnd(c.yEnd()).photo(photo).build();
  }

}
