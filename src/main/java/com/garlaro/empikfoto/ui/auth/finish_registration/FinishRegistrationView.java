/*
 * Callbacks through which the presenter reports the registration outcome.
 */
package com.garlaro.empikfoto.ui.auth.finish_registration;

interface FinishRegistrationView
{
    void onRegisterSuccess();

    void onRegisterError(Throwable throwable);
}
