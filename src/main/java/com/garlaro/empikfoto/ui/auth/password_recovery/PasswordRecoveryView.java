/*
 * Callbacks the recovery presenter makes on the screen: one for success, and one that carries the
 * failure.
 */
package com.garlaro.empikfoto.ui.auth.password_recovery;

import nucleus.view.ViewWithPresenter;

interface PasswordRecoveryView extends ViewWithPresenter<PasswordRecoveryPresenter> {

    void onRecoverySuccess();

    void onRecoveryError(Throwable throwable);

}
