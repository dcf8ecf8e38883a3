// Stand-in for the Medallia Digital mobile SDK, not served by any Maven registry: com.medallia.digital.mobilesdk.MDExternalError, why an SDK call failed.
package com.medallia.digital.mobilesdk;

public class MDExternalError {

    private final String mMessage;

    public MDExternalError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
