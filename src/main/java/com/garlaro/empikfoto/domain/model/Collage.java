/*
 * Immutable collage made of an id and a type id, an image string, a list of CollageItem cells, a
 * file string, a border flag and the full list of photos. Unlike most models here it uses
 * camelCase JSON keys. The create overloads after the builder copy an existing collage while
 * replacing some fields, which is how edits are recorded on this immutable type.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Collage.Builder.class)
public abstract class Collage implements Parcelable {

  /**
   * Four ids, 0 to 3, each named by a shape. Nothing in this class compares them with id or
   * typeId.
   */
  public static final int COLLAGE_HORIZONTAL_ID = 0;
  public static final int COLLAGE_SQUARE_ID = 1;
  public static final int COLLAGE_VERTICAL_ID = 2;
  public static final int COLLAGE_PANORAMA_ID = 3;

  public static Collage create(final int id, final int typeId, final String image, final ArrayList<CollageItem> items, final String file, final Boolean hasBorder, final ArrayList<Photo> allPhotos) {
    return builder().id(id).typeId(typeId).image(image).items(items).file(file).hasBorder(hasBorder).allPhotos(allPhotos).build();
  }

  public static Builder builder() {
    return new $AutoValue_Collage.Builder();
  }

  @JsonProperty("id") public abstract int id();

  @JsonProperty("typeId") public abstract int typeId();

  @JsonProperty("image") public abstract String image();

  @JsonProperty("items") public abstract ArrayList<CollageItem> items();

  @JsonProperty("file") public abstract String file();

  @JsonProperty("hasBorder") public abstract Boolean hasBorder();

  @JsonProperty("allPhotos") public abstract ArrayList<Photo> allPhotos();

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty("id") public abstract Builder id(int id);

    @JsonProperty("typeId") public abstract Builder typeId(int typeId);

    @JsonProperty("image") public abstract Builder image(String image);

    @JsonProperty("items") public abstract Builder items(ArrayList<CollageItem> items);

    @JsonProperty("file") public abstract Builder file(String file);

    @JsonProperty("hasBorder") public abstract Builder hasBorder(Boolean hasBorder);

    @JsonProperty("allPhotos") public abstract Builder allPhotos(ArrayList<Photo> allPhotos);

    public abstract Collage build();
  }

  /**
   * Keeps every property from c except allPhotos.
   */
  public static Collage create(Collage c, final ArrayList<Photo> allPhotos) {
    return builder().id(c.id()).typeId(c.typeId()).image(c.image()).items(c.items()).file(c.file()).hasBorder(c.hasBorder()).allPhotos(allPhotos).build();
  }

  /**
   * Replaces items, file, hasBorder and allPhotos while keeping id, typeId and image. hasBorder
   * takes the filterFromDialog flag, autoboxed from the primitive boolean.
   */
  public static Collage create(Collage c, final String file, final boolean filterFromDialog, final ArrayList<Photo> allPhotos, final ArrayList<CollageItem> collageItems) {
    return builder().id(c.id()).typeId(c.typeId()).image(c.image()).items(collageItems).file(file).hasBorder(filterFromDialog).allPhotos(allPhotos).build();
  }

  /**
   * Replaces items and allPhotos only; file and hasBorder stay as they were in c.
   */
  public static Collage create(Collage c, final ArrayList<CollageItem> collageItems, final ArrayList<Photo> allPhotos) {
    return builder().id(c.id()).typeId(c.typeId()).image(c.image()).items(collageItems).file(c.file()).hasBorder(c.hasBorder()).allPhotos(allPhotos).build();
  }

}
