/*
 * Client data view contract that adds nothing to the two inherited validation callbacks.
 */
package com.garlaro.empikfoto.ui.summary.client;

import com.garlaro.empikfoto.ui.summary.BaseValidationInterface;

public interface ClientDataView extends BaseValidationInterface {

}
