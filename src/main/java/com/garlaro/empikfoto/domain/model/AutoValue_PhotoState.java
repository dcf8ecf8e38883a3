/*
 * Writes PhotoState's twelve values into a Parcel and reads them back through CREATOR: two
 * matrices, rotation, two flip flags, filter, scale, product size, an operation list and the
 * edited dimensions. writeToParcel and createFromParcel must list the values in the same order and
 * with the same Parcel types, because the Parcel carries no field names.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlaro.empikfoto.domain.model.order.Operation;
import com.garlaro.empikfoto.ui.utils.ParcelableMatrix;

import java.util.ArrayList;

// @formatter:off
final class AutoValue_PhotoState extends $AutoValue_PhotoState {

  public static final Parcelable.Creator<AutoValue_PhotoState> CREATOR = new Parcelable.Creator<AutoValue_PhotoState>() {
    public AutoValue_PhotoState createFromParcel(Parcel in) {
      // Booleans come back from ints: only 1 means true, which matches the 1 or 0 written for
      // flipHorizontal and flipVertical. The operations list is read as an ArrayList using
      // PhotoState's class loader, so its elements must be of a kind Parcel.writeList accepts.
      return new AutoValue_PhotoState(
        (ParcelableMatrix) in.readParcelable(PhotoState.class.getClassLoader()),
        (ParcelableMatrix) in.readParcelable(PhotoState.class.getClassLoader()),
        in.readInt(),
        in.readInt() == 1,
        in.readInt() == 1,
        in.readInt(),
        in.readFloat(),
        in.readFloat(),
        in.readFloat(),
        in.readArrayList(PhotoState.class.getClassLoader()),
        in.readInt(),
        in.readInt()
      );
    }
    public AutoValue_PhotoState[] newArray(int size) {
      return new AutoValue_PhotoState[size];
    }
  };

  AutoValue_PhotoState(
    ParcelableMatrix baseMatrix,
    ParcelableMatrix supportMatrix,
    int rotation,
    boolean flipHorizontal,
    boolean flipVertical,
    int filter,
    float minScale,
    float productWidth,
    float productHeight,
    ArrayList<Operation> operations,
    int editedHeight,
    int editedWidth) {
    super(
        baseMatrix,
        supportMatrix,
        rotation,
        flipHorizontal,
        flipVertical,
        filter,
        minScale,
        productWidth,
        productHeight,
        operations,
        editedHeight,
        editedWidth);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.baseMatrix(), flags);
    dest.writeParcelable(this.supportMatrix(), flags);
    dest.writeInt(this.rotation());
    dest.writeInt(this.flipHorizontal() ? 1 : 0);
    dest.writeInt(this.flipVertical() ? 1 : 0);
    dest.writeInt(this.filter());
    dest.writeFloat(this.minScale());
    dest.writeFloat(this.productWidth());
    dest.writeFloat(this.productHeight());
    dest.writeList(this.operations());
    dest.writeInt(this.editedHeight());
    // editedHeight is written before editedWidth, the same order as the constructor parameters.
    // This is what puts the reader's last two readInt calls into the right fields.
    dest.writeInt(this.editedWidth());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
