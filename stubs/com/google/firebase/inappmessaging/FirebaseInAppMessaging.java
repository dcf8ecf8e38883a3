// Stand-in for Firebase In-App Messaging, not served by the Maven registries used here: com.google.firebase.inappmessaging.FirebaseInAppMessaging. No in-app messages are
// fetched or shown; the suppression flag is only kept.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private boolean mMessagesSuppressed;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        // Only stored here; the real SDK stops showing messages while this is true.
        mMessagesSuppressed = suppressed;
    }
}
