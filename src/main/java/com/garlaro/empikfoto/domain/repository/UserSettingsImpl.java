/*
 * Holds the app's per-user settings. The constructor fills each field from LocalStorageRepository,
 * and every setter writes its value straight back, saving the key or deleting it when the new
 * value is null. The stored language drives the derived getters for API language, currency,
 * payment language and country name. Shipping methods, the default delivery id and the selected id
 * are used together: the lookup getters scan the cached list, and a stored save time plus a
 * persisted changed flag tell callers when to refetch or react. Linked accounts and form
 * timestamps skip the repository and go to private SharedPreferences files through the Context.
 */
package com.garlaro.empikfoto.domain.repository;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieSyncManager;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.ShippingMethodType;
import com.garlaro.empikfoto.domain.model.location.Location;

import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserSettingsImpl implements UserSettings {

    /**
     * Name of the SharedPreferences file for form timestamps; each of the two prefixes below is
     * joined with a form id to make one key per form, one for the last show time and one for the
     * last submission time.
     */
    private static final String MEDALLIA_KEY = "medallia.dat";
    private static final String MEDALLIA_SHOWN_KEY = "shown_";
    private static final String MEDALLIA_SUBMITTER_KEY = "subbmitted_";

    private static final String USER_SESSION_STORAGE_CHOOSED_LOCATION = "choosed_location.dat";

    private static final String USER_SETTINGS_LANGUAGE_KEY = "language.dat";

    private static final String LAST_EMAIL_KEY = "lastEmail.dat";

    private static final String SHIPPING_METHOD_KEY = "shipping_method.dat";
    /**
     * Key of the epoch-millisecond time when the shipping list was last saved; only
     * shouldReloadShippings reads it.
     */
    private static final String SHIPPING_METHOD_TIME_KEY = "SHIPPING_METHOD_TIME_KEY.dat";
    private static final String DEFAULT_SHIPPING_METHOD_ID_KEY = "default_shipping_method_id.dat";
    private static final String SELECTED_SHIPPING_METHOD_ID_KEY = "selected_shipping_method_id.dat";
    /**
     * Key of a persisted Boolean that setShippingMethods sets to true; wasShippingChanged treats a
     * missing value as false.
     */
    private static final String SHIPPING_METHOD_CHANGED_KEY = "SHIPPING_METHOD_CHANGED_KEY.dat";


    /**
     * Language codes that mLanguage is compared with; Czech is the only one whose API code
     * differs, becoming "cz".
     */
    private static final String LANGUAGE_POLISH_SHORTCUT = "pl";
    private static final String LANGUAGE_CZECH_SHORTCUT = "cs";
    private static final String COUNTRY_CZECH_SHORTCUT = "cz";
    private static final String LANGUAGE_SLOVAK_SHORTCUT = "sk";
    private static final String LANGUAGE_ENGLISH_SHORTCUT = "en";


    private LocalStorageRepository mLocalStorageRepository;

    private Location mLocation;

    /**
     * Cached copies of stored ids; null means the matching key was absent or has been deleted.
     */
    private Integer mDefaultShippingMethodId;
    private Integer mSelectedShippingMethodId;
    /**
     * Null means no list was stored; isShippingSet also treats an empty list as unset.
     */
    private List<ShippingMethod> mShippingMethods;

    private String mLanguage;

    private Context mContext;

    private String mLastEmail;

    /**
     * Loads every cached field from storage before the object is handed out, so the getters
     * reflect what was saved earlier. The shipping save time and the changed flag are not cached
     * here and are read from storage on each call.
     */
    @Inject
    public UserSettingsImpl(LocalStorageRepository localStorageRepository, Context context) {
        mLocalStorageRepository = localStorageRepository;
        mContext = context;
        loadLanguage();
        loadLastEmail();
        loadLocation();
        loadShippingMethod();
        loadDefaultShippingMethodId();
        loadSelectedShippingMethodId();
    }

    @Override
    public String getLastEmail() {
        return mLastEmail;
    }


    @Override
    public void setLastEmail(String email) {
        this.mLastEmail = email;
        saveLastEmail();
    }

    @Override
    public String getLanguage() {
        return mLanguage;
    }

    /**
     * Maps the UI language to the code the API expects: "cs" becomes "cz", and every other value
     * is returned unchanged.
     */
    @Override
    public String getApiLanguage() {
        if (mLanguage.equals(LANGUAGE_CZECH_SHORTCUT)) {
            return COUNTRY_CZECH_SHORTCUT;
        } else {
            return mLanguage;
        }
    }

    /**
     * "sk" and "en" share EUR, "cs" gives CZK, and "pl" or any unlisted code falls back to PLN.
     */
    @Override
    public String getCurrency() {
        switch (mLanguage) {
            case LANGUAGE_POLISH_SHORTCUT:
                return "PLN";
            case LANGUAGE_CZECH_SHORTCUT:
                return "CZK";
            case LANGUAGE_SLOVAK_SHORTCUT:
            case LANGUAGE_ENGLISH_SHORTCUT:
                return "EUR";
            default:
                return "PLN";
        }
    }

    /**
     * Only "pl" and "cs" pass through unchanged; "sk" is sent as "en", and "en" or any other code
     * falls through to "pl".
     */
    @Override
    public String getPaymentLanguage() {
        switch (mLanguage) {
            case LANGUAGE_POLISH_SHORTCUT:
                return LANGUAGE_POLISH_SHORTCUT;
            case LANGUAGE_CZECH_SHORTCUT:
                return LANGUAGE_CZECH_SHORTCUT;
            case LANGUAGE_SLOVAK_SHORTCUT:
                return LANGUAGE_ENGLISH_SHORTCUT;
        }
        return LANGUAGE_POLISH_SHORTCUT;
    }

    /**
     * Resolves a localized name from string resources for the three listed codes; for any other
     * language, such as "en", it uses the stored Location's enum name instead.
     */
    @Override
    public String getCurrentCountryName() {
        switch (mLanguage) {
            case LANGUAGE_POLISH_SHORTCUT:
                return mContext.getString(R.string.country_poland);
            case LANGUAGE_CZECH_SHORTCUT:
                return mContext.getString(R.string.country_czech_republic);
            case LANGUAGE_SLOVAK_SHORTCUT:
                return mContext.getString(R.string.country_slovakia);
        }
        return mLocation.name();
    }


    @Override
    public void setLocation(Location location) {
        mLocation = location;
        saveLocation();
    }

    @Override
    public Location getLocation() {
        return mLocation;
    }

    /**
     * Replacing the list also records a new save time and raises the changed flag, so for a
     * non-empty list shouldReloadShippings returns false for the next hour. The selected id is
     * left as it is unless the list is null.
     */
    @Override
    public void setShippingMethods(List<ShippingMethod> methods, Integer defaultShippingMethodId) {
        mShippingMethods = methods;
        mDefaultShippingMethodId = defaultShippingMethodId;

        // A null list clears the selection, so no selected id is kept once there are no methods
        // left to match it.
        if (methods == null) {
            setSelectedPLShippingMethodId(null);
        }

        saveShippingMethod();
        saveDefaultShippingMethodId();
        setShippingChanged(true);
    }

    @Override
    public void setSelectedPLShippingMethodId(Integer id) {
        mSelectedShippingMethodId = id;
        saveSelectedShippingMethodId();
    }

    /**
     * Reads the flag from storage on every call instead of caching it.
     */
    @Override
    public boolean wasShippingChanged() {
        return Boolean.TRUE.equals(mLocalStorageRepository.loadObject(SHIPPING_METHOD_CHANGED_KEY, Boolean.class));
    }

    @Override
    public void setShippingChanged(Boolean method) {
        mLocalStorageRepository.saveObject(SHIPPING_METHOD_CHANGED_KEY, method);
    }

    private void loadDefaultShippingMethodId() {
        mDefaultShippingMethodId = mLocalStorageRepository.loadObject(DEFAULT_SHIPPING_METHOD_ID_KEY, Integer.class);
    }

    /**
     * Same pattern as the other save methods: a null field deletes its key, so the next load
     * returns null instead of an old value.
     */
    private void saveDefaultShippingMethodId() {
        if (mDefaultShippingMethodId != null) {
            mLocalStorageRepository.saveObject(DEFAULT_SHIPPING_METHOD_ID_KEY, mDefaultShippingMethodId);
        } else {
            mLocalStorageRepository.deleteObject(DEFAULT_SHIPPING_METHOD_ID_KEY);
        }
    }

    private void loadSelectedShippingMethodId() {
        mSelectedShippingMethodId = mLocalStorageRepository.loadObject(SELECTED_SHIPPING_METHOD_ID_KEY, Integer.class);
    }

    private void saveSelectedShippingMethodId() {
        if (mSelectedShippingMethodId != null) {
            mLocalStorageRepository.saveObject(SELECTED_SHIPPING_METHOD_ID_KEY, mSelectedShippingMethodId);
        } else {
            mLocalStorageRepository.deleteObject(SELECTED_SHIPPING_METHOD_ID_KEY);
        }
    }

    @Override
    public boolean isShippingSet() {
        return mShippingMethods != null && !mShippingMethods.isEmpty();
    }

    /**
     * A reload is needed when the cached list is null or empty, when no save time is stored, or
     * when the save is at least one hour (3,600,000 ms) old. For example, a list saved at 10,000
     * is still fresh at 3,609,999 and is due for reload at 3,610,000.
     */
    @Override
    public boolean shouldReloadShippings() {
        Long loadedAt = mLocalStorageRepository.loadObject(SHIPPING_METHOD_TIME_KEY, Long.class);

        return !isShippingSet() ||
                loadedAt == null ||
                loadedAt <= System.currentTimeMillis() - 1000 * 60 * 60; // more than 1 h before
    }

    /**
     * Returns the first method whose type is PickupPoint, or null when the list is null or
     * contains none.
     */
    @Override
    public ShippingMethod getCollectionPointShipping() {
        if (mShippingMethods == null) {
            return null;
        }

        for (ShippingMethod shippingMethod : mShippingMethods) {
            if (shippingMethod.shippingMethodType().equals(ShippingMethodType.PickupPoint)) {
                return shippingMethod;
            }
        }

        return null;
    }


    /**
     * Builds a new list in a fixed order: the pickup point, then the delivery point (both only
     * when requested), then the method matching the default id; lookups that return null are
     * skipped. Returns null, not an empty list, when no methods are cached. For example, with
     * includePickupPoints false and a matching default id, the result has one element.
     */
    @Override
    public ArrayList<ShippingMethod> getShippings(boolean includePickupPoints) {
        if (mShippingMethods == null) {
            return null;
        }

        ArrayList<ShippingMethod> methods = new ArrayList<>();

        ShippingMethod collectionPointMethod = getCollectionPointShipping();
        ShippingMethod deliveryPointMethod = getDeliveryPointShipping();
        ShippingMethod deliveryMethod = getDeliveryShipping();

        if (includePickupPoints) {
            if (collectionPointMethod != null) methods.add(collectionPointMethod);
            if (deliveryPointMethod != null) methods.add(deliveryPointMethod);
        }

        if (deliveryMethod != null) methods.add(deliveryMethod);

        return methods;
    }

    @Override
    public ShippingMethod getDeliveryPointShipping() {
        if (mShippingMethods == null) {
            return null;
        }

        for (ShippingMethod shippingMethod : mShippingMethods) {
            if (shippingMethod.shippingMethodType().equals(ShippingMethodType.DeliveryPoint)) {
                return shippingMethod;
            }
        }

        return null;
    }

    /**
     * Matches by id against the default id passed to setShippingMethods rather than by type, and
     * returns null when that id is null or not in the list.
     */
    @Override
    public ShippingMethod getDeliveryShipping() {
        if (mShippingMethods == null) {
            return null;
        }

        for (ShippingMethod shippingMethod : mShippingMethods) {
            if (shippingMethod.id().equals(mDefaultShippingMethodId)) {
                return shippingMethod;
            }
        }

        return null;
    }

    /**
     * Same scan as getDeliveryShipping but against the selected id, so a selection missing from a
     * newly set list yields null.
     */
    @Override
    public ShippingMethod getSelectedPLShipping() {
        if (mShippingMethods == null) {
            return null;
        }

        for (ShippingMethod shippingMethod : mShippingMethods) {
            if (shippingMethod.id().equals(mSelectedShippingMethodId)) {
                return shippingMethod;
            }
        }

        return null;
    }


    @Override
    public void setLanguage(String language) {
        mLanguage = language;
        saveLanguage();
    }

    private void saveLanguage() {
        if (mLanguage != null) {
            mLocalStorageRepository.saveObject(USER_SETTINGS_LANGUAGE_KEY, mLanguage);
        } else {
            mLocalStorageRepository.deleteObject(USER_SETTINGS_LANGUAGE_KEY);
        }
    }

    private void saveLocation() {
        if (mLocation != null) {
            mLocalStorageRepository.saveObject(USER_SESSION_STORAGE_CHOOSED_LOCATION, mLocation);
        } else {
            mLocalStorageRepository.deleteObject(USER_SESSION_STORAGE_CHOOSED_LOCATION);
        }
    }

    /**
     * The list and its save time are written or deleted together, so the time read by
     * shouldReloadShippings belongs to the list it was saved with.
     */
    private void saveShippingMethod() {
        if (mShippingMethods != null) {
            mLocalStorageRepository.saveObject(SHIPPING_METHOD_KEY, mShippingMethods);
            mLocalStorageRepository.saveObject(SHIPPING_METHOD_TIME_KEY, System.currentTimeMillis());
        } else {
            mLocalStorageRepository.deleteObject(SHIPPING_METHOD_KEY);
            mLocalStorageRepository.deleteObject(SHIPPING_METHOD_TIME_KEY);
        }
    }

    private void loadLanguage() {
        mLanguage = mLocalStorageRepository.loadObject(USER_SETTINGS_LANGUAGE_KEY, String.class);
    }

    @Override
    public String getCsLanguageShortcut() {
        return LANGUAGE_CZECH_SHORTCUT;
    }

    @Override
    public String getSkLanguageShortcut() {
        return LANGUAGE_SLOVAK_SHORTCUT;
    }

    @Override
    public String getEnLanguageShortcut() {
        return LANGUAGE_ENGLISH_SHORTCUT;
    }

    @Override
    public String getPlLanguageShortcut() {
        return LANGUAGE_POLISH_SHORTCUT;
    }

    private void saveLastEmail() {
        if (mLastEmail != null) {
            mLocalStorageRepository.saveObject(LAST_EMAIL_KEY, mLastEmail);
        } else {
            mLocalStorageRepository.deleteObject(LAST_EMAIL_KEY);
        }
    }


    private void loadLastEmail() {
        mLastEmail = mLocalStorageRepository.loadObject(LAST_EMAIL_KEY, String.class);
    }


    private void loadLocation() {
        mLocation = mLocalStorageRepository.loadObject(USER_SESSION_STORAGE_CHOOSED_LOCATION, Location.class);
    }

    /**
     * Passes a Jackson TypeReference to keep the List<ShippingMethod> element type, which a plain
     * Class argument cannot express.
     */
    private void loadShippingMethod() {
        mShippingMethods = mLocalStorageRepository.loadGenericsObject(SHIPPING_METHOD_KEY, new TypeReference<List<ShippingMethod>>() {
        });
    }

    /**
     * Stored in the private "google_account" preferences; apply() updates memory at once and
     * writes to disk in the background.
     */
    @Override
    public void setGoogleAccount(Account account) {
        SharedPreferences googleAccount = mContext.getSharedPreferences("google_account", Context.MODE_PRIVATE);

        googleAccount.edit()
                .putString("name", account.name)
                .putString("type", account.type)
                .apply();
    }

    /**
     * Returns an account only when both name and type are present, the same test
     * isLoggedInToGoogle uses; otherwise returns null.
     */
    @Override
    public Account getGoogleAccount() {
        SharedPreferences googleAccount = mContext.getSharedPreferences("google_account", Context.MODE_PRIVATE);

        if (googleAccount.contains("name") && googleAccount.contains("type")) {
            return new Account(googleAccount.getString("name", null), googleAccount.getString("type", null));
        } else {
            return null;
        }
    }

    @Override
    public boolean isLoggedInToGoogle() {
        SharedPreferences googleAccount = mContext.getSharedPreferences("google_account", Context.MODE_PRIVATE);

        return googleAccount.contains("name") && googleAccount.contains("type");
    }

    /**
     * Clears the whole preferences file, which removes name and type together.
     */
    @Override
    public void unlinkGoogleAccount() {
        SharedPreferences googleAccount = mContext.getSharedPreferences("google_account", Context.MODE_PRIVATE);

        googleAccount.edit().clear().apply();
    }

    /**
     * The token is kept in the private "instagram_account" preferences, where getInstagramAccount
     * and isLoggedInToInstagram read it.
     */
    @Override
    public void setInstagramAccount(String accessToken) {
        SharedPreferences instagramAccount = mContext.getSharedPreferences("instagram_account", Context.MODE_PRIVATE);

        instagramAccount.edit()
                .putString("access_token", accessToken)
                .apply();
    }

    @Override
    public String getInstagramAccount() {
        SharedPreferences instagramAccount = mContext.getSharedPreferences("instagram_account", Context.MODE_PRIVATE);

        return instagramAccount.getString("access_token", null);
    }

    @Override
    public boolean isLoggedInToInstagram() {
        SharedPreferences instagramAccount = mContext.getSharedPreferences("instagram_account", Context.MODE_PRIVATE);

        return instagramAccount.contains("access_token");
    }

    /**
     * Besides dropping the stored token, this clears both the process-wide java.net cookie store
     * and the WebView cookies.
     */
    @Override
    public void unlinkInstagramAccount() {
        SharedPreferences instagramAccount = mContext.getSharedPreferences("instagram_account", Context.MODE_PRIVATE);

        instagramAccount.edit().clear().apply();
        clearCookies(mContext);
    }

    /**
     * Relies on the Facebook SDK's current token instead of local storage; a token object whose
     * token string is null counts as logged out.
     */
    @Override
    public boolean isLoggedInToFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        return accessToken != null && accessToken.getToken() != null;
    }

    /**
     * Logs out through the SDK's LoginManager; nothing in local storage changes.
     */
    @Override
    public void unlinkFacebookAccount() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public String getOAuthScope() {
        String SCOPE = "https://www.googleapis.com/auth/photoslibrary.readonly";
        return SCOPE;
    }

    /**
     * A form with no recorded show reads 0, so the difference is the full current time and the
     * form can be shown. After a show it stays blocked for 30 days (2,592,000,000 ms); the long
     * literals keep that product from overflowing int.
     */
    @Override
    public boolean canShowMedalliaForm(String formId) {
        SharedPreferences medalliaStorage = mContext.getSharedPreferences(MEDALLIA_KEY, Context.MODE_PRIVATE);

        long shownAt = medalliaStorage.getLong(MEDALLIA_SHOWN_KEY + formId, 0L);

        return System.currentTimeMillis() - shownAt > (1000L * 60L * 60L * 24L * 30L); // 30 days
    }

    /**
     * Records the show time that canShowMedalliaForm compares against.
     */
    @Override
    public void setMedalliaFormShown(String formId) {
        SharedPreferences medalliaStorage = mContext.getSharedPreferences(MEDALLIA_KEY, Context.MODE_PRIVATE);

        medalliaStorage.edit()
                .putLong(MEDALLIA_SHOWN_KEY + formId, System.currentTimeMillis())
                .apply();
    }

    /**
     * Uses the separate submission prefix, so recording a submission does not reset the 30-day
     * show window.
     */
    @Override
    public void setMedalliaFormSubmitted(String formId) {
        SharedPreferences medalliaStorage = mContext.getSharedPreferences(MEDALLIA_KEY, Context.MODE_PRIVATE);

        medalliaStorage.edit()
                .putLong(MEDALLIA_SUBMITTER_KEY + formId, System.currentTimeMillis())
                .apply();
    }

    @Override
    public boolean wasMedalliaFormNotSubmittedRecently(String formId) {
        SharedPreferences medalliaStorage = mContext.getSharedPreferences(MEDALLIA_KEY, Context.MODE_PRIVATE);

        long submittedAt = medalliaStorage.getLong(MEDALLIA_SUBMITTER_KEY + formId, 0L);

        // Returns true when no submission is recorded or the last one is more than 90 days old
        // (7,776,000,000 ms).
        return System.currentTimeMillis() - submittedAt > (1000L * 60L * 60L * 24L * 90L); // 90 days
    }

    /**
     * Replaces the default java.net CookieHandler with a new, empty manager, then removes all
     * WebView cookies. The context parameter is used only to create the sync manager.
     */
    private void clearCookies(Context context) {
        java.net.CookieManager cookieManager = new java.net.CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        cookieManager.getCookieStore().removeAll();
        CookieHandler.setDefault(cookieManager);
        // The sync manager is started before the removals and stopped after them, and the final
        // sync() pushes the cleared cookie state to storage.
        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
        cookieSyncMngr.startSync();
        android.webkit.CookieManager cookieManagerAndroid = android.webkit.CookieManager.getInstance();
        cookieManagerAndroid.removeAllCookie();
        cookieManagerAndroid.removeSessionCookie();
        cookieSyncMngr.stopSync();
        cookieSyncMngr.sync();
    }
}
