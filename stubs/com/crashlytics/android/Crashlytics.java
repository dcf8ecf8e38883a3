// Stand-in for Crashlytics' com.crashlytics.android.Crashlytics (not served by any Maven registry). Crash
// reporting is not rebuilt: logs, exceptions and keys are accepted and dropped.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void log(String message) {
    }

    public static void logException(Throwable throwable) {
    }

    public static void setString(String key, String value) {
    }
}
