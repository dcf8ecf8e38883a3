/*
 * Immutable description of one photo inside an order: an id, an ordering position, a print count
 * and the list of operations to apply. Jackson builds it from JSON through the builder. Callers
 * either use create or chain the builder setters, then call build.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PhotoOrder.Builder.class)
public abstract class PhotoOrder implements Parcelable {

    @JsonProperty("id") public abstract String id();
    @JsonProperty("order") public abstract Integer order();
    @JsonProperty("count") public abstract Integer count();
    /**
     * The list reference is stored as given; none of the properties here is marked nullable, so
     * each must be supplied.
     */
    @JsonProperty("operations") public abstract List<Operation> operations();


    @AutoValue.Builder
    public static abstract class Builder {
        @JsonProperty("id") public abstract Builder id(String id);
        @JsonProperty("order") public abstract Builder order(Integer order);
        @JsonProperty("count") public abstract Builder count(Integer count);
        @JsonProperty("operations") public abstract Builder operations(List<Operation> operations);

        public abstract PhotoOrder build();
    }

    /**
     * Sets all four properties in one call, so build sees every required value.
     */
    public static PhotoOrder create(String id, Integer order, Integer count, List<Operation> operations) {
        return builder()
                .id(id)
                .order(order)
                .count(count)
                .operations(operations)
                .build();
    }

    public static Builder builder(){
        return new $AutoValue_PhotoOrder.Builder();
    }
}
