/*
 * Adds Parcel support to the CalendarDate value by writing year and then month as strings and
 * reading them back in the same way.
 */
package com.garlaro.empikfoto.domain.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CalendarDate extends $AutoValue_CalendarDate {

    public static final Parcelable.Creator<AutoValue_CalendarDate> CREATOR = new Parcelable.Creator<AutoValue_CalendarDate>() {
        @Override
        public AutoValue_CalendarDate createFromParcel(Parcel in) {
            // The reads must follow writeToParcel's order: the first string is year and the second
            // is month. Changing the order on either side swaps the two values.
            return new AutoValue_CalendarDate(in.readString(), in.readString());
        }

        @Override
        public AutoValue_CalendarDate[] newArray(int size) {
            return new AutoValue_CalendarDate[size];
        }
    };

    AutoValue_CalendarDate(String year, String month) {
        super(year, month);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(year());
        dest.writeString(month());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
