/*
 * Declares one callback that takes nothing and returns nothing, run on each order tap.
 */
package com.garlaro.empikfoto.ui.summary.main;

/**
 * The summary fragment shown in SummaryMainActivity; the activity passes the toolbar order button
 * tap to it.
 */
public interface SummaryMainDataListener {

    void onOrderClick();
}
