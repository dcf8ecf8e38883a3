// Stand-in for the Medallia Digital mobile SDK, not served by any Maven registry: com.medallia.digital.mobilesdk.MDResultCallback, told whether an SDK call
// (showing a form) worked.
package com.medallia.digital.mobilesdk;

public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
