/*
 * Declares a Parcelable, JSON-mapped wrapper around a list of CalendarMask pages. Its storage
 * comes from $AutoValue_CalendarMaskContainer, and Jackson reads the "pages" key through that
 * class's Builder.
 */
package com.garlaro.empikfoto.domain.model.calendar;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.garlaro.empikfoto.domain.model.CalendarMask;

import java.util.List;

@JsonDeserialize(builder = $AutoValue_CalendarMaskContainer.Builder.class)
public abstract class CalendarMaskContainer implements Parcelable {

    /**
     * Throws NullPointerException for a null list. An empty list is stored as it is.
     */
    public static CalendarMaskContainer create(List<CalendarMask> calendarMaskList) {
        return builder()
                .pages(calendarMaskList)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_CalendarMaskContainer.Builder();
    }

    @JsonProperty("pages")
    public abstract List<CalendarMask> pages();


    public abstract static class Builder {

        @JsonProperty("pages")
        public abstract Builder pages(List<CalendarMask> maskList);

        public abstract CalendarMaskContainer build();

    }

}
