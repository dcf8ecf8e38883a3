/*
 * Pairs an md5 string with a list of PolishPostCollectionPointData entries, and both values are
 * required and non-null. Jackson maps the list to the "collection_points" key. The nested Builder
 * checks that both values were set before build() passes them to the
 * AutoValue_PolishPostCollectionPoint constructor.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

abstract class $AutoValue_PolishPostCollectionPoint extends PolishPostCollectionPoint {

  private final String md5;

  private final List<PolishPostCollectionPointData> collectionPointsData;

  $AutoValue_PolishPostCollectionPoint(String md5,
      List<PolishPostCollectionPointData> collectionPointsData) {
    if (md5 == null) {
      throw new NullPointerException("Null md5");
    }
    this.md5 = md5;
    if (collectionPointsData == null) {
      throw new NullPointerException("Null collectionPointsData");
    }
    this.collectionPointsData = collectionPointsData;
  }

  @JsonProperty(value = "md5")
  @Override
  public String md5() {
    return md5;
  }

  /**
   * The JSON key differs from the accessor name, so renaming this method leaves the JSON
   * unchanged, while editing the key changes it.
   */
  @JsonProperty(value = "collection_points")
  @Override
  public List<PolishPostCollectionPointData> collectionPointsData() {
    return collectionPointsData;
  }

  @Override
  public String toString() {
    return "PolishPostCollectionPoint{"
         + "md5=" + md5 + ", "
         + "collectionPointsData=" + collectionPointsData
        + "}";
  }

  /**
   * Compares the lists with List.equals, so the same entries in a different order make two objects
   * unequal, and an empty list equals another empty list.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PolishPostCollectionPoint) {
      PolishPostCollectionPoint that = (PolishPostCollectionPoint) o;
      return (this.md5.equals(that.md5()))
           && (this.collectionPointsData.equals(that.collectionPointsData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= md5.hashCode();
    h *= 1000003;
    h ^= collectionPointsData.hashCode();
    return h;
  }

  static final class Builder extends PolishPostCollectionPoint.Builder {
    private String md5;
    private List<PolishPostCollectionPointData> collectionPointsData;
    @Override
    public PolishPostCollectionPoint.Builder md5(String md5) {
      if (md5 == null) {
        throw new NullPointerException("Null md5");
      }
      this.md5 = md5;
      return this;
    }
    @Override
    public PolishPostCollectionPoint.Builder collectionPointsData(List<PolishPostCollectionPointData> collectionPointsData) {
      if (collectionPointsData == null) {
        throw new NullPointerException("Null collectionPointsData");
      }
      this.collectionPointsData = collectionPointsData;
      return this;
    }
    /**
     * If neither value was set, the message is "Missing required properties: md5
     * collectionPointsData".
     */
    @Override
    public PolishPostCollectionPoint build() {
      String missing = "";
      if (this.md5 == null) {
        missing += " md5";
      }
      if (this.collectionPointsData == null) {
        missing += " collectionPointsData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PolishPostCollectionPoint(
          this.md5,
          this.collectionPointsData);
    }
  }

}
