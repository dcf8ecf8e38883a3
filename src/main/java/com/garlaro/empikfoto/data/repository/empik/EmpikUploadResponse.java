/*
 * Immutable value Jackson builds from the album-list reply: the Builder setters take the keys
 * named in @JsonProperty and build() yields the value.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.garlaro.empikfoto.domain.model.Album;

import java.util.List;

/**
 * The user's cloud albums, with the server's app_data.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_EmpikUploadResponse.Builder.class)
public abstract class EmpikUploadResponse {

	@JsonProperty("app_data")
	public abstract Object appData();

	/**
	 * Elements are deserialized straight into the domain Album type, so that class must itself be
	 * readable by Jackson.
	 */
	@JsonProperty("albums")
	public abstract List<Album> albums();

	@AutoValue.Builder
	public static abstract class Builder {
		@JsonProperty("app_data")
		public abstract Builder appData(Object appData);

		@JsonProperty("albums")
		public abstract Builder albums(List<Album> albums);

		public abstract EmpikUploadResponse build();
	}
}
