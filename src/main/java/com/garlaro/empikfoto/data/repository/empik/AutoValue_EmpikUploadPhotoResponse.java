/*
 * Holds the result of a photo upload: a required id and url, plus an optional msg, storage and
 * Validation. The Builder rejects null id and url in their setters, and build() lists whichever of
 * the two was never set. The other three may stay null. The private constructor does no checks, so
 * these Builder rules are what make id() and url() non-null. equals and hashCode cover all five
 * fields in declaration order, handling the optional ones in a null-aware way.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_EmpikUploadPhotoResponse extends EmpikUploadPhotoResponse {

  private final String id;
  private final String msg;
  /**
   * storage is optional in this type: neither its setter nor build() checks it.
   */
  private final String storage;
  private final String url;
  private final Validation validation;

  private AutoValue_EmpikUploadPhotoResponse(
      String id,
      String msg,
      String storage,
      String url,
      Validation validation) {
    this.id = id;
    this.msg = msg;
    this.storage = storage;
    this.url = url;
    this.validation = validation;
  }

  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty("msg")
  @Override
  public String msg() {
    return msg;
  }

  @JsonProperty("storage")
  @Override
  public String storage() {
    return storage;
  }

  @JsonProperty("url")
  @Override
  public String url() {
    return url;
  }

  @JsonProperty("validation")
  @Override
  public Validation validation() {
    return validation;
  }

  @Override
  public String toString() {
    return "EmpikUploadPhotoResponse{"
        + "id=" + id + ", "
        + "msg=" + msg + ", "
        + "storage=" + storage + ", "
        + "url=" + url + ", "
        + "validation=" + validation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmpikUploadPhotoResponse) {
      EmpikUploadPhotoResponse that = (EmpikUploadPhotoResponse) o;
      // id and url are dereferenced directly. msg, storage and validation count two nulls as
      // equal, and a null never matches a non-null value.
      return (this.id.equals(that.id()))
           && ((this.msg == null) ? (that.msg() == null) : this.msg.equals(that.msg()))
           && ((this.storage == null) ? (that.storage() == null) : this.storage.equals(that.storage()))
           && (this.url.equals(that.url()))
           && ((this.validation == null) ? (that.validation() == null) : this.validation.equals(that.validation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash mixes id, msg, storage, url and validation in that order. Each null optional field
    // only multiplies h by 1000003 and XORs in 0.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (msg == null) ? 0 : msg.hashCode();
    h *= 1000003;
    h ^= (storage == null) ? 0 : storage.hashCode();
    h *= 1000003;
    // url is hashed without a null check, relying on the Builder's requirement.
    h ^= url.hashCode();
    h *= 1000003;
    h ^= (validation == null) ? 0 : validation.hashCode();
    return h;
  }

  static final class Builder extends EmpikUploadPhotoResponse.Builder {
    private String id;
    private String msg;
    private String storage;
    private String url;
    private Validation validation;
    Builder() {
    }
    @Override
    public EmpikUploadPhotoResponse.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public EmpikUploadPhotoResponse.Builder msg(String msg) {
      // There is no null check, so passing null clears a previously set msg. The storage and
      // validation setters below behave the same way.
      this.msg = msg;
      return this;
    }
    @Override
    public EmpikUploadPhotoResponse.Builder storage(String storage) {
      this.storage = storage;
      return this;
    }
    @Override
    public EmpikUploadPhotoResponse.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public EmpikUploadPhotoResponse.Builder validation(Validation validation) {
      this.validation = validation;
      return this;
    }
    @Override
    public EmpikUploadPhotoResponse build() {
      // If neither required value was set, the message reads "Missing required properties: id
      // url". If only url is missing, it reads "Missing required properties: url".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Optional fields are passed through as is, and any of them may be null in the built object.
      return new AutoValue_EmpikUploadPhotoResponse(
          this.id,
          this.msg,
          this.storage,
          this.url,
          this.validation);
    }
  }

}
