/*
 * Immutable value read from the photo-listing JSON: Jackson fills the Builder through its
 * annotated setters and then calls build() to get the value.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Photos of one cloud album, with the server's app_data.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_EmpikPhotosResponse.Builder.class)
public abstract class EmpikPhotosResponse {

	/**
	 * Left as a plain Object, so Jackson binds whatever JSON shape arrives (map, list or scalar)
	 * without a fixed type.
	 */
	@JsonProperty("app_data")
	public abstract Object appData();

	@JsonProperty("photos")
	public abstract List<EmpikPhotoResponse> photos();

	@AutoValue.Builder
	public static abstract class Builder {
		@JsonProperty("app_data")
		public abstract Builder appData(Object appData);

		@JsonProperty("photos")
		public abstract Builder photos(List<EmpikPhotoResponse> photos);

		public abstract EmpikPhotosResponse build();
	}
}
