/*
 * Immutable product type record. name is required, categoryId and id are primitive ints, and the
 * other fields, including the modelSystemName list, may be null. Jackson annotations map each
 * accessor to a JSON key that matches its name, except itemName, which uses item_name. The nested
 * Builder gathers the values, and build() checks that name, categoryId and id were set. It then
 * passes all eleven values, in declaration order, to the AutoValue_ProductType constructor.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

abstract class $AutoValue_ProductType extends ProductType {

  private final String name;

  private final String shortName;

  private final String brandName;

  private final String modelName;

  private final int categoryId;

  private final int id;

  private final Integer sortID;

  private final String image;

  private final String itemName;

  private final String description;

  /**
   * The constructor stores the list reference it receives without copying it. modelSystemName(),
   * equals and hashCode all read that same list's current contents.
   */
  private final ArrayList<String> modelSystemName;

  $AutoValue_ProductType(
      final String name,
      final String shortName,
      final String brandName,
      final String modelName,
      final int categoryId,
      final int id,
      final Integer sortID,
      final String image,
      final String itemName,
      final String description,
      final ArrayList<String> modelSystemName) {
    // name is the only reference field checked for null. Every other object field accepts null,
    // and equals and hashCode handle that case.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.shortName = shortName;
    this.brandName = brandName;
    this.modelName = modelName;
    this.categoryId = categoryId;
    this.id = id;
    this.sortID = sortID;
    this.image = image;
    this.itemName = itemName;
    this.description = description;
    this.modelSystemName = modelSystemName;
  }

  @JsonProperty(value = "name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty(value = "shortName")
  @Override
  public String shortName() {
    return shortName;
  }

  @JsonProperty(value = "brandName")
  @Override
  public String brandName() {
    return brandName;
  }

  @JsonProperty(value = "modelName")
  @Override
  public String modelName() {
    return modelName;
  }

  @JsonProperty(value = "categoryId")
  @Override
  public int categoryId() {
    return categoryId;
  }

  @JsonProperty(value = "id")
  @Override
  public int id() {
    return id;
  }

  /**
   * sortID is a nullable Integer, unlike the primitive id and categoryId, so an absent sort value
   * reads as null rather than 0.
   */
  @JsonProperty(value = "sortID")
  @Override
  public Integer sortID() {
    return sortID;
  }

  @JsonProperty(value = "image")
  @Override
  public String image() {
    return image;
  }

  @JsonProperty(value = "item_name")
  @Override
  public String itemName() {
    return itemName;
  }

  @JsonProperty(value = "description")
  @Override
  public String description() {
    return description;
  }

  @JsonProperty(value = "modelSystemName")
  @Override
  public ArrayList<String> modelSystemName() {
    return modelSystemName;
  }

  @Override
  public String toString() {
    return "ProductType{"
         + "name=" + name + ", "
         + "shortName=" + shortName + ", "
         + "brandName=" + brandName + ", "
         + "modelName=" + modelName + ", "
         + "categoryId=" + categoryId + ", "
         + "id=" + id + ", "
         + "sortID=" + sortID + ", "
         + "image=" + image + ", "
         + "itemName=" + itemName + ", "
         + "description=" + description + ", "
         + "modelSystemName=" + modelSystemName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductType) {
      ProductType that = (ProductType) o;
      // name is compared directly because the constructor rejects null. The other reference fields
      // use a null-safe check in which two nulls count as equal, and the two int ids are compared
      // with ==. Because it matches any ProductType, another implementation compares equal when
      // all eleven accessors agree.
      return (this.name.equals(that.name()))
           && ((this.shortName == null) ? (that.shortName() == null) : this.shortName.equals(that.shortName()))
           && ((this.brandName == null) ? (that.brandName() == null) : this.brandName.equals(that.brandName()))
           && ((this.modelName == null) ? (that.modelName() == null) : this.modelName.equals(that.modelName()))
           && (this.categoryId == that.categoryId())
           && (this.id == that.id())
           && ((this.sortID == null) ? (that.sortID() == null) : this.sortID.equals(that.sortID()))
           && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
           && ((this.itemName == null) ? (that.itemName() == null) : this.itemName.equals(that.itemName()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.modelSystemName == null) ? (that.modelSystemName() == null) : this.modelSystemName.equals(that.modelSystemName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the eleven fields in the same order as equals: multiply by 1000003, then XOR in the
    // next field's hash. A null field contributes 0, and categoryId and id contribute their raw
    // int values. Keep this list in step with equals so that equal objects hash equally.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (shortName == null) ? 0 : shortName.hashCode();
    h *= 1000003;
    h ^= (brandName == null) ? 0 : brandName.hashCode();
    h *= 1000003;
    h ^= (modelName == null) ? 0 : modelName.hashCode();
    h *= 1000003;
    h ^= categoryId;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= (sortID == null) ? 0 : sortID.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (itemName == null) ? 0 : itemName.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (modelSystemName == null) ? 0 : modelSystemName.hashCode();
    return h;
  }

  static final class Builder extends ProductType.Builder {
    private String name;
    private String shortName;
    private String brandName;
    private String modelName;
    /**
     * categoryId and id are boxed here only so build() can detect that they were never set. The
     * built object stores them as ints.
     */
    private Integer categoryId;
    private Integer id;
    private Integer sortID;
    private String image;
    private String itemName;
    private String description;
    private ArrayList<String> modelSystemName;
    /**
     * Rejects null at once, so a null name is reported at this setter rather than later by
     * build().
     */
    @Override
    public ProductType.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public ProductType.Builder shortName(String shortName) {
      this.shortName = shortName;
      return this;
    }
    @Override
    public ProductType.Builder brandName(String brandName) {
      this.brandName = brandName;
      return this;
    }
    @Override
    public ProductType.Builder modelName(String modelName) {
      this.modelName = modelName;
      return this;
    }
    @Override
    public ProductType.Builder categoryId(int categoryId) {
      this.categoryId = categoryId;
      return this;
    }
    @Override
    public ProductType.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public ProductType.Builder sortID(Integer sortID) {
      this.sortID = sortID;
      return this;
    }
    @Override
    public ProductType.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public ProductType.Builder itemName(String itemName) {
      this.itemName = itemName;
      return this;
    }
    @Override
    public ProductType.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public ProductType.Builder modelSystemName(ArrayList<String> modelSystemName) {
      this.modelSystemName = modelSystemName;
      return this;
    }
    @Override
    public ProductType build() {
      // Lists every missing required property in one exception. If only name was set, the message
      // is "Missing required properties: categoryId id".
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (categoryId == null) {
        missing += " categoryId";
      }
      if (id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments must follow the constructor's parameter order. Swapping two arguments of the
      // same type, such as categoryId and id, would still compile but store the values in the
      // wrong fields.
      return new AutoValue_ProductType(
          this.name,
          this.shortName,
          this.brandName,
          this.modelName,
          this.categoryId,
          this.id,
          this.sortID,
          this.image,
          this.itemName,
          this.description,
          this.modelSystemName);
    }
  }

}
