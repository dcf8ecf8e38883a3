/*
 * Holds three upload settings, an upload URL, a by-copy URL and a photo GUID, as an immutable
 * value in which every field is required and non-null. The accessors map them to snake_case JSON
 * names such as upload_url. Instances come from the checking constructor or from the nested
 * Builder, whose setters reject null immediately. The Builder's build() lists every unset property
 * before creating AutoValue_UploadConfig.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_UploadConfig extends UploadConfig {

  private final String uploadUrl;
  private final String uploadByCopyUrl;
  private final String uploadPhotoGuid;

  $AutoValue_UploadConfig(
      String uploadUrl,
      String uploadByCopyUrl,
      String uploadPhotoGuid) {
    // Fields are checked in declaration order, so only the first null one is named in the
    // exception.
    if (uploadUrl == null) {
      throw new NullPointerException("Null uploadUrl");
    }
    this.uploadUrl = uploadUrl;
    if (uploadByCopyUrl == null) {
      throw new NullPointerException("Null uploadByCopyUrl");
    }
    this.uploadByCopyUrl = uploadByCopyUrl;
    if (uploadPhotoGuid == null) {
      throw new NullPointerException("Null uploadPhotoGuid");
    }
    this.uploadPhotoGuid = uploadPhotoGuid;
  }

  /**
   * The annotation value, not the method name, decides the JSON key, so it must change when the
   * JSON format does while the Java name can stay.
   */
  @JsonProperty("upload_url")
  @Override
  public String uploadUrl() {
    return uploadUrl;
  }

  @JsonProperty("upload_by_copy_url")
  @Override
  public String uploadByCopyUrl() {
    return uploadByCopyUrl;
  }

  @JsonProperty("upload_photo_guid")
  @Override
  public String uploadPhotoGuid() {
    return uploadPhotoGuid;
  }

  @Override
  public String toString() {
    return "UploadConfig{"
         + "uploadUrl=" + uploadUrl + ", "
         + "uploadByCopyUrl=" + uploadByCopyUrl + ", "
         + "uploadPhotoGuid=" + uploadPhotoGuid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UploadConfig) {
      UploadConfig that = (UploadConfig) o;
      // No null checks are needed since the constructor rejects null for all three fields.
      return (this.uploadUrl.equals(that.uploadUrl()))
           && (this.uploadByCopyUrl.equals(that.uploadByCopyUrl()))
           && (this.uploadPhotoGuid.equals(that.uploadPhotoGuid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the other value types: each field adds one multiply by 1000003 and one XOR, in
    // declaration order.
    int h = 1;
    h *= 1000003;
    h ^= this.uploadUrl.hashCode();
    h *= 1000003;
    h ^= this.uploadByCopyUrl.hashCode();
    h *= 1000003;
    h ^= this.uploadPhotoGuid.hashCode();
    return h;
  }

  static final class Builder extends UploadConfig.Builder {
    private String uploadUrl;
    private String uploadByCopyUrl;
    private String uploadPhotoGuid;
    Builder() {
    }
    @Override
    public UploadConfig.Builder uploadUrl(String uploadUrl) {
      if (uploadUrl == null) {
        throw new NullPointerException("Null uploadUrl");
      }
      this.uploadUrl = uploadUrl;
      return this;
    }
    @Override
    public UploadConfig.Builder uploadByCopyUrl(String uploadByCopyUrl) {
      if (uploadByCopyUrl == null) {
        throw new NullPointerException("Null uploadByCopyUrl");
      }
      this.uploadByCopyUrl = uploadByCopyUrl;
      return this;
    }
    @Override
    public UploadConfig.Builder uploadPhotoGuid(String uploadPhotoGuid) {
      if (uploadPhotoGuid == null) {
        throw new NullPointerException("Null uploadPhotoGuid");
      }
      this.uploadPhotoGuid = uploadPhotoGuid;
      return this;
    }
    @Override
    public UploadConfig build() {
      // Collects every unset property before throwing, so a builder with only uploadUrl set fails
      // with "Missing required properties: uploadByCopyUrl uploadPhotoGuid".
      String missing = "";
      if (this.uploadUrl == null) {
        missing += " uploadUrl";
      }
      if (this.uploadByCopyUrl == null) {
        missing += " uploadByCopyUrl";
      }
      if (this.uploadPhotoGuid == null) {
        missing += " uploadPhotoGuid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UploadConfig(
          this.uploadUrl,
          this.uploadByCopyUrl,
          this.uploadPhotoGuid);
    }
  }

}
