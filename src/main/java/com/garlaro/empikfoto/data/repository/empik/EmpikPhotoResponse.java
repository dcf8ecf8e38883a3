/*
 * Models a photo reply with an id, a storage value, four image fields and the full width and
 * height, and declares Android's Parcelable. Jackson builds it through
 * $AutoValue_EmpikPhotoResponse.Builder, whose @JsonProperty setters bind each key.
 */
package com.garlaro.empikfoto.data.repository.empik;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_EmpikPhotoResponse.Builder.class)
public abstract class EmpikPhotoResponse implements Parcelable {

	/**
	 * storage is the last parameter but is set second; the call order does not matter, only that
	 * every property is set before build.
	 */
	public static EmpikPhotoResponse create(String id, String full, String thumb, String midview, String preview, int width, int height, String storage) {

		return EmpikPhotoResponse
				.builder()
				.id(id)
				.storage(storage)
				.full(full)
				.thumb(thumb)
				.midview(midview)
				.preview(preview)
				.width(width)
				.height(height)
				.build();
	}

	public static Builder builder() {

		return new $AutoValue_EmpikPhotoResponse.Builder();
	}

	@JsonProperty("id")
	public abstract String id();

	@JsonProperty("full")
	public abstract String full();

	@JsonProperty("thumb")
	public abstract String thumb();

	@JsonProperty("midview")
	public abstract String midview();

	@JsonProperty("preview")
	public abstract String preview();

	/**
	 * The JSON keys full_width and full_height carry a prefix the Java names drop, so this
	 * accessor and its builder setter must name the same key.
	 */
	@JsonProperty("full_width")
	public abstract int width();

	@JsonProperty("full_height")
	public abstract int height();

	@JsonProperty("storage")
	public abstract String storage();

	@AutoValue.Builder
	public static abstract class Builder {

		@JsonProperty("id")
		public abstract Builder id(String id);

		@JsonProperty("storage")
		public abstract Builder storage(String storage);

		@JsonProperty("full")
		public abstract Builder full(String full);

		@JsonProperty("thumb")
		public abstract Builder thumb(String thumb);

		@JsonProperty("midview")
		public abstract Builder midview(String midview);

		@JsonProperty("preview")
		public abstract Builder preview(String preview);

		/**
		 * Primitive ints have no null case; build throws if width or height was never set, as when
		 * its key is missing.
		 */
		@JsonProperty("full_width")
		public abstract Builder width(int width);

		@JsonProperty("full_height")
		public abstract Builder height(int height);

		public abstract EmpikPhotoResponse build();
	}
}
