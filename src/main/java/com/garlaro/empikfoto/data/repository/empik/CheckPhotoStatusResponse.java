/*
 * Describes a photo status reply: a status string and a photo_id held as a boxed Long. Jackson
 * builds it through AutoValue_CheckPhotoStatusResponse.Builder, and create uses the same builder.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_CheckPhotoStatusResponse.Builder.class)
public abstract class CheckPhotoStatusResponse {

	public static CheckPhotoStatusResponse create(String status, Long photoId) {

		return CheckPhotoStatusResponse
				.builder()
				.status(status)
				.photoId(photoId)
				.build();
	}

	public static Builder builder() {

		return new AutoValue_CheckPhotoStatusResponse.Builder();
	}

	@JsonProperty("photo_id")
	public abstract Long photoId();

	@JsonProperty("status")
	public abstract String status();

	@AutoValue.Builder
	public static abstract class Builder {
		@JsonProperty("status")
		public abstract Builder status(String status);

		@JsonProperty("photo_id")
		public abstract Builder photoId(Long photoId);

		public abstract CheckPhotoStatusResponse build();
	}
}
