/*
 * Immutable wrapper around a list of collection point records. It lets Jackson read a JSON object
 * whose list sits under the collection_points key.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_EmpikCollectionPoint.Builder.class)
public abstract class EmpikCollectionPoint implements Parcelable {

  public static EmpikCollectionPoint create(List<EmpikCollectionPointData> collectionPointsData) {
    return builder().collectionPointsData(collectionPointsData).build();
  }

  public static Builder builder() {
    return new $AutoValue_EmpikCollectionPoint.Builder();
  }

  /**
   * The whole list is a single property. An empty JSON array gives an empty list, while a missing
   * key leaves the property unset and build() fails.
   */
  @JsonProperty("collection_points") public abstract List<EmpikCollectionPointData> collectionPointsData();

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty("collection_points") public abstract Builder collectionPointsData(List<EmpikCollectionPointData> collectionPointsData);

    public abstract EmpikCollectionPoint build();
  }
}
