/*
 * Presenter for the address-history screen, typed to HistoryAddressView; it adds nothing to
 * BasePresenter.
 */
package com.garlaro.empikfoto.ui.summary.history.history_address;

import com.garlaro.empikfoto.ui.base.BasePresenter;

public class SummaryHistoryAddressPresenter extends BasePresenter<HistoryAddressView> {

    public SummaryHistoryAddressPresenter() {
    }
}
