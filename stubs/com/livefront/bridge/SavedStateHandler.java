// Stand-in for Bridge's com.livefront.bridge.SavedStateHandler (https://github.com/livefront/bridge, not
// served by any Maven registry): what Bridge calls to write a target's state into a Bundle and read it back
// (EmpikApplication hands in Icepick).
package com.livefront.bridge;

import android.os.Bundle;

public interface SavedStateHandler {
    void saveInstanceState(Object target, Bundle state);

    void restoreInstanceState(Object target, Bundle state);
}
