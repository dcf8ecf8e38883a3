/*
 * Holds the list of collection point records that Jackson writes under the "collection_points"
 * key, as an immutable value whose list is never null. The builder collects the list, and build
 * checks that it was set before handing it to the AutoValue_EmpikCollectionPoint subclass.
 * Equality and hashing then follow the list's contents.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

abstract class $AutoValue_EmpikCollectionPoint extends EmpikCollectionPoint {

  private final List<EmpikCollectionPointData> collectionPointsData;

  /**
   * Stores the reference it receives without copying it. A null list fails here, before any object
   * exists.
   */
  $AutoValue_EmpikCollectionPoint(
      List<EmpikCollectionPointData> collectionPointsData) {
    if (collectionPointsData == null) {
      throw new NullPointerException("Null collectionPointsData");
    }
    this.collectionPointsData = collectionPointsData;
  }

  @JsonProperty("collection_points")
  @Override
  public List<EmpikCollectionPointData> collectionPointsData() {
    return collectionPointsData;
  }

  @Override
  public String toString() {
    return "EmpikCollectionPoint{"
        + "collectionPointsData=" + collectionPointsData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmpikCollectionPoint) {
      EmpikCollectionPoint that = (EmpikCollectionPoint) o;
      // Reads the other side through its accessor, so any EmpikCollectionPoint implementation can
      // match, using List element-by-element equality.
      return (this.collectionPointsData.equals(that.collectionPointsData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // With an empty list, whose List hash is 1, the result is 1000003 ^ 1 = 1000002.
    h ^= this.collectionPointsData.hashCode();
    return h;
  }

  static final class Builder extends EmpikCollectionPoint.Builder {
    private List<EmpikCollectionPointData> collectionPointsData;
    @Override
    public EmpikCollectionPoint.Builder collectionPointsData(List<EmpikCollectionPointData> collectionPointsData) {
      // Rejects null at the setter, so the list can only be null at build time if this setter was
      // never called.
      if (collectionPointsData == null) {
        throw new NullPointerException("Null collectionPointsData");
      }
      this.collectionPointsData = collectionPointsData;
      return this;
    }
    @Override
    public EmpikCollectionPoint build() {
      String missing = "";
      if (this.collectionPointsData == null) {
        missing += " collectionPointsData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EmpikCollectionPoint(
          this.collectionPointsData);
    }
  }

}
