/*
 * Immutable value Jackson builds from an upload reply through the annotated Builder setters
 * followed by build(); each Builder @JsonProperty name must match its accessor's so both sides
 * bind the same key.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

/**
 * Result of a photo upload or copy: the stored photo's id, storage and url, or a message and
 * validation errors.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_EmpikUploadPhotoResponse.Builder.class)
public abstract class EmpikUploadPhotoResponse {

	@JsonProperty("id")
	public abstract String id();

	@JsonProperty("msg")
	public abstract String msg();

	@JsonProperty("storage")
	public abstract String storage();

	@JsonProperty("url")
	public abstract String url();

	/**
	 * Nested object bound through Validation's own builder; its lists carry the per-field
	 * messages.
	 */
	@JsonProperty("validation")
	public abstract Validation validation();

	@AutoValue.Builder
	public static abstract class Builder {
		@JsonProperty("id")
		public abstract Builder id(String id);

		@JsonProperty("msg")
		public abstract Builder msg(String msg);

		@JsonProperty("storage")
		public abstract Builder storage(String storage);

		@JsonProperty("url")
		public abstract Builder url(String url);

		@JsonProperty("validation")
		public abstract Builder validation(Validation validation);

		public abstract EmpikUploadPhotoResponse build();
	}
}
