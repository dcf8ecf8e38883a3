/*
 * Builds the profile menu and defines the action codes the fragment switches on. The list depends
 * on the session's login state. The version text is a fixed string.
 */
package com.garlaro.empikfoto.ui.profile.main;

import com.garlaro.empikfoto.R;

import java.util.ArrayList;

public class ProfileMainPresenter extends BaseProfilePresenter<ProfileMainView> {

    /**
     * Values 0 to 8 are distinct, so each row's action maps to exactly one case in the fragment's
     * switch.
     */
    public static final int LOGIN = 0;
    public static final int ORDERS = 1;
    public static final int SETTINGS = 2;
    public static final int FAQ = 3;
    public static final int REGULATIONS = 4;
    public static final int PRIVACY_POLICY = 5;
    public static final int ABOUT_EMPIK_FOTO = 6;
    public static final int CONTACT = 7;
    public static final int LOG_OUT = 8;

    /**
     * Returns a fresh list on every call, so the adapter's previous list is never changed in
     * place. Either login state gives 8 rows: logged out, login plus the seven common rows; logged
     * in, the seven common rows plus logout.
     */
    ArrayList<ProfileItem> getProfileItemList() {
        ArrayList<ProfileItem> profileList = new ArrayList<>();
        ProfileItem orders = ProfileItem.create(
                R.string.profile_orders,
                R.drawable.ic_orders,
                ORDERS,
                true);
        ProfileItem settings = ProfileItem.create(
                R.string.profile_settings,
                R.drawable.ic_settings,
                SETTINGS,
                true);
        ProfileItem faq = ProfileItem.create(
                R.string.profile_faq,
                null,
                FAQ,
                true);
        ProfileItem regulations = ProfileItem.create(
                R.string.profile_regulations,
                null,
                REGULATIONS,
                false);
        ProfileItem privacyPolicy = ProfileItem.create(
                R.string.profile_privacy_policy,
                null,
                PRIVACY_POLICY,
                false);
        ProfileItem aboutEmpikFoto = ProfileItem.create(
                R.string.profile_about_empik_foto,
                null,
                ABOUT_EMPIK_FOTO,
                false);
        ProfileItem contact = ProfileItem.create(
                R.string.profile_contact,
                null,
                CONTACT,
                false);

        // Login goes first so it heads the menu for logged-out users.
        if (!isLoggedIn()) {
            profileList.add(ProfileItem.create(
                    R.string.profile_login,
                    R.drawable.ic_login_in,
                    LOGIN,
                    true));
        }

        profileList.add(orders);
        profileList.add(settings);
        profileList.add(faq);
        profileList.add(regulations);
        profileList.add(privacyPolicy);
        profileList.add(aboutEmpikFoto);
        profileList.add(contact);

        // Login state is checked a second time here; logout is appended last.
        if (isLoggedIn()) {
            profileList.add(ProfileItem.create(
                    R.string.profile_log_out,
                    null,
                    LOG_OUT,
                    false));
        }

        return profileList;
    }

    String getVersionString() {
        // Returns "EN 1.10 (110002)".
        return "en".toUpperCase() + " 1.10 (110002)";
    }
}
