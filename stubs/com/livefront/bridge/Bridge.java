// Stand-in for Bridge's com.livefront.bridge.Bridge (not served by any Maven registry): keeps each target's
// saved state in memory, out of the saved-instance-state Bundle, under a uuid that is the only thing put in
// that Bundle. The state is written and read through the SavedStateHandler given to initialize. Kept state
// lasts as long as the process.
package com.livefront.bridge;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class Bridge {

    private static final String KEY_UUID = "com.livefront.bridge.Bridge.uuid";

    private static SavedStateHandler sHandler;
    /**
     * Entries are never removed, while the real Bridge has clear(target) to drop one.
     */
    private static final Map<String, Bundle> sStates = new HashMap<>();
    // One uuid per live target, so saving the same target again replaces its earlier state.
    private static final Map<Object, String> sUuids = new WeakHashMap<>();

    private Bridge() {
    }

    /**
     * The context is unused here; the real Bridge uses it to keep state on disk.
     */
    public static synchronized void initialize(Context context, SavedStateHandler savedStateHandler) {
        sHandler = savedStateHandler;
    }

    public static synchronized void saveInstanceState(Object target, Bundle state) {
        String uuid = sUuids.get(target);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sUuids.put(target, uuid);
        }
        Bundle targetState = new Bundle();
        sHandler.saveInstanceState(target, targetState);
        sStates.put(uuid, targetState);
        state.putString(KEY_UUID, uuid);
    }

    /** A null Bundle (a fresh start) or one whose state this process does not hold restores nothing. */
    public static synchronized void restoreInstanceState(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        String uuid = state.getString(KEY_UUID);
        Bundle targetState = uuid == null ? null : sStates.get(uuid);
        if (targetState == null) {
            return;
        }
        sUuids.put(target, uuid);
        sHandler.restoreInstanceState(target, targetState);
    }
}
