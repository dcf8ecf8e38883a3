/*
 * Holds a required status string and an optional photo id, with value equality and a Builder. The
 * private constructor does no checks. status() is non-null only because the Builder rejects null
 * in status() and build() refuses to build without it. photoId may be null and is compared and
 * hashed in a null-aware way.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_CheckPhotoStatusResponse extends CheckPhotoStatusResponse {

  private final String status;
  private final Long photoId;

  private AutoValue_CheckPhotoStatusResponse(
      String status,
      Long photoId) {
    this.status = status;
    this.photoId = photoId;
  }

  @JsonProperty("status")
  @Override
  public String status() {
    return status;
  }

  /**
   * Maps to the JSON key photo_id. It is a boxed Long, so an absent id is null rather than 0.
   */
  @JsonProperty("photo_id")
  @Override
  public Long photoId() {
    return photoId;
  }

  @Override
  public String toString() {
    return "CheckPhotoStatusResponse{"
        + "status=" + status + ", "
        + "photoId=" + photoId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckPhotoStatusResponse) {
      CheckPhotoStatusResponse that = (CheckPhotoStatusResponse) o;
      // status is dereferenced directly, which relies on the Builder's non-null rule.
      return (this.status.equals(that.status()))
           && ((this.photoId == null) ? (that.photoId() == null) : this.photoId.equals(that.photoId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    // A null photoId contributes 0, so h becomes 1000003 times the status-based value.
    h ^= (photoId == null) ? 0 : photoId.hashCode();
    return h;
  }

  static final class Builder extends CheckPhotoStatusResponse.Builder {
    private String status;
    private Long photoId;
    Builder() {
    }
    @Override
    public CheckPhotoStatusResponse.Builder status(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public CheckPhotoStatusResponse.Builder photoId(Long photoId) {
      this.photoId = photoId;
      return this;
    }
    @Override
    public CheckPhotoStatusResponse build() {
      String missing = "";
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Builder is nested, so it can reach the private constructor. No other way of creating
      // instances is shown here.
      return new AutoValue_CheckPhotoStatusResponse(
          this.status,
          this.photoId);
    }
  }

}
