// Stand-in for the Medallia Digital mobile SDK, not served by any Maven registry: com.medallia.digital.mobilesdk.MedalliaDigital. The feedback service is not
// rebuilt: no form is shown, showForm reports that through the callback's onError, and the form
// listener is kept but never called.
package com.medallia.digital.mobilesdk;

public final class MedalliaDigital {

    private static MDFormListener sFormListener;

    private MedalliaDigital() {
    }

    public static void setFormListener(MDFormListener listener) {
        sFormListener = listener;
    }

    public static void showForm(String formId, MDResultCallback callback) {
        callback.onError(new MDExternalError("Medallia is not available, form " + formId + " not shown"));
    }
}
