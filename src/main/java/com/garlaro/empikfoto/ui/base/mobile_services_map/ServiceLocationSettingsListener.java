/*
 * Callback invoked once a location settings check has passed.
 */
package com.garlaro.empikfoto.ui.base.mobile_services_map;

public interface ServiceLocationSettingsListener {
    void onChecked();
}
