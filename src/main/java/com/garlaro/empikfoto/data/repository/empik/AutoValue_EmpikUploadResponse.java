/*
 * Holds an upload reply's app_data and albums as an immutable value. Only the nested Builder's
 * build calls the private constructor, and it requires albums but lets appData be null. equals and
 * hashCode use both fields, and a null appData matches only another null.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.Album;

import java.util.List;

final class AutoValue_EmpikUploadResponse extends EmpikUploadResponse {

  private final Object appData;

  private final List<Album> albums;

  private AutoValue_EmpikUploadResponse(
      Object appData,
      List<Album> albums) {
    this.appData = appData;
    this.albums = albums;
  }

  @JsonProperty(value = "app_data")
  @Override
  public Object appData() {
    return appData;
  }

  @JsonProperty(value = "albums")
  @Override
  public List<Album> albums() {
    return albums;
  }

  @Override
  public String toString() {
    return "EmpikUploadResponse{"
        + "appData=" + appData + ", "
        + "albums=" + albums
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EmpikUploadResponse and reads the other side through its accessors; albums needs
    // no null check here because build never creates an instance without it.
    if (o instanceof EmpikUploadResponse) {
      EmpikUploadResponse that = (EmpikUploadResponse) o;
      return ((this.appData == null) ? (that.appData() == null) : this.appData.equals(that.appData()))
           && this.albums.equals(that.albums());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (appData == null) ? 0 : this.appData.hashCode();
    // Multiplying by 1000003 before mixing in albums makes field order matter; the product wraps
    // in int arithmetic, e.g. a null appData gives 1000003 times 1000003, which overflows.
    h *= 1000003;
    h ^= this.albums.hashCode();
    return h;
  }

  static final class Builder extends EmpikUploadResponse.Builder {
    private Object appData;
    private List<Album> albums;
    @Override
    public EmpikUploadResponse.Builder appData(Object appData) {
      this.appData = appData;
      return this;
    }
    @Override
    public EmpikUploadResponse.Builder albums(List<Album> albums) {
      if (albums == null) {
        throw new NullPointerException("Null albums");
      }
      this.albums = albums;
      return this;
    }
    @Override
    public EmpikUploadResponse build() {
      String missing = "";
      if (this.albums == null) {
        missing += " albums";
      }
      // albums(null) already throws, so this only fires when albums was never set, with the
      // message "Missing required properties: albums".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EmpikUploadResponse(
          this.appData,
          this.albums);
    }
  }

}
