/*
 * Keeps key strings, the text flags "true" and "false", and formatDate, which turns a Calendar
 * into a digits-only date stamp.
 */
package com.garlaro.empikfoto.data.firebase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UserProperty {
    public static final String USER_LOGGED = "user_logged";
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String LAST_OPEN_DATE = "last_open_date";
    public static final String LAST_PURCHASE_DATE = "last_purchase_date";
    public static final String USER_LNG = "lng";
    public static final String USER_LAT = "lat";
    public static final String USER_LANG = "user_lang";

    /**
     * Builds a new SimpleDateFormat per call, since that class is not thread-safe; "yyy" prints
     * the full year, then two-digit month and day, in the default time zone.
     */
    public static String formatDate(Calendar calendar){
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyMMdd");
        return sdf.format(calendar.getTime());
    }

}
