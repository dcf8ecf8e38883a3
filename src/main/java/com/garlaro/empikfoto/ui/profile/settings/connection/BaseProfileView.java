/*
 * Callbacks a view receives when a logout attempt succeeds or fails.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

public interface BaseProfileView {
    void onLogoutSuccess();
    void onLogoutError();
}
