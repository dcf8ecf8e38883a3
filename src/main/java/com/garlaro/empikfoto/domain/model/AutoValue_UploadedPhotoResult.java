/*
 * Holds the four strings of an UploadedPhotoResult as an immutable value, with equality and
 * hashing based on all four fields. The constructor is private, so instances come from the nested
 * Builder: its setters collect the fields one at a time, and build creates the value.
 */
package com.garlaro.empikfoto.domain.model;

// @formatter:off
final class AutoValue_UploadedPhotoResult extends UploadedPhotoResult {

  private final String localFilePath;
  private final String id;
  private final String url;
  private final String storage;

  private AutoValue_UploadedPhotoResult(
    String localFilePath,
    String id,
    String url,
    String storage) {
    this.localFilePath = localFilePath;
    this.id = id;
    this.url = url;
    this.storage = storage;
  }

  @Override
  public String localFilePath() {
    return localFilePath;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String storage() {
    return storage;
  }

  @Override
  public String toString() {
    return "UploadedPhotoResult{"
         + "localFilePath=" + localFilePath + ", "
         + "id=" + id + ", "
         + "url=" + url + ", "
         + "storage=" + storage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UploadedPhotoResult) {
      UploadedPhotoResult that = (UploadedPhotoResult) o;
      // Equality accepts any UploadedPhotoResult, compares through its accessors, and treats two
      // nulls in the same field as equal.
      return ((this.localFilePath == null) ? (that.localFilePath() == null) : this.localFilePath.equals(that.localFilePath()))
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
           && ((this.storage == null) ? (that.storage() == null) : this.storage.equals(that.storage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1; then, for each field in declaration order, multiplies by 1000003 and XORs in
    // that field's hash, with null contributing 0. Int overflow just wraps. With all four fields
    // null, the result is 1000003 to the fourth power, truncated to 32 bits.
    int h = 1;
    h *= 1000003;
    h ^= (localFilePath == null) ? 0 : localFilePath.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (storage == null) ? 0 : storage.hashCode();
    return h;
  }

  /**
   * Setters return this so calls can be chained. A field that is never set stays null, and build
   * passes it to the constructor without any check.
   */
  static final class Builder extends UploadedPhotoResult.Builder {
    private String localFilePath;
    private String id;
    private String url;
    private String storage;
    @Override
    public UploadedPhotoResult.Builder localFilePath(String localFilePath) {
      this.localFilePath = localFilePath;
      return this;
    }
    @Override
    public UploadedPhotoResult.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public UploadedPhotoResult.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public UploadedPhotoResult.Builder storage(String storage) {
      this.storage = storage;
      return this;
    }
    @Override
    public UploadedPhotoResult build() {
      return new AutoValue_UploadedPhotoResult(
          localFilePath,
          id,
          url,
          storage);
    }
  }

}
