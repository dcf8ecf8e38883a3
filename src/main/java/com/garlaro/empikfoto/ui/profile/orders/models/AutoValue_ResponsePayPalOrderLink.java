/*
 * Parcels the payment-link response as a message string followed by an optional link, where a
 * presence marker records whether the link exists.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;

final class AutoValue_ResponsePayPalOrderLink extends $AutoValue_ResponsePayPalOrderLink {

    public static final Creator<AutoValue_ResponsePayPalOrderLink> CREATOR = new Creator<AutoValue_ResponsePayPalOrderLink>() {
        @Override
        public AutoValue_ResponsePayPalOrderLink createFromParcel(Parcel in) {
            return new AutoValue_ResponsePayPalOrderLink(
                    (in.readString()),
                    (in.readInt() == 0 ? (in.readString()) : null)
            );
        }

        @Override
        public AutoValue_ResponsePayPalOrderLink[] newArray(int size) {
            return new AutoValue_ResponsePayPalOrderLink[size];
        }
    };

    AutoValue_ResponsePayPalOrderLink(
            String msg,
            String link) {
        super(msg, link);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg());
        // Writing 1 alone for a missing link keeps reader and writer aligned; a present link is
        // written as 0 followed by the string.
        if (link() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(link());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
