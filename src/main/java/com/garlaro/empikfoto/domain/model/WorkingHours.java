/*
 * Holds seven @Nullable strings under the JSON keys pn, wt, sr, cw, pt, sb and nd. Jackson reads
 * them through the AutoValue builder, or create() sets them in one call. The values are kept
 * exactly as given, and nothing here parses or checks them, so any format in the JSON passes
 * through unchanged.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_WorkingHours.Builder.class)
public abstract class WorkingHours implements Parcelable {

    /**
     * The arguments map in order to pn, wt, sr, cw, pt, sb and nd, so monday becomes pn() and
     * sunday becomes nd(). All seven are Strings, so swapping two arguments silently swaps those
     * two properties.
     */
    public static WorkingHours create(String monday, String tuesday, String wednesday, String thursday, String friday, String saturday, String sunday) {
        return builder()
                .pn(monday)
                .wt(tuesday)
                .sr(wednesday)
                .cw(thursday)
                .pt(friday)
                .sb(saturday)
                .nd(sunday)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_WorkingHours.Builder();
    }

    @Nullable
    @JsonProperty("pn")
    public abstract String pn();

    @Nullable
    @JsonProperty("wt")
    public abstract String wt();

    @Nullable
    @JsonProperty("sr")
    public abstract String sr();

    @Nullable
    @JsonProperty("cw")
    public abstract String cw();

    @Nullable
    @JsonProperty("pt")
    public abstract String pt();

    @Nullable
    @JsonProperty("sb")
    public abstract String sb();

    @Nullable
    @JsonProperty("nd")
    public abstract String nd();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("pn")
        public abstract Builder pn(String pn);

        @JsonProperty("wt")
        public abstract Builder wt(String wt);

        @JsonProperty("sr")
        public abstract Builder sr(String sr);

        @JsonProperty("cw")
        public abstract Builder cw(String cw);

        @JsonProperty("pt")
        public abstract Builder pt(String pt);

        @JsonProperty("sb")
        public abstract Builder sb(String sb);

        @JsonProperty("nd")
        public abstract Builder nd(String nd);

        public abstract WorkingHours build();

    }

}
