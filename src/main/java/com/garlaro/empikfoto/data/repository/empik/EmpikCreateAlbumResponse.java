/*
 * Carries an album-creation reply: an id, a storage value and a nested Validation, each read from
 * its JSON key through AutoValue_EmpikCreateAlbumResponse.Builder.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_EmpikCreateAlbumResponse.Builder.class)
public abstract class EmpikCreateAlbumResponse {

	/**
	 * None of the three properties is nullable, so a null argument, or a reply missing one of
	 * these keys, makes the builder fail.
	 */
	public static EmpikCreateAlbumResponse create(String id, String storage, Validation validation) {

		return EmpikCreateAlbumResponse
				.builder()
				.id(id)
				.storage(storage)
				.validation(validation)
				.build();
	}

	public static Builder builder() {

		return new AutoValue_EmpikCreateAlbumResponse.Builder();
	}

	@JsonProperty("id")
	public abstract String id();

	@JsonProperty("storage")
	public abstract String storage();

	/**
	 * Jackson uses this annotation when writing and the setter's when reading, so both must keep
	 * the same key.
	 */
	@JsonProperty("validation")
	public abstract Validation validation();

	@AutoValue.Builder
	public static abstract class Builder {
		@JsonProperty("id")
		public abstract Builder id(String id);

		@JsonProperty("storage")
		public abstract Builder storage(String storage);

		/**
		 * Deserialized into Validation, whose title and album_id lists are each there only when
		 * the server names them.
		 */
		@JsonProperty("validation")
		public abstract Builder validation(Validation validation);

		public abstract EmpikCreateAlbumResponse build();
	}
}
