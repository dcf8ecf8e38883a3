/*
 * Gives the upload screen the list of photos to send, tells whether the app runs in English and
 * checks for a live network of a given type. getPhotos picks its source by whether an album id was
 * passed. The network check reads the system connectivity service on every call, so it reflects
 * the state at that moment.
 */
package com.garlaro.empikfoto.ui.checkout;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Upload screen presenter: names the photos the upload service will send and answers network
 * questions. The upload itself runs in UploadPhotosService.
 */
public class CheckOutPresenter extends BasePresenter<CheckOutActivity> {

    @Inject
    EmpikPhotosRepository mEmpikPhotosRepository;
    @Inject
    UserStorage mUserStorage;
    @Inject
    BasketStorage mBasketStorage;
    @Inject
    UserSettings mUserSettings;
    @Inject
    Context context;

    /**
     * The same photos the service queues: with no album (the basket flow) each basket photo once,
     * matched by url; for an album the photos picked into user storage.
     */
    ArrayList<Photo> getPhotos(String albumId) {
        if (albumId == null) {
            return Utils.getUniquePhotos(mBasketStorage.getBasketStorage());
        }
        // Copied into a new list, so the caller can change what it gets back without touching user
        // storage.
        return new ArrayList<>(mUserStorage.getUserStorage());
    }

    boolean isEn() {
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }

    /**
     * True when a network of the named type ("WIFI" or "MOBILE") is connected.
     */
    @SuppressWarnings("deprecation")
    boolean haveNetworkConnection(Context context, String networkType) {
        // Uses the context argument, not the injected field of the same name.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null; the check then reports no connection instead of
        // throwing.
        if (connectivityManager == null) {
            return false;
        }
        for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
            // The type match ignores case and also needs a live connection, so "wifi" matches a
            // connected "WIFI" network while one still connecting is skipped; the first match
            // returns true.
            if (networkType.equalsIgnoreCase(networkInfo.getTypeName()) && networkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }
}
