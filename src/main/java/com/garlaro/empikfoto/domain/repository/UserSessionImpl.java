/*
 * Keeps the session token, email, product time and collection time in memory and mirrors each one
 * into LocalStorageRepository under its own key. A key is deleted whenever its value becomes null.
 * The constructor loads the token, email and collection time, and getProductTime reloads the
 * product time on every call. Logging out nulls and persists all four values, then rewrites the
 * basket with each photo's id cleared. App starts and the rate-dialog flag are stored per version
 * string, apart from the session fields.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.CollageItem;
import com.garlaro.empikfoto.domain.model.Photo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@SuppressWarnings("MagicNumber")
public class UserSessionImpl implements UserSession {

    /**
     * Storage keys, one per persisted value. The app-start and rate-dialog keys get the version
     * string appended, and the product time key gets 25 appended.
     */
    private static final String USER_SESSION_STORAGE_KEY = "session.dat";
    private static final String USER_SESSION_STORAGE_PRODUCTS_TIME = "productTime.dat";
    private static final String USER_SESSION_STORAGE_COLLECTIONS_TIME = "collectionPoint.dat";
    private static final String USER_SESSION_STORAGE_EMAIL_KEY = "email.dat";
    private static final String USER_SESSION_STORAGE_APP_STARTS = "app_starts.dat";
    private static final String USER_SESSION_STORAGE_RATE_DIALOG = "rate_dialog.dat";

    private LocalStorageRepository mLocalStorageRepository;

    /**
     * In-memory copies of stored values. Null means absent, and saving while a field is null
     * deletes its key.
     */
    private String mToken;
    private Long mProductTime;
    private Long mCollectionTime;
    private String mEmail;

    private BasketStorage mBasketStorage;

    @Inject
    public UserSessionImpl(LocalStorageRepository localStorageRepository, BasketStorage basketStorage) {
        mLocalStorageRepository = localStorageRepository;
        mBasketStorage = basketStorage;
        // Product time is not loaded here, because getProductTime reads it from storage each time.
        loadToken();
        loadEmail();
        loadCollectionTime();
    }

    /**
     * Each setter assigns the field before saving, because the save methods read the field and not
     * a parameter. Passing null removes the stored key.
     */
    @Override
    public void setToken(String token) {
        mToken = token;
        saveToken();
    }

    @Override
    public void setEmail(String email) {
        mEmail = email;
        saveEmail();
    }

    @Override
    public void setProductTime(Long productTime) {
        mProductTime = productTime;
        saveProductTime();
    }

    @Override
    public void setCollectionTime(Long time) {
        mCollectionTime = time;
        saveCollectionTime();
    }

    @Override
    public Long getProductTime() {
        // Storage overwrites the field on every call. This matches what setProductTime stored,
        // because that setter saves immediately.
        loadProductTime();
        return mProductTime;
    }

    @Override
    public Long getCollectionTime() {
        return mCollectionTime;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    public void logOut() {
        // All four fields are nulled before the saves, since each save deletes its key when its
        // field is null. The basket is kept, but its photo ids are cleared.
        mToken = null;
        mEmail = null;
        mProductTime = null;
        mCollectionTime = null;
        saveToken();
        saveEmail();
        saveProductTime();
        saveCollectionTime();
        clearPhotosId();
    }

    @Override
    public void onChangeLanguage() {
        mProductTime = null;
        mCollectionTime = null;
        saveProductTime();
        saveCollectionTime();
    }

    @Override
    public boolean isLoggedIn() {
        // A held token alone counts as logged in; the email is not checked.
        return mToken != null;
    }

    /**
     * The save methods share one rule: store the value when non-null, otherwise delete the key.
     */
    private void saveToken() {
        if (mToken != null) {
            mLocalStorageRepository.saveObject(USER_SESSION_STORAGE_KEY, mToken);
        } else {
            mLocalStorageRepository.deleteObject(USER_SESSION_STORAGE_KEY);
        }
    }

    private void saveCollectionTime() {
        if (mCollectionTime != null) {
            mLocalStorageRepository.saveObject(USER_SESSION_STORAGE_COLLECTIONS_TIME, mCollectionTime);
        } else {
            mLocalStorageRepository.deleteObject(USER_SESSION_STORAGE_COLLECTIONS_TIME);
        }
    }

    private void saveProductTime() {
        if (mProductTime != null) {
            mLocalStorageRepository.saveObject(getProductTimeKey(), mProductTime);
        } else {
            mLocalStorageRepository.deleteObject(getProductTimeKey());
        }
    }

    private void saveEmail() {
        if (mEmail != null) {
            mLocalStorageRepository.saveObject(USER_SESSION_STORAGE_EMAIL_KEY, mEmail);
        } else {
            mLocalStorageRepository.deleteObject(USER_SESSION_STORAGE_EMAIL_KEY);
        }
    }

    private void loadToken() {
        mToken = mLocalStorageRepository.loadObject(USER_SESSION_STORAGE_KEY, String.class);
    }

    private void loadCollectionTime() {
        mCollectionTime = mLocalStorageRepository.loadObject(USER_SESSION_STORAGE_COLLECTIONS_TIME, Long.class);
    }

    private void loadProductTime() {
        mProductTime = mLocalStorageRepository.loadObject(getProductTimeKey(), Long.class);
    }

    private void loadEmail() {
        mEmail = mLocalStorageRepository.loadObject(USER_SESSION_STORAGE_EMAIL_KEY, String.class);
    }

    /**
     * Replaces each basket item with a copy whose photos are passed through Photo.clearId. For
     * collages, both the allPhotos list and each collage item's photo are cleared.
     */
    private void clearPhotosId() {
        List<BasketItem> basketList = mBasketStorage.getBasketStorage();
        // Loops over a snapshot, and indexOf(bi) finds each original item in basketList so it can
        // be replaced in place.
        for (BasketItem bi : new ArrayList<>(basketList)) {
            ArrayList<Photo> cleanPhotos = new ArrayList<>();
            ArrayList<Photo> photos = new ArrayList<>();
            ArrayList<CollageItem> cleanCollageItems = new ArrayList<>();
            ArrayList<CollageItem> collageItems = new ArrayList<>();
            boolean isCollage = false;
            // An item counts as a collage only when both its collage and that collage's allPhotos
            // are non-null; otherwise bi.photos() is used.
            if (bi.collage() != null && bi.collage().allPhotos() != null) {
                isCollage = true;
                photos.addAll(bi.collage().allPhotos());
                collageItems.addAll(bi.collage().items());
            } else {
                photos.addAll(bi.photos());
            }
            for (Photo photo : photos) {
                cleanPhotos.add(Photo.clearId(photo));
            }

            if (isCollage) {
                for (CollageItem collageItem : collageItems) {
                    cleanCollageItems.add(CollageItem.create(collageItem, Photo.clearId(collageItem.photo())));
                }
                BasketItem item = BasketItem.create(bi,
                        Collage.create(bi.collage(), cleanCollageItems, cleanPhotos));
                basketList.set(basketList.indexOf(bi), item);
            } else {
                basketList.set(basketList.indexOf(bi), BasketItem.create(bi, cleanPhotos));
            }
        }
        mBasketStorage.setBasketStorage(null);
        mBasketStorage.setBasketStorage(basketList);
    }

    /**
     * The key is app_starts.dat plus the version string. A missing count starts at 0, so the first
     * call stores 1 and the second stores 2.
     */
    @Override
    public void increaseAppStarts(String appVersion) {
        String key = USER_SESSION_STORAGE_APP_STARTS + appVersion;
        Integer appStarts = mLocalStorageRepository.loadObject(key, Integer.class);
        appStarts = appStarts == null ? 0 : appStarts;
        appStarts += 1;
        mLocalStorageRepository.saveObject(key, appStarts);
    }

    /**
     * Returns true at most once per version string. It does so only when at least two starts are
     * counted and the shown flag is not set, and it sets that flag before returning true. Example:
     * after two increaseAppStarts("x") calls, the first call returns true and later calls return
     * false.
     */
    @Override
    public boolean shouldShowRateDialog(String appVersion) {
        String key = USER_SESSION_STORAGE_APP_STARTS + appVersion;
        Integer appStarts = mLocalStorageRepository.loadObject(key, Integer.class);
        // With zero or one counted start, nothing is written and the result is false.
        if (appStarts != null && appStarts >= 2 ) {
            String rateKey = USER_SESSION_STORAGE_RATE_DIALOG + appVersion;
            Boolean isShown = mLocalStorageRepository.loadObject(rateKey, Boolean.class);
            if (isShown != null && isShown) {
                return false;
            } else {
                mLocalStorageRepository.saveObject(rateKey, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Always yields productTime.dat25. Loading and saving both use this key, so they refer to one
     * entry.
     */
    private String getProductTimeKey() {
        return USER_SESSION_STORAGE_PRODUCTS_TIME + 25;
    }
}
