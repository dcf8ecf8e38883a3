/*
 * Declares one onConnected callback for views tied to a Google API client.
 */
package com.garlaro.empikfoto.ui.base;

public interface BaseGoogleApiClientView {

    void onConnected();
}
