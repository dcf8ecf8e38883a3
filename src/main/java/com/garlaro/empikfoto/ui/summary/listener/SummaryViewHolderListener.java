/*
 * Implemented by a summary adapter, which gets the view type of the tapped row.
 */
package com.garlaro.empikfoto.ui.summary.listener;

/**
 * Click from a summary row to its adapter, identified by the row's view type.
 */
public interface SummaryViewHolderListener {

    void notifyAboutClick(Integer viewType);
}
