/*
 * Adds Parcel support to the discount request. writeToParcel writes the fields in a fixed order,
 * and CREATOR reads them back in that same order into the constructor, which reapplies the
 * superclass null checks. BigDecimal values travel as Serializable, each optional amount is
 * preceded by an int presence flag, and the four lists use writeList and readArrayList.
 */
package com.garlaro.empikfoto.data.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlaro.empikfoto.data.repository.products.ShippingsSimplified;
import com.garlaro.empikfoto.domain.model.DiscountProduct;

import java.math.BigDecimal;
import java.util.List;

final class AutoValue_DiscountRequest extends $AutoValue_DiscountRequest {
  public static final Parcelable.Creator<AutoValue_DiscountRequest> CREATOR
      = new Parcelable.Creator<AutoValue_DiscountRequest>() {
      // Java evaluates the arguments left to right, which matches the write order. For each
      // optional amount the flag is read first: 0 means a value follows, and 1 means null with
      // nothing more to read. Reordering either side misaligns every later field.
      @Override public AutoValue_DiscountRequest createFromParcel(Parcel in) {
        return new AutoValue_DiscountRequest(
            in.readString(),
            (BigDecimal) in.readSerializable(),
            (in.readInt() == 0) ? (BigDecimal) in.readSerializable() : null,
            (BigDecimal) in.readSerializable(),
            (in.readInt() == 0) ? (BigDecimal) in.readSerializable() : null,
            in.readArrayList(DiscountRequest.class.getClassLoader()),
            in.readArrayList(DiscountRequest.class.getClassLoader()),
            in.readArrayList(DiscountRequest.class.getClassLoader()),
            in.readArrayList(DiscountRequest.class.getClassLoader()));
      }

      @Override public AutoValue_DiscountRequest[] newArray(int size) {
        return new AutoValue_DiscountRequest[size];
      }
    };

  AutoValue_DiscountRequest(
      String msg,
      BigDecimal total,
      BigDecimal totalAmount,
      BigDecimal discount,
      BigDecimal smallOrderCost,
      List<DiscountProduct> products,
      List<UpdatedProduct> updatedProducts,
      List<RealizationDate> realizationDates,
      List<ShippingsSimplified> shippings) {
    super(msg, total, totalAmount, discount, smallOrderCost, products, updatedProducts, realizationDates, shippings);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(msg());
    dest.writeSerializable(total());
    // Writing only the flag for null keeps the reader in step, since it skips readSerializable
    // when the flag is 1.
    if (totalAmount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(totalAmount());
    }
    dest.writeSerializable(discount());
    if (smallOrderCost() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(smallOrderCost());
    }
    dest.writeList(products());
    dest.writeList(updatedProducts());
    dest.writeList(realizationDates());
    dest.writeList(shippings());
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the written contents is flagged as a file descriptor.
    return 0;
  }

}
