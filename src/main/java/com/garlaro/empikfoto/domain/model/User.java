/*
 * Holds a person's name, surname, phone and email as a Parcelable value. Jackson fills it through
 * the AutoValue builder from the "name", "surname", "phone" and "email" keys. All four properties
 * are @Nullable, so each missing key leaves its property null.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_User.Builder.class)
public abstract class User implements Parcelable {

    /**
     * Maps lastName to surname() and telephone to phone(). name and email keep their names.
     */
    public static User create(String name, String lastName, String telephone, String email) {
        return builder()
                .name(name)
                .surname(lastName)
                .phone(telephone)
                .email(email)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_User.Builder();
    }

    @Nullable
    @JsonProperty("name")
    public abstract String name();

    @Nullable
    @JsonProperty("surname")
    public abstract String surname();

    @Nullable
    @JsonProperty("phone")
    public abstract String phone();

    @Nullable
    @JsonProperty("email")
    public abstract String email();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("name")
        public abstract Builder name(String name);

        @JsonProperty("surname")
        public abstract Builder surname(String lastName);

        @JsonProperty("phone")
        public abstract Builder phone(String telephon);

        @JsonProperty("email")
        public abstract Builder email(String email);

        public abstract User build();

    }

}
