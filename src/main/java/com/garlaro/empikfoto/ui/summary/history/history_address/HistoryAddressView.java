/*
 * Declares no methods; SummaryHistoryAddressFragment implements it as its view type.
 */
package com.garlaro.empikfoto.ui.summary.history.history_address;

public interface HistoryAddressView {
}
