/*
 * Callbacks the register presenter calls on its screen when an attempt ends.
 */
package com.garlaro.empikfoto.ui.auth.register;

import com.garlaro.empikfoto.ui.profile.settings.connection.BaseProfileView;

interface RegisterView extends BaseProfileView {

    void onRegisterSuccess();

    void onRegisterError(Throwable error);
}
