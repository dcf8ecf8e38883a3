/*
 * Declares no members of its own; the profile fragment implements it and takes its callbacks from
 * the base profile view.
 */
package com.garlaro.empikfoto.ui.profile.main;

import com.garlaro.empikfoto.ui.profile.settings.connection.BaseProfileView;

public interface ProfileMainView extends BaseProfileView {

}
