/*
 * Supplies the settings screen's rows and the integer ids the fragment switches on, using the
 * injected UserSession to decide whether the password row appears.
 */
package com.garlaro.empikfoto.ui.profile.settings;

import android.os.Bundle;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.ui.base.BasePresenter;
import com.garlaro.empikfoto.ui.profile.main.ProfileItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProfileSettingsPresenter extends BasePresenter {

    @Inject
    UserSession mUserSession;

    /**
     * These ids are passed to ProfileItem.create and come back in the fragment's click handler, so
     * each must stay distinct and match a case there.
     */
    static final int ACCOUNT_CONNECTION = 1;
    static final int NOTIFICATIONS = 2;
    static final int PASSWORD_CHANGE = 3;
    static final int LOCALIZATION = 4;
    static final int AGREEMENTS = 5;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    ArrayList<ProfileItem> getSettingsProfileItem() {
        ArrayList<ProfileItem> items = new ArrayList<>();
        ProfileItem connectionItem = ProfileItem.create(R.string.profile_settings_connection, null, ACCOUNT_CONNECTION, false);
        ProfileItem notificationsItem = ProfileItem.create(R.string.profile_settings_notifications, null, NOTIFICATIONS, false);
        ProfileItem localizationItem = ProfileItem.create(R.string.profile_settings_localization, null, LOCALIZATION, false);
        ProfileItem agreementItem = ProfileItem.create(R.string.profile_agreement, null, AGREEMENTS, false);

        items.add(connectionItem);
        items.add(notificationsItem);
        items.add(agreementItem);

        // Insertion order sets row order: connection, notifications, agreements, then password
        // only when logged in, then localization; a logged-out user sees four rows, a logged-in
        // one five with password fourth.
        if (isLoggedIn()) {
            ProfileItem passwordItem = ProfileItem.create(R.string.profile_settings_password_change, null, PASSWORD_CHANGE, false);
            items.add(passwordItem);
        }

        items.add(localizationItem);

        return items;
    }

    private boolean isLoggedIn() {
        return mUserSession.isLoggedIn();
    }
}
