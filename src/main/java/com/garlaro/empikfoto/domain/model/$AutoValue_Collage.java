/*
 * Immutable collage description with a numeric id and type, an image string, a list of CollageItem
 * placements, and optionally a file, a border flag and a list of all photos, each bound to a
 * same-named Jackson property. Builder requires id, typeId, image and items and throws
 * IllegalStateException listing any that are unset. file, hasBorder and allPhotos may stay null
 * and are passed as they are to the AutoValue_Collage constructor. equals and hashCode handle
 * those three optional fields null-aware, so missing values compare and hash consistently.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

abstract class $AutoValue_Collage extends Collage {

  private final int id;

  private final int typeId;

  private final String image;

  private final ArrayList<CollageItem> items;

  private final String file;

  private final Boolean hasBorder;

  private final ArrayList<Photo> allPhotos;

  $AutoValue_Collage(
      int id,
      int typeId,
      String image,
      ArrayList<CollageItem> items,
      String file,
      Boolean hasBorder,
      ArrayList<Photo> allPhotos) {
    this.id = id;
    this.typeId = typeId;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    // items is kept by reference as a mutable ArrayList, so adding to it after construction
    // changes this collage's equals and hashCode. The same holds for allPhotos.
    this.items = items;
    // These three fields are optional: they have no null check, and their accessors may return
    // null.
    this.file = file;
    this.hasBorder = hasBorder;
    this.allPhotos = allPhotos;
  }

  @JsonProperty("id")
  @Override
  public int id() {
    return id;
  }

  @JsonProperty("typeId")
  @Override
  public int typeId() {
    return typeId;
  }

  @JsonProperty("image")
  @Override
  public String image() {
    return image;
  }

  @JsonProperty("items")
  @Override
  public ArrayList<CollageItem> items() {
    return items;
  }

  @JsonProperty("file")
  @Override
  public String file() {
    return file;
  }

  /**
   * hasBorder is a boxed Boolean, so null is a third state distinct from false, and unboxing a
   * null value in a caller throws NullPointerException.
   */
  @JsonProperty("hasBorder")
  @Override
  public Boolean hasBorder() {
    return hasBorder;
  }

  @JsonProperty("allPhotos")
  @Override
  public ArrayList<Photo> allPhotos() {
    return allPhotos;
  }

  @Override
  public String toString() {
    return "Collage{"
        + "id=" + id + ", "
        + "typeId=" + typeId + ", "
        + "image=" + image + ", "
        + "items=" + items + ", "
        + "file=" + file + ", "
        + "hasBorder=" + hasBorder + ", "
        + "allPhotos=" + allPhotos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Collage) {
      Collage that = (Collage) o;
      // Each optional field matches when both sides are null or when equals holds. A Collage whose
      // file is null never equals one with any non-null file.
      return (this.id == that.id())
          && (this.typeId == that.typeId())
          && (this.image.equals(that.image()))
          && (this.items.equals(that.items()))
          && ((this.file == null) ? (that.file() == null) : this.file.equals(that.file()))
          && ((this.hasBorder == null) ? (that.hasBorder() == null) : this.hasBorder.equals(that.hasBorder()))
          && ((this.allPhotos == null) ? (that.allPhotos() == null) : this.allPhotos.equals(that.allPhotos()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.typeId;
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    h ^= this.items.hashCode();
    h *= 1000003;
    // A null optional field adds 0 to the XOR. A hasBorder of false adds Boolean.hashCode(false),
    // which is 1237, so null and false hash differently.
    h ^= (file == null) ? 0 : this.file.hashCode();
    h *= 1000003;
    h ^= (hasBorder == null) ? 0 : this.hasBorder.hashCode();
    h *= 1000003;
    h ^= (allPhotos == null) ? 0 : this.allPhotos.hashCode();
    return h;
  }

  static final class Builder extends Collage.Builder {
    private Integer id;
    private Integer typeId;
    private String image;
    private ArrayList<CollageItem> items;
    private String file;
    private Boolean hasBorder;
    private ArrayList<Photo> allPhotos;
    Builder() {
    }
    @Override
    public Collage.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public Collage.Builder typeId(int typeId) {
      this.typeId = typeId;
      return this;
    }
    @Override
    public Collage.Builder image(String image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }
    @Override
    public Collage.Builder items(ArrayList<CollageItem> items) {
      if (items == null) {
        throw new NullPointerException("Null items");
      }
      this.items = items;
      return this;
    }
    /**
     * Passing null is allowed and simply leaves the file unset.
     */
    @Override
    public Collage.Builder file(String file) {
      this.file = file;
      return this;
    }
    @Override
    public Collage.Builder hasBorder(Boolean hasBorder) {
      this.hasBorder = hasBorder;
      return this;
    }
    @Override
    public Collage.Builder allPhotos(ArrayList<Photo> allPhotos) {
      this.allPhotos = allPhotos;
      return this;
    }
    /**
     * Only the four required properties are checked. With id and items unset, the message is
     * "Missing required properties: id items".
     */
    @Override
    public Collage build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (typeId == null) {
        missing += " typeId";
      }
      if (image == null) {
        missing += " image";
      }
      if (items == null) {
        missing += " items";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Collage(
          this.id,
          this.typeId,
          this.image,
          this.items,
          this.file,
          this.hasBorder,
          this.allPhotos);
    }
  }

}
