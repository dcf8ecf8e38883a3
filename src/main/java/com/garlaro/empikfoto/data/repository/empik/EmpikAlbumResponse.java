/*
 * Represents an album listing reply with an app_data value and a list of Album, read through
 * AutoValue_EmpikAlbumResponse.Builder.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.garlaro.empikfoto.domain.model.Album;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_EmpikAlbumResponse.Builder.class)
public abstract class EmpikAlbumResponse {

	/**
	 * Neither property is marked nullable, so AutoValue's builder rejects a null for either
	 * argument.
	 */
	public static EmpikAlbumResponse create(Object appData, List<Album> albums) {

		return EmpikAlbumResponse.builder()
				.appData(appData)
				.albums(albums)
				.build();
	}

	public static Builder builder() {

		return new AutoValue_EmpikAlbumResponse.Builder();
	}

	/**
	 * Typed as Object, so Jackson binds whatever JSON appears here to plain maps, lists, strings,
	 * numbers or booleans.
	 */
	@JsonProperty("app_data")
	public abstract Object appData();

	@JsonProperty("albums")
	public abstract List<Album> albums();

	@AutoValue.Builder
	public static abstract class Builder {
		@JsonProperty("app_data")
		public abstract Builder appData(Object appData);

		@JsonProperty("albums")
		public abstract Builder albums(List<Album> albums);

		public abstract EmpikAlbumResponse build();
	}
}
