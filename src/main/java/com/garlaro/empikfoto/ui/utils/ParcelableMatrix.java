/*
 * Holds the nine values of an android.graphics.Matrix so they can travel in a Parcel or be
 * serialized by Jackson, and rebuilds a Matrix from them on demand.
 */
package com.garlaro.empikfoto.ui.utils;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ParcelableMatrix implements Parcelable {

    /**
     * Jackson reads and writes the array under the mValues key, using the empty constructor.
     */
    @JsonProperty("mValues")
    public float[] mValues;

    public ParcelableMatrix() {
    }

    public ParcelableMatrix(float[] values) {
        mValues = values;
    }

    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        matrix.setValues(mValues);
        return matrix;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(mValues);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelableMatrix> CREATOR = new Creator<ParcelableMatrix>() {
        @Override
        public ParcelableMatrix createFromParcel(Parcel in) {
            // Reading expects exactly nine floats, and Parcel.readFloatArray throws when the
            // written length differs.
            float[] data = new float[9];
            in.readFloatArray(data);
            return new ParcelableMatrix(data);
        }

        @Override
        public ParcelableMatrix[] newArray(int size) {
            return new ParcelableMatrix[size];
        }
    };
}
