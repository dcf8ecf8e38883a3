/*
 * Presenter for home-delivery checkout, which decides from the injected user settings whether
 * payment options must be chosen.
 */
package com.garlaro.empikfoto.ui.summary.collect_home;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.summary.BaseSummaryPresenter;

import javax.inject.Inject;

public class SummaryHomePresenter extends BaseSummaryPresenter {

    @Inject
    UserSettings mUserSettings;

    /**
     * True only when the current language equals the CS or SK shortcut; for any other language the
     * payment-options step is skipped.
     */
    boolean isPaymentOptionsRequired() {
        return mUserSettings.getLanguage().equals(mUserSettings.getCsLanguageShortcut())
                || mUserSettings.getLanguage().equals(mUserSettings.getSkLanguageShortcut());
    }

    @Override
    public UserSettings getUserSettings() {
        return mUserSettings;
    }
}
