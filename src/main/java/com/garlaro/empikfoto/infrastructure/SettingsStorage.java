/*
 * Keeps the app's small flags and strings in a SharedPreferences file named by SETTINGS_NAME,
 * opened through the application context. Each hint has a was/set/clear trio over one boolean key,
 * and a missing key reads as false, so a hint counts as unshown until it is set. The endpoint and
 * UUID are strings whose missing value reads as null, and getNotNullEndpoint replaces that null
 * with a built-in resource. Boolean writes go through apply, while string writes go through
 * commit.
 */
package com.garlaro.empikfoto.infrastructure;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlaro.empikfoto.R;

import javax.inject.Inject;

public class SettingsStorage
{
    /**
     * These key strings are stored on the device, so renaming one makes existing installs lose
     * that stored value.
     */
    private final static String APP_OPENED = "APP_OPENED";

    private final static String COLLAGE_HINT = "COLLAGE_HINT";

    private final static String CALENDAR_HINT = "CALENDAR_HINT";

    private final static String MOVE_HINT = "MOVE_HINT";

    private final static String MANY_HINT = "MANY_HINT";

    private final static String PRESS_HINT = "PRESS_HINT";

    private final static String BOOK_HINT = "BOOK_HINT";

    private final static String FILL_BOOK_HINT = "FILL_BOOK_HINT";

    /**
     * Unlike the other hint keys, this one has no _HINT suffix, but the book change order methods
     * use it the same way.
     */
    private final static String BOOK_CHANGE_ORDER = "BOOK_CHANGE_ORDER";

    private final static String ENDPOINT = "ENDPOINT";

    private final static String UUID = "UUID";

    private final static String SETTINGS_NAME = "AppSettings";
    private SharedPreferences mSharedPreferences;
    private Context mContext;

    @Inject
    public SettingsStorage(Context context)
    {
        // Keeping the application context means a short-lived context passed in, such as an
        // Activity, is not retained.
        mContext = context.getApplicationContext();
        mSharedPreferences = mContext.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
    }

    public boolean wasAppOpened()
    {
        // On a fresh install, or after app data is cleared, this is false until setAppOpened runs;
        // no method clears it again.
        return getBoolean(APP_OPENED, false);
    }

    public void setAppOpened()
    {
        saveBoolean(APP_OPENED, true);
    }

    public boolean wasCollageHintShown()
    {
        return getBoolean(COLLAGE_HINT, false);
    }

    public void setCollageHintShown()
    {
        saveBoolean(COLLAGE_HINT, true);
    }

    /**
     * Clearing writes false rather than removing the key; the reading method gives the same result
     * either way.
     */
    public void clearCollageHintShown()
    {
        saveBoolean(COLLAGE_HINT, false);
    }

    public boolean wasCalendarHintShown()
    {
        return getBoolean(CALENDAR_HINT, false);
    }

    public void setCalendarHintShown()
    {
        saveBoolean(CALENDAR_HINT, true);
    }

    public void clearCalendarHintShown()
    {
        saveBoolean(CALENDAR_HINT, false);
    }

    public boolean wasMoveHintShown()
    {
        return getBoolean(MOVE_HINT, false);
    }

    public void setMoveHintShown()
    {
        saveBoolean(MOVE_HINT, true);
    }

    public void clearMoveHintShown()
    {
        saveBoolean(MOVE_HINT, false);
    }

    public boolean wasManyHintShown()
    {
        return getBoolean(MANY_HINT, false);
    }

    public void setManyHintShown()
    {
        saveBoolean(MANY_HINT, true);
    }

    public void clearManyHintShown()
    {
        saveBoolean(MANY_HINT, false);
    }

    public boolean wasPressHintShown()
    {
        return getBoolean(PRESS_HINT, false);
    }

    public void setPressHintShown()
    {
        saveBoolean(PRESS_HINT, true);
    }

    public void clearPressHintShown()
    {
        saveBoolean(PRESS_HINT, false);
    }

    public boolean wasBookHintShown()
    {
        return getBoolean(BOOK_HINT, false);
    }

    public void setBookHintShown()
    {
        saveBoolean(BOOK_HINT, true);
    }

    public void clearBookHintShown()
    {
        saveBoolean(BOOK_HINT, false);
    }

    public boolean wasFillBookHintShown()
    {
        return getBoolean(FILL_BOOK_HINT, false);
    }

    public void setFillBookHintShown()
    {
        saveBoolean(FILL_BOOK_HINT, true);
    }

    public void clearFillBookHintShown()
    {
        saveBoolean(FILL_BOOK_HINT, false);
    }

    public boolean wasBookChangeOrderHintShown()
    {
        return getBoolean(BOOK_CHANGE_ORDER, false);
    }

    public void setBookChangeOrderHintShown()
    {
        saveBoolean(BOOK_CHANGE_ORDER, true);
    }

    public void clearBookChangeOrderHintShown()
    {
        saveBoolean(BOOK_CHANGE_ORDER, false);
    }

    private void saveBoolean(String key, boolean value)
    {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getBoolean already sees the new value.
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defaultValue)
    {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    private void saveString(String key, String value)
    {
        // commit writes synchronously on the calling thread, and its success result is discarded.
        mSharedPreferences.edit().putString(key, value).commit();
    }

    public String getEndpoint()
    {
        // Null when no endpoint was ever saved; saving null also gives null, since putString with
        // a null value removes the key.
        return mSharedPreferences.getString(ENDPOINT, null);
    }

    public String getNotNullEndpoint()
    {
        String savedEndpoint = getEndpoint();
        // Falls back to the built-in API_URL resource while no endpoint is saved.
        savedEndpoint = savedEndpoint == null ? mContext.getString(R.string.API_URL) : savedEndpoint;
        return savedEndpoint;
    }

    public void setEndpoint(String endpoint)
    {
        // Passing null resets the saved value, so getNotNullEndpoint falls back to API_URL again.
        saveString(ENDPOINT, endpoint);
    }

    public String getUUID()
    {
        // Null until setUUID has been called; this class never generates a value itself.
        return this.mSharedPreferences.getString(UUID,null);
    }

    public void setUUID(String uuid)
    {
        saveString(UUID, uuid);
    }

}
