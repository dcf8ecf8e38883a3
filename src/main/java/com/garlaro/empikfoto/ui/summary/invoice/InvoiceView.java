/*
 * Invoice screen view, adding nothing beyond the validation contract it extends.
 */
package com.garlaro.empikfoto.ui.summary.invoice;

import com.garlaro.empikfoto.ui.summary.BaseValidationInterface;

public interface InvoiceView extends BaseValidationInterface {
}
