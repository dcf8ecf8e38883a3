/*
 * Adds Parcel support to CalendarMaskContainer by writing pages as a generic list and reading it
 * back as an ArrayList.
 */
package com.garlaro.empikfoto.domain.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlaro.empikfoto.domain.model.CalendarMask;

import java.util.List;

final class AutoValue_CalendarMaskContainer extends $AutoValue_CalendarMaskContainer {

    public static final Parcelable.Creator<AutoValue_CalendarMaskContainer> CREATOR = new Parcelable.Creator<AutoValue_CalendarMaskContainer>() {
        // readArrayList resolves element classes with CalendarMaskContainer's class loader and
        // returns a raw list, which is why the conversion to List<CalendarMask> is unchecked.
        @Override
        public AutoValue_CalendarMaskContainer createFromParcel(Parcel in) {
            //noinspection unchecked
            return new AutoValue_CalendarMaskContainer(in.readArrayList(CalendarMaskContainer.class.getClassLoader()));
        }

        @Override
        public AutoValue_CalendarMaskContainer[] newArray(int size) {
            return new AutoValue_CalendarMaskContainer[size];
        }
    };

    AutoValue_CalendarMaskContainer(List<CalendarMask> pages) {
        super(pages);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element by its runtime type, so every CalendarMask must be a type
        // that Parcel can write.
        dest.writeList(pages());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
