/*
 * Immutable value pairing a photo with its display width and height and a flag for whether its
 * button is visible. It is Parcelable so the presenter can keep it in a Bundle. Jackson rebuilds
 * it through the builder using the listed JSON property names, which lets whole lists be saved and
 * loaded in local storage.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.garlaro.empikfoto.domain.model.Photo;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PhotoCopyModel.Builder.class)
public abstract class PhotoCopyModel implements Parcelable{

    /**
     * The JSON names here and on the builder setters must match, because reading goes through the
     * builder and not through these getters.
     */
    @JsonProperty("photo") public abstract Photo photo();
    @JsonProperty("width") public abstract Float width();
    @JsonProperty("height") public abstract Float height();
    @JsonProperty("is_button_visible") public abstract Boolean isButtonVisible();

    /**
     * The parameter order (photo, flag, width, height) differs from the builder call order, so
     * callers must pass the flag second.
     */
    public static PhotoCopyModel create(Photo photo, Boolean isButtonVisible, Float width, Float height) {
        return builder().photo(photo).width(width).height(height).isButtonVisible(isButtonVisible).build();
    }

    /**
     * Copy with a different photo, keeping the size and flag from the given model.
     */
    public static PhotoCopyModel create(Photo photo, PhotoCopyModel photoCopyModel) {
        return builder().photo(photo).width(photoCopyModel.width()).height(photoCopyModel.height()).isButtonVisible(photoCopyModel.isButtonVisible()).build();
    }

    /**
     * Copy with only the button flag changed.
     */
    public static PhotoCopyModel create(PhotoCopyModel photoCopyModel, Boolean isButtonVisible) {
        return builder().photo(photoCopyModel.photo()).width(photoCopyModel.width()).height(photoCopyModel.height()).isButtonVisible(isButtonVisible).build();
    }

    public static Builder builder() {
        return new $AutoValue_PhotoCopyModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @JsonProperty("photo") public abstract Builder photo(Photo photo);
        @JsonProperty("width") public abstract Builder width(Float width);
        @JsonProperty("height") public abstract Builder height(Float height);
        @JsonProperty("is_button_visible") public abstract Builder isButtonVisible(Boolean isButtonVisible);

        /**
         * AutoValue's build throws if any property has not been set, so all four setters must be
         * called first.
         */
        public abstract PhotoCopyModel build();
    }
}
