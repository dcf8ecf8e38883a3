// Stand-in for Fabric's io.fabric.sdk.android.Fabric (not served by any Maven registry). Crash
// reporting is not rebuilt, so starting its kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    /**
     * Starts no kit and returns nothing here, unlike Fabric, whose with initialises the given kits
     * and returns the Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
    }
}
