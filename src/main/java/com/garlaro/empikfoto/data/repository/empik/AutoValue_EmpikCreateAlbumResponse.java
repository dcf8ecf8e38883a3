/*
 * Holds the result of creating an album: required id and storage strings plus an optional
 * Validation. The Builder enforces non-null id and storage twice, once in the setters and again as
 * presence checks in build(). validation may stay null. equals and hashCode cover all three fields
 * in declaration order, handling validation in a null-aware way. The constructor is private and
 * performs no checks, so the Builder rules are what guarantee id() and storage() are non-null.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_EmpikCreateAlbumResponse extends EmpikCreateAlbumResponse {

  private final String id;
  private final String storage;
  private final Validation validation;

  private AutoValue_EmpikCreateAlbumResponse(
      String id,
      String storage,
      Validation validation) {
    this.id = id;
    this.storage = storage;
    this.validation = validation;
  }

  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty("storage")
  @Override
  public String storage() {
    return storage;
  }

  @JsonProperty("validation")
  @Override
  public Validation validation() {
    return validation;
  }

  @Override
  public String toString() {
    return "EmpikCreateAlbumResponse{"
        + "id=" + id + ", "
        + "storage=" + storage + ", "
        + "validation=" + validation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmpikCreateAlbumResponse) {
      EmpikCreateAlbumResponse that = (EmpikCreateAlbumResponse) o;
      // id and storage are dereferenced directly, while a null validation matches only another
      // null validation.
      return (this.id.equals(that.id()))
           && (this.storage.equals(that.storage()))
           && ((this.validation == null) ? (that.validation() == null) : this.validation.equals(that.validation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= storage.hashCode();
    h *= 1000003;
    // A null validation contributes 0 to the hash.
    h ^= (validation == null) ? 0 : validation.hashCode();
    return h;
  }

  static final class Builder extends EmpikCreateAlbumResponse.Builder {
    private String id;
    private String storage;
    private Validation validation;
    Builder() {
    }
    @Override
    public EmpikCreateAlbumResponse.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public EmpikCreateAlbumResponse.Builder storage(String storage) {
      if (storage == null) {
        throw new NullPointerException("Null storage");
      }
      this.storage = storage;
      return this;
    }
    /**
     * There is no null check, so passing null clears a previously set validation.
     */
    @Override
    public EmpikCreateAlbumResponse.Builder validation(Validation validation) {
      this.validation = validation;
      return this;
    }
    @Override
    public EmpikCreateAlbumResponse build() {
      // If neither id nor storage was set, the message reads "Missing required properties: id
      // storage".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.storage == null) {
        missing += " storage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // validation is passed through as is, possibly null.
      return new AutoValue_EmpikCreateAlbumResponse(
          this.id,
          this.storage,
          this.validation);
    }
  }

}
