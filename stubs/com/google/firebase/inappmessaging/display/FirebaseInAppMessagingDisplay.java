// Stand-in for Firebase In-App Messaging, not served by the Maven registries used here: com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay. There
// are no messages to show, so the activity callbacks do nothing.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;

public class FirebaseInAppMessagingDisplay {

    private static final FirebaseInAppMessagingDisplay INSTANCE = new FirebaseInAppMessagingDisplay();

    public static FirebaseInAppMessagingDisplay getInstance() {
        return INSTANCE;
    }

    public void onActivityStarted(Activity activity) {
    }

    /**
     * Empty here; on resume the real display binds to this activity to show messages.
     */
    public void onActivityResumed(Activity activity) {
    }
}
