/*
 * Callbacks the login presenter makes on the screen; the source argument of onLoginError holds the
 * social token, or null for e-mail login.
 */
package com.garlaro.empikfoto.ui.auth.login;

import com.garlaro.empikfoto.ui.profile.settings.connection.BaseProfileView;

interface LoginView extends BaseProfileView {

   void onLoginSuccess();

   void onLoginError(Throwable throwable, String source);

}
