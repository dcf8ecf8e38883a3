// Stand-in for the Medallia Digital mobile SDK, not served by any Maven registry: com.medallia.digital.mobilesdk.MDFormListener, told what happens to a shown
// feedback form.
package com.medallia.digital.mobilesdk;

public interface MDFormListener {
    void onFormDisplayed(long id, String name, FormTriggerType formTriggerType);

    void onFormSubmitted(long id, String name, FormTriggerType formTriggerType);

    void onFormDismissed(long id, String name, FormTriggerType formTriggerType);

    void onFormClosed(long id, String name, FormTriggerType formTriggerType);

    void onFormExternalUrlBlocked(long id, String name, FormTriggerType formTriggerType, String url);
}
