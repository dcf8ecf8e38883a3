/*
 * Serves MainActivity by wrapping the basket, user, file and version repositories behind small
 * calls from the activity. In onCreate it registers the app version check under CHECK_APP_VERSION,
 * and checkUpdate starts it. The check runs on the io scheduler, and its first result is passed to
 * the view on the main thread.
 */
package com.garlaro.empikfoto.ui;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.repository.AppVersionRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.GooglePhotosHelper;
import com.garlaro.empikfoto.domain.repository.LocalFilesRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivityPresenter extends BasePresenter<MainView> {

    /**
     * Restartable id shared by the registration in onCreate and the start in checkUpdate.
     */
    private static final int CHECK_APP_VERSION = 1;

    @Inject
    BasketStorage mBasketStorage;
    @Inject
    UserStorage mUserStorage;
    @Inject
    UserSession mUserSession;
    @Inject
    UserSettings mUserSettings;
    @Inject
    LocalFilesRepository mLocalFilesRepository;
    @Inject
    AppVersionRepository mAppVersionRepository;
    @Inject
    GooglePhotosHelper mGooglePhotosHelper;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableFirst passes only the first emitted item to an attached view; on an error,
        // the empty handler runs and no prompt appears.
        restartableFirst(CHECK_APP_VERSION, () ->
                        mAppVersionRepository.checkAppVersion()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()),
                (view, data) -> view.onCheckUpdateSuccess(data.msg(), data.url()),
                (view, error) -> {
                    // version check errors are ignored
                }
        );
    }

    int getBasketSize() {
        return mBasketStorage.getSize();
    }

    void removeOldItemsFromBasketStorage() {
        mBasketStorage.removeOldItemsFromBasketStorage();
    }

    void removeTempFiles() {
        // Temp photo files and Google Photos data are cleared only when both the basket and the
        // user storage are empty; any item in either keeps them.
        if (mBasketStorage.getSize() <= 0 && mUserStorage.getUserStorage().size() <= 0) {
            mLocalFilesRepository.removeTempPhotoFiles();
            // clear google images
            mGooglePhotosHelper.clear();
        }
    }

    void checkUpdate() {
        start(CHECK_APP_VERSION);
    }

    void setBasketPromoCode(String promoCode) {
        mBasketStorage.setPromoCode(promoCode);
    }

    public void clearBasketState() {
        mBasketStorage.testReload();
    }

    public void clearLoginState() {
        // Ends the session, then sets the stored last email to null.
        mUserSession.logOut();
        mUserSettings.setLastEmail(null);
    }
}
