// Stand-in for the Medallia Digital mobile SDK, not served by any Maven registry: com.medallia.digital.mobilesdk.FormTriggerType, how a feedback form was
// brought up. No form is ever shown here, so no value is needed.
package com.medallia.digital.mobilesdk;

public enum FormTriggerType {
}
