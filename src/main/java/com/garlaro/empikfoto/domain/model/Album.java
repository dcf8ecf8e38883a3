/*
 * Defines an album as id, name, cover URL, photo count and storage, readable from JSON through its
 * builder and passable between Android components as a Parcelable.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Jackson deserializes by calling the builder's annotated setters and then its build() method.
 */
@JsonDeserialize(builder = $AutoValue_Album.Builder.class)
public abstract class Album implements Parcelable {

  @JsonProperty("id")
  public abstract String id();

  /**
   * The JSON key title feeds name(); the key, not the method name, decides the mapping.
   */
  @JsonProperty("title")
  public abstract String name();

  @JsonProperty("cover_thumb")
  public abstract String coverUrl();

  @JsonProperty("img_count")
  public abstract int numberOfPhotos();

  @JsonProperty("storage")
  public abstract String storage();

  /**
   * Sets all five values through the builder, so any checks in build() apply here too.
   */
  public static Album create(String id, String name, String coverUrl, int numberOfPhotos, String storage) {
    return Album.builder().id(id).name(name).coverUrl(coverUrl).storage(storage).numberOfPhotos(numberOfPhotos).build();
  }

  public static Builder builder() {
    return new $AutoValue_Album.Builder();
  }

  public static abstract class Builder {

    @JsonProperty("id")
    public abstract Builder id(String id);

    @JsonProperty("title")
    public abstract Builder name(String name);

    @JsonProperty("cover_thumb")
    public abstract Builder coverUrl(String coverUrl);

    @JsonProperty("img_count")
    public abstract Builder numberOfPhotos(int numberOfPhotos);

    @JsonProperty("storage")
    public abstract Builder storage(String storage);

    public abstract Album build();

  }

}
