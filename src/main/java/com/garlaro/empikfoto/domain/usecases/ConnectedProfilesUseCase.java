/*
 * Builds the list of profile connection rows for four sign-in providers. getConnectedProfilesList
 * chains two optional remote lookups: the Instagram username is fetched through
 * UserAccountRepository only when UserSettings reports an Instagram login, and then the Facebook
 * profile name likewise. Each result is passed forward as a parameter until
 * onFacebookProfileNameReady assembles the items. The e-mail and Google account name come
 * synchronously from UserSession and UserSettings, and a provider that is not logged in gets a
 * null name.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.profile.settings.connection.ProfileConnectionItem;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

public class ConnectedProfilesUseCase {

    /**
     * Type identifiers stored in each item; they do not match the item's position in the returned
     * list.
     */
    public static final int EMPIK_FOTO = 0;
    public static final int FACEBOOK = 1;
    public static final int GOOGLE = 2;
    public static final int INSTAGRAM = 3;

    private final UserAccountRepository userAccountRepository;
    private final UserSession userSession;
    private final UserSettings userSettings;

    @Inject
    public ConnectedProfilesUseCase(UserAccountRepository userAccountRepository,
                                    UserSession userSession,
                                    UserSettings userSettings) {
        this.userAccountRepository = userAccountRepository;
        this.userSession = userSession;
        this.userSettings = userSettings;
    }

    /**
     * Without an Instagram login the chain skips the remote call and continues with a null
     * username.
     */
    public Observable<ArrayList<ProfileConnectionItem>> getConnectedProfilesList() {
        if (checkIfLoggedInToInstagram()) {
            return getInstagramUsername();
        }
        return onInstagramUsernameReady(null);
    }

    private Observable<ArrayList<ProfileConnectionItem>> getInstagramUsername() {
        // flatMap runs the next step for each emitted username, so the list is built only after
        // the lookup emits; an error from the lookup ends the chain.
        return userAccountRepository.instagramUsername().flatMap(this::onInstagramUsernameReady);
    }

    private Observable<ArrayList<ProfileConnectionItem>> onInstagramUsernameReady(String instagramUsername) {
        if (checkIfLoggedInToFacebook()) {
            return getFacebookProfileName(instagramUsername);
        }
        return onFacebookProfileNameReady(instagramUsername, null);
    }

    private Observable<ArrayList<ProfileConnectionItem>> getFacebookProfileName(String instagramUsername) {
        // The lambda carries the earlier Instagram username along with the Facebook name into the
        // final step.
        return userAccountRepository.facebookProfileName().flatMap(facebookProfileName -> onFacebookProfileNameReady(instagramUsername, facebookProfileName));
    }

    private Observable<ArrayList<ProfileConnectionItem>> onFacebookProfileNameReady(String instagramUsername, String facebookProfileName) {
        // A fresh list is built on each call; login states are read again here, so they reflect
        // the moment of assembly rather than the earlier checks.
        ArrayList<ProfileConnectionItem> list = new ArrayList<>();
        ProfileConnectionItem empik = ProfileConnectionItem.create(
                R.string.profile_empik_title,
                R.drawable.ic_empik,
                checkIfLoggedInToEmpikFoto(),
                EMPIK_FOTO,
                getEmpikName()
        );
        ProfileConnectionItem facebook = ProfileConnectionItem.create(
                R.string.profile_facebook_title,
                R.drawable.ic_facebook,
                checkIfLoggedInToFacebook(),
                FACEBOOK,
                facebookProfileName
        );
        ProfileConnectionItem google = ProfileConnectionItem.create(
                R.string.profile_google_title,
                R.drawable.ic_google,
                checkIfLoggedInToGoogle(),
                GOOGLE,
                getGoogleName()
        );
        ProfileConnectionItem instagram = ProfileConnectionItem.create(
                R.string.profile_instagram_title,
                R.drawable.ic_instagram,
                checkIfLoggedInToInstagram(),
                INSTAGRAM,
                instagramUsername
        );
        // Items are added as Facebook, Google, Instagram, Empik, which differs from the numeric
        // order of the type constants.
        list.add(facebook);
        list.add(google);
        list.add(instagram);
        list.add(empik);
        // Wraps the finished list in a single-item Observable so the direct path and the
        // flatMapped paths return the same type.
        return Observable.just(list);
    }

    /**
     * Null when not logged in; otherwise the session e-mail is used as the display name.
     */
    private String getEmpikName() {
        if (!checkIfLoggedInToEmpikFoto()) {
            return null;
        }
        return userSession.getEmail();
    }

    /**
     * The login check runs before getGoogleAccount() is dereferenced for its name.
     */
    private String getGoogleName() {
        if (!checkIfLoggedInToGoogle()) {
            return null;
        }
        return userSettings.getGoogleAccount().name;
    }

    private boolean checkIfLoggedInToEmpikFoto() {
        return userSession.isLoggedIn();
    }

    private boolean checkIfLoggedInToFacebook() {
        return userSettings.isLoggedInToFacebook();
    }

    private boolean checkIfLoggedInToGoogle() {
        return userSettings.isLoggedInToGoogle();
    }

    private boolean checkIfLoggedInToInstagram() {
        return userSettings.isLoggedInToInstagram();
    }
}
