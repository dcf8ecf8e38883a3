/*
 * Callbacks the password presenter uses to report how a change ended.
 */
package com.garlaro.empikfoto.ui.profile.settings.password;

public interface PasswordView {

    void onPasswordChangeSuccess();

    void onPasswordChangeFailed(Throwable error);
}
