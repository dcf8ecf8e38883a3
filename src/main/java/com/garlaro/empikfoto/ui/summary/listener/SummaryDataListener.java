/*
 * Implemented by the summary screen; the list calls it to switch sections and to ask whether a
 * product counts as a print.
 */
package com.garlaro.empikfoto.ui.summary.listener;

import com.garlaro.empikfoto.domain.model.Product;

/**
 * Calls from the summary list to its screen: a tapped section and the print check for a product.
 */
public interface SummaryDataListener {

    /**
     * The id is the layout of the tapped section, e.g. R.layout.item_summary_invoice.
     */
    void goToAnotherSection(Integer viewId);

    boolean isItemPrint(Product product);
}
