/*
 * Presenter for the unsupported-location screen; it only marks the app as opened in settings
 * storage.
 */
package com.garlaro.empikfoto.ui.location.not_delivery;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

public class UnsupportedLocationPresenter extends BasePresenter<UnsupportedLocationView> {

    @Inject
    UserSettings mUserSettings;

    @Inject
    SettingsStorage mSettingsStorage;

    /**
     * Called from the skip button before the intro screen starts.
     */
    public void setAppOpened() {
        mSettingsStorage.setAppOpened();
    }
}
