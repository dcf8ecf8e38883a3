/*
 * Callbacks a form view receives when its input passes or fails validation.
 */
package com.garlaro.empikfoto.ui.summary;

public interface BaseValidationInterface {
    void onValidationSuccess();

    void onValidationError(Throwable error);
}
