/*
 * Declares the year and month value and its JSON mapping. $AutoValue_CalendarDate supplies the
 * storage, and create() or the builder are the ways to get an instance.
 */
package com.garlaro.empikfoto.domain.model.calendar;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_CalendarDate.Builder.class)
public abstract class CalendarDate implements Parcelable {

    /**
     * Joins year and month with a hyphen and adds no padding, so year "20" and month "3" give
     * "20-3". Jackson writes the result as a "dateFormat" property.
     */
    @JsonProperty("dateFormat")
    public String getDateFormat() {
        return year() + "-" + month();
    }

    public static CalendarDate create(String year, String month) {
        return builder()
                .year(year)
                .month(month)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_CalendarDate.Builder();
    }

    @JsonProperty("year")
    public abstract String year();

    @JsonProperty("month")
    public abstract String month();

    public abstract static class Builder {

        @JsonProperty("year")
        public abstract Builder year(String year);

        @JsonProperty("month")
        public abstract Builder month(String month);

        public abstract CalendarDate build();

    }

}
