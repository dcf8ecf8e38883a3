/*
 * Immutable line of an order for one product, with its id, calendar start date, quantity, unit
 * price, optional collage items, photos and extras. Jackson deserializes it via the builder, and
 * code creates it with create, which fills every builder setter before build. Instances are
 * Parcelable, so they can travel between Android screens.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_ProductOrder.Builder.class)
public abstract class ProductOrder implements Parcelable {

    @JsonProperty("product_id") public abstract Integer productId();
    @JsonProperty("calendar_begin_date") public abstract String calendarBeginDate();
    @JsonProperty("count") public abstract Integer count();
    /**
     * Kept as BigDecimal so a price such as 12.99 is held exactly, without binary floating-point
     * rounding.
     */
    @JsonProperty("item_price") public abstract BigDecimal itemPrice();
    /**
     * The only nullable property here; photos and extras have no nullable marker and must always
     * be provided, even if empty.
     */
    @JsonProperty("collage") @Nullable public abstract List<CollageOrderItem> collage();
    @JsonProperty("photos") public abstract List<PhotoOrder> photos();
    @JsonProperty("extras") public abstract List<Extra> extras();


    @AutoValue.Builder
    public static abstract class Builder {
        @JsonProperty("product_id") public abstract Builder productId(Integer productId);
        @JsonProperty("calendar_begin_date") public abstract Builder calendarBeginDate(String calendarBeginDate);
        @JsonProperty("count") public abstract Builder count(Integer count);
        @JsonProperty("item_price") public abstract Builder itemPrice(BigDecimal itemPrice);
        @JsonProperty("collage") public abstract Builder collage(List<CollageOrderItem> collage);
        @JsonProperty("photos") public abstract Builder photos(List<PhotoOrder> photos);
        @JsonProperty("extras") public abstract Builder extras(List<Extra> extras);

        public abstract ProductOrder build();
    }

    /**
     * Passes every argument straight to the builder in declaration order; collage may be null,
     * while any other null argument makes the builder fail.
     */
    public static ProductOrder create(Integer productId, String calendarBeginDate, Integer count, BigDecimal itemPrice, List<CollageOrderItem> collage, List<PhotoOrder> photos, List<Extra> extras) {
        return builder()
                .productId(productId)
                .calendarBeginDate(calendarBeginDate)
                .count(count)
                .itemPrice(itemPrice)
                .collage(collage)
                .photos(photos)
                .extras(extras)
                .build();
    }

    public static Builder builder(){
        return new $AutoValue_ProductOrder.Builder();
    }
}
