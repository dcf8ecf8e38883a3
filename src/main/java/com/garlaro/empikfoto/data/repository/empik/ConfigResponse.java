/*
 * Wraps the UploadConfig under the JSON key config; Jackson reads it through
 * AutoValue_ConfigResponse.Builder, so the key must match on both accessor and setter.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.garlaro.empikfoto.domain.model.UploadConfig;

@AutoValue
@JsonDeserialize(builder = AutoValue_ConfigResponse.Builder.class)
public abstract class ConfigResponse {

	public static ConfigResponse create(UploadConfig uploadConfig) {

		return ConfigResponse.builder()
				.uploadConfig(uploadConfig).build();
	}

	public static Builder builder() {

		return new AutoValue_ConfigResponse.Builder();
	}

	@JsonProperty("config")
	public abstract UploadConfig uploadConfig();

	@AutoValue.Builder
	public static abstract class Builder {
		@JsonProperty("config")
		public abstract Builder uploadConfig(UploadConfig uploadConfig);

		/**
		 * Jackson finishes a builder by calling a method named build by default, so renaming this
		 * breaks deserialization.
		 */
		public abstract ConfigResponse build();
	}
}
