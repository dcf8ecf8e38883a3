/*
 * Concrete Parcelable for the WorkingHours value. The constructor hands seven strings to the
 * generated superclass. writeToParcel flattens the seven accessor values into a Parcel, and
 * CREATOR rebuilds an instance by reading them back in the same order. Each string is stored as an
 * int flag, followed by the string itself only when the flag is 0, so a null value survives the
 * round trip.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WorkingHours extends $AutoValue_WorkingHours {
    AutoValue_WorkingHours(final String mondayHours, final String tuesdayHours, final String wednesdayHours, final String thursdayHours, final String fridayHours, final String saturdayHours, final String sundayHours) {
        super(mondayHours, tuesdayHours, wednesdayHours, thursdayHours, fridayHours, saturdayHours, sundayHours);
    }

    /**
     * Android finds this public static field by name when unparcelling instances, so it must stay
     * named CREATOR.
     */
    public static final Parcelable.Creator<AutoValue_WorkingHours> CREATOR
        = new Parcelable.Creator<AutoValue_WorkingHours>() {
        @Override
        public AutoValue_WorkingHours createFromParcel(Parcel in) {
            // Reads are positional, so these seven reads must mirror the write order in
            // writeToParcel. For example, a flag of 1 yields null and consumes no string, which
            // keeps the later fields aligned.
            return new AutoValue_WorkingHours(
                (in.readInt() == 0) ? in.readString() : null ,
                (in.readInt() == 0) ? in.readString() : null ,
                (in.readInt() == 0) ? in.readString() : null ,
                (in.readInt() == 0) ? in.readString() : null ,
                (in.readInt() == 0) ? in.readString() : null ,
                (in.readInt() == 0) ? in.readString() : null ,
                (in.readInt() == 0) ? in.readString() : null 
            );
        }

        @Override
        public AutoValue_WorkingHours[] newArray(int size) {
            return new AutoValue_WorkingHours[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 1 means null with no payload, and flag 0 means a string follows; the same pattern
        // repeats for each of the seven values.
        if (pn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pn());
        }
        if (wt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(wt());
        }
        if (sr() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sr());
        }
        if (cw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cw());
        }
        if (pt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pt());
        }
        if (sb() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sb());
        }
        if (nd() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(nd());
        }
    }
}
