/*
 * Immutable value Jackson builds through the annotated Builder; the email list keeps every message
 * for that field in the order the JSON gives them.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Messages the server returns for the e-mail field when it rejects a registration.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_RegisterValidation.Builder.class)
public abstract class RegisterValidation {

	@JsonProperty("email")
	public abstract List<String> email();

	@AutoValue.Builder
	public static abstract class Builder {
		@JsonProperty("email")
		public abstract Builder email(List<String> email);

		public abstract RegisterValidation build();
	}
}
