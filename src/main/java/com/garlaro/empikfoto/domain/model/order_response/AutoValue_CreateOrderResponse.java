/*
 * Lets CreateOrderResponse pass through an Android Parcel. writeToParcel writes msg, status and
 * order in a fixed order, and CREATOR reads them back in that same order to build a new instance.
 * A change to one side must be made to the other as well, or the fields are read into the wrong
 * places.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateOrderResponse extends $AutoValue_CreateOrderResponse {
  public static final Parcelable.Creator<AutoValue_CreateOrderResponse> CREATOR = new Parcelable.Creator<AutoValue_CreateOrderResponse>() {
    @Override
    public AutoValue_CreateOrderResponse createFromParcel(
        Parcel in) {
      // status is carried as an int, 1 for true and 0 for false, so readInt() == 1 restores it.
      return new AutoValue_CreateOrderResponse(
        in.readString(), in.readInt() == 1 , (com.garlaro.empikfoto.domain.model.order_response.Order)
          in.readParcelable(CreateOrderResponse.class.getClassLoader()));
    }

    @Override
    public AutoValue_CreateOrderResponse[] newArray(int size) {
      return new AutoValue_CreateOrderResponse[size];
    }
  };

  AutoValue_CreateOrderResponse(
    String msg,
    Boolean status,
    Order order) {
    super(msg, status, order);
  }

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags) {
    dest.writeString(msg());
    dest.writeInt(status() ? 1 : 0);
    dest.writeParcelable(order(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
