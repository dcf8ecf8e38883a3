/*
 * Holds the result of an album listing: an untyped value under the JSON key app_data and a
 * required list of Album objects under albums. In the Builder, appData is optional, while albums
 * is rejected when null and must be set before build() succeeds. equals and hashCode cover both
 * fields, with appData handled in a null-aware way. The private constructor leaves all checking to
 * the Builder.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.Album;

import java.util.List;

final class AutoValue_EmpikAlbumResponse extends EmpikAlbumResponse {

  /**
   * Typed as Object, so equality and hashing depend on whatever runtime type it actually holds.
   */
  private final Object appData;
  private final List<Album> albums;

  private AutoValue_EmpikAlbumResponse(
      Object appData,
      List<Album> albums) {
    this.appData = appData;
    // The list is stored as given, not copied, so later changes to the caller's list show through
    // albums().
    this.albums = albums;
  }

  @JsonProperty("app_data")
  @Override
  public Object appData() {
    return appData;
  }

  @JsonProperty("albums")
  @Override
  public List<Album> albums() {
    return albums;
  }

  @Override
  public String toString() {
    return "EmpikAlbumResponse{"
        + "appData=" + appData + ", "
        + "albums=" + albums
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmpikAlbumResponse) {
      EmpikAlbumResponse that = (EmpikAlbumResponse) o;
      // List equality is order-sensitive, so the same albums in a different order compare unequal.
      return ((this.appData == null) ? (that.appData() == null) : this.appData.equals(that.appData()))
           && (this.albums.equals(that.albums()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (appData == null) ? 0 : appData.hashCode();
    h *= 1000003;
    // albums is hashed without a null check, relying on the Builder having required it.
    h ^= albums.hashCode();
    return h;
  }

  static final class Builder extends EmpikAlbumResponse.Builder {
    private Object appData;
    private List<Album> albums;
    Builder() {
    }
    @Override
    public EmpikAlbumResponse.Builder appData(Object appData) {
      this.appData = appData;
      return this;
    }
    @Override
    public EmpikAlbumResponse.Builder albums(List<Album> albums) {
      if (albums == null) {
        throw new NullPointerException("Null albums");
      }
      this.albums = albums;
      return this;
    }
    @Override
    public EmpikAlbumResponse build() {
      String missing = "";
      if (this.albums == null) {
        missing += " albums";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EmpikAlbumResponse(
          this.appData,
          this.albums);
    }
  }

}
