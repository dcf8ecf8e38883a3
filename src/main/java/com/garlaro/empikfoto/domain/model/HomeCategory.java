/*
 * Immutable category entry holding an id, a prefix, a text, a faKey string and a list of
 * StringPair values. Jackson reads it through the generated builder.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;

@AutoValue
@JsonDeserialize(builder = $AutoValue_HomeCategory.Builder.class)
public abstract class HomeCategory implements Parcelable {

  public static Builder builder() {
    return new $AutoValue_HomeCategory.Builder();
  }

  @JsonProperty("id") public abstract int id();

  @JsonProperty("prefix") public abstract String prefix();

  @JsonProperty("text") public abstract String text();

  @JsonProperty("faKey") public abstract String faKey();

  /**
   * The JSON key faBundle binds to the bundle accessor, so the accessor name differs from the wire
   * name.
   */
  @JsonProperty("faBundle") public abstract ArrayList<StringPair> bundle();

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty("id") public abstract Builder id(int id);

    @JsonProperty("prefix") public abstract Builder prefix(String prefix);

    @JsonProperty("text") public abstract Builder text(String text);

    @JsonProperty("faKey") public abstract Builder faKey(String faKey);

    @JsonProperty("faBundle") public abstract Builder bundle(ArrayList<StringPair> bundle);

    public abstract HomeCategory build();
  }

  /**
   * Copies id, prefix and text from h and replaces faKey and bundle together. Apart from the raw
   * builder, this is the only factory.
   */
  public static HomeCategory create(HomeCategory h, String faKey, ArrayList<StringPair> bundle) {
    return builder().id(h.id()).prefix(h.prefix()).text(h.text()).faKey(faKey).bundle(bundle).build();
  }
}
