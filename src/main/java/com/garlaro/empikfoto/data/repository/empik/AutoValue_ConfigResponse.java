/*
 * Wraps a single required UploadConfig, named under the JSON key config, with value equality and a
 * Builder. The constructor is private, so instances come from the nested Builder. The Builder
 * rejects null in its setter, and build() refuses to build until the value has been set.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.UploadConfig;

final class AutoValue_ConfigResponse extends ConfigResponse {

  private final UploadConfig uploadConfig;

  private AutoValue_ConfigResponse(
      UploadConfig uploadConfig) {
    this.uploadConfig = uploadConfig;
  }

  @JsonProperty("config")
  @Override
  public UploadConfig uploadConfig() {
    return uploadConfig;
  }

  @Override
  public String toString() {
    return "ConfigResponse{"
        + "uploadConfig=" + uploadConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigResponse) {
      ConfigResponse that = (ConfigResponse) o;
      // Equality rests entirely on UploadConfig.equals, so two responses match only as far as that
      // type defines equality.
      return (this.uploadConfig.equals(that.uploadConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field, the hash is simply 1000003 XOR uploadConfig.hashCode().
    h ^= uploadConfig.hashCode();
    return h;
  }

  static final class Builder extends ConfigResponse.Builder {
    private UploadConfig uploadConfig;
    Builder() {
    }
    @Override
    public ConfigResponse.Builder uploadConfig(UploadConfig uploadConfig) {
      if (uploadConfig == null) {
        throw new NullPointerException("Null uploadConfig");
      }
      this.uploadConfig = uploadConfig;
      return this;
    }
    @Override
    public ConfigResponse build() {
      String missing = "";
      // Unset gives the message "Missing required properties: uploadConfig".
      if (this.uploadConfig == null) {
        missing += " uploadConfig";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConfigResponse(
          this.uploadConfig);
    }
  }

}
