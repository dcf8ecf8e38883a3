/*
 * Holds a list of photo responses under the JSON key photos, plus an untyped app_data value.
 * Neither field is required: the Builder accepts null for both, and build() performs no checks, so
 * both accessors may return null. equals and hashCode handle both fields in a null-aware way, and
 * toString prints null as "null".
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_EmpikPhotosResponse extends EmpikPhotosResponse {

  private final Object appData;
  private final List<EmpikPhotoResponse> photos;

  private AutoValue_EmpikPhotosResponse(
      Object appData,
      List<EmpikPhotoResponse> photos) {
    this.appData = appData;
    // The list is kept as passed in, so changes made through the caller's reference remain
    // visible.
    this.photos = photos;
  }

  @JsonProperty("app_data")
  @Override
  public Object appData() {
    return appData;
  }

  @JsonProperty("photos")
  @Override
  public List<EmpikPhotoResponse> photos() {
    return photos;
  }

  @Override
  public String toString() {
    return "EmpikPhotosResponse{"
        + "appData=" + appData + ", "
        + "photos=" + photos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmpikPhotosResponse) {
      EmpikPhotosResponse that = (EmpikPhotosResponse) o;
      // A null photos list equals only another null, not an empty list.
      return ((this.appData == null) ? (that.appData() == null) : this.appData.equals(that.appData()))
           && ((this.photos == null) ? (that.photos() == null) : this.photos.equals(that.photos()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (appData == null) ? 0 : appData.hashCode();
    h *= 1000003;
    // A null list hashes as 0, so a response with both fields null has the hash 1000003 times
    // 1000003, as an int with overflow.
    h ^= (photos == null) ? 0 : photos.hashCode();
    return h;
  }

  static final class Builder extends EmpikPhotosResponse.Builder {
    private Object appData;
    private List<EmpikPhotoResponse> photos;
    Builder() {
    }
    @Override
    public EmpikPhotosResponse.Builder appData(Object appData) {
      this.appData = appData;
      return this;
    }
    @Override
    public EmpikPhotosResponse.Builder photos(List<EmpikPhotoResponse> photos) {
      this.photos = photos;
      return this;
    }
    @Override
    public EmpikPhotosResponse build() {
      // No missing-property check is made here, so an untouched Builder builds a response with
      // both fields null.
      return new AutoValue_EmpikPhotosResponse(
          this.appData,
          this.photos);
    }
  }

}
