package com.garlaro.empikfoto.data.repository.empik;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Per-field messages the server returns when it rejects an album or a photo upload; a field it
 * did not refuse has none.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_Validation.Builder.class)
public abstract class Validation {

	@JsonProperty("title")
	@Nullable
	public abstract List<String> title();

	@JsonProperty("album_id")
	@Nullable
	public abstract List<String> albumId();

	@AutoValue.Builder
	public static abstract class Builder {
		@JsonProperty("title")
		public abstract Builder title(List<String> title);

		@JsonProperty("album_id")
		public abstract Builder albumId(List<String> albumId);

		public abstract Validation build();
	}
}
