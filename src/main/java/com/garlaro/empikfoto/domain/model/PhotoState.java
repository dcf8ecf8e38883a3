/*
 * Immutable snapshot of how a photo was edited: two ParcelableMatrix transforms, rotation,
 * horizontal and vertical flips, an int filter, minimum scale, product width and height, edited
 * width and height and an optional list of operations. Photo stores one in photoState, and
 * Photo.clearEdited sets it back to null. Every property except operations is required, and the
 * primitive ones must still be set explicitly on the builder or build() throws.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.garlaro.empikfoto.domain.model.order.Operation;
import com.garlaro.empikfoto.ui.utils.ParcelableMatrix;

import java.util.ArrayList;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PhotoState.Builder.class)
public abstract class PhotoState implements Parcelable {

    /**
     * Parameter order differs from the accessor order: editedWidth and editedHeight come last
     * here, after operations. Passing int values into the wrong slots among rotation, filter,
     * editedWidth and editedHeight compiles without warning.
     */
    public static PhotoState create(
            final ParcelableMatrix baseMatrix,
            final ParcelableMatrix supportMatrix,
            final int rotation,
            final boolean flipHorizontal,
            final boolean flipVertical,
            final int filter,
            final float minScale,
            final float productWidth,
            final float productHeight,
            final ArrayList<Operation> operations,
            final int editedWidth,
            final int editedHeight
    ) {
        return builder()
                .baseMatrix(baseMatrix)
                .supportMatrix(supportMatrix)
                .rotation(rotation)
                .flipHorizontal(flipHorizontal)
                .flipVertical(flipVertical)
                .filter(filter)
                .minScale(minScale)
                .productWidth(productWidth)
                .productHeight(productHeight)
                .operations(operations)
                .editedWidth(editedWidth)
                .editedHeight(editedHeight)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_PhotoState.Builder();
    }

    /**
     * baseMatrix and supportMatrix are separate required matrices; neither may be null.
     */
    @JsonProperty("baseMatrix")
    public abstract ParcelableMatrix baseMatrix();

    @JsonProperty("supportMatrix")
    public abstract ParcelableMatrix supportMatrix();

    /**
     * rotation is a plain int with no range check here, so any value, negatives included, is
     * accepted.
     */
    @JsonProperty("rotation")
    public abstract int rotation();

    @JsonProperty("flipHorizontal")
    public abstract boolean flipHorizontal();

    @JsonProperty("flipVertical")
    public abstract boolean flipVertical();

    @JsonProperty("editedWidth")
    public abstract int editedWidth();

    @JsonProperty("editedHeight")
    public abstract int editedHeight();

    @JsonProperty("filter")
    public abstract int filter();

    /**
     * productWidth and productHeight are floats while editedWidth and editedHeight are ints, so
     * assigning one kind to the other needs a cast.
     */
    @JsonProperty("productWidth")
    public abstract float productWidth();

    @JsonProperty("productHeight")
    public abstract float productHeight();

    @JsonProperty("minScale")
    public abstract float minScale();

    /**
     * The only nullable property; a state built without operations carries null rather than an
     * empty list, so readers must check for null.
     */
    @JsonProperty("operations")
    @Nullable
    public abstract ArrayList<Operation> operations();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("baseMatrix")
        public abstract Builder baseMatrix(final ParcelableMatrix baseMatrix);

        @JsonProperty("supportMatrix")
        public abstract Builder supportMatrix(final ParcelableMatrix supportMatrix);

        @JsonProperty("rotation")
        public abstract Builder rotation(final int rotation);

        @JsonProperty("flipHorizontal")
        public abstract Builder flipHorizontal(final boolean horizontal);

        @JsonProperty("flipVertical")
        public abstract Builder flipVertical(final boolean vertical);

        @JsonProperty("editedWidth")
        public abstract Builder editedWidth(final int width);

        @JsonProperty("editedHeight")
        public abstract Builder editedHeight(final int height);

        @JsonProperty("filter")
        public abstract Builder filter(final int filter);

        @JsonProperty("productWidth")
        public abstract Builder productWidth(final float productWidth);

        @JsonProperty("productHeight")
        public abstract Builder productHeight(final float productHeight);

        @JsonProperty("minScale")
        public abstract Builder minScale(final float minScale);

        @JsonProperty("operations")
        public abstract Builder operations(final ArrayList<Operation> operations);

        public abstract PhotoState build();
    }
}
