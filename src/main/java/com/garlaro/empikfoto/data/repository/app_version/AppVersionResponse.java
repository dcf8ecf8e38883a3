/*
 * Immutable value type for the version-check reply, with two string fields, msg and url. Jackson
 * deserialises it through the generated AutoValue builder, whose setters are bound to the JSON
 * keys of the same names.
 */
package com.garlaro.empikfoto.data.repository.app_version;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * {
 *   "msg": "OK",
 *   "url": "https://itunes.apple.com/pl/app"
 * }
 *
 */
@JsonDeserialize( builder = AutoValue_AppVersionResponse.Builder.class )
public abstract class AppVersionResponse {

	/**
	 * Shortcut over builder(). Either argument may be null, because build() checks neither field.
	 */
	public static AppVersionResponse create( String msg,
											 String url ) {

		return builder()
				.msg( msg )
				.url( url )
				.build();
	}

	public static Builder builder() {

		return new AutoValue_AppVersionResponse.Builder();
	}

	@JsonProperty( "msg" )
	public abstract String msg();

	@JsonProperty( "url" )
	public abstract String url();

	abstract public static class Builder {

		@JsonProperty( "msg" )
		public abstract Builder msg( String val );

		@JsonProperty( "url" )
		public abstract Builder url( String val );

		public abstract AppVersionResponse build();

	}
}
