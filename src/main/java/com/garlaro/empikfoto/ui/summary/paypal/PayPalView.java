/*
 * PayPalActivity implements both callbacks, and each one ends that screen with a result.
 */
package com.garlaro.empikfoto.ui.summary.paypal;

/**
 * Result of executing an approved PayPal payment on the app's server.
 */
public interface PayPalView {

    void onPayPalExecuteSuccess();

    void onPayPalExecuteError(Throwable error);
}
