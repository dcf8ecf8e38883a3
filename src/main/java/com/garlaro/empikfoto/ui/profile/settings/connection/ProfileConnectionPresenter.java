/*
 * Presenter of the connections screen. It registers one restartable that loads the connection
 * list, and it overrides the three social logouts so that a listener is told which account was
 * dropped. It also removes Google Photos items from the basket. getProfileConnectionsList relies
 * on onCreate having registered the restartable under the same id. Load results and errors go to
 * the view callbacks, while disconnect notices go to mListener from the base presenter.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import android.os.Bundle;

import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.usecases.ConnectedProfilesUseCase;
import com.garlaro.empikfoto.ui.profile.main.BaseProfilePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the connection rows and disconnects accounts; each social disconnect is reported back to
 * the view with the account's type.
 */
public class ProfileConnectionPresenter extends BaseProfilePresenter<ProfileConnectionView> {

    /**
     * 1 is the logout restartable of BaseProfilePresenter, so the list uses 2.
     */
    private static final int CONNECTED_PROFILES_RESTARTABLE_ID = 2;

    @Inject
    ConnectedProfilesUseCase connectedProfilesUseCase;
    @Inject
    BasketStorage mBasketStorage;
    @Inject
    GooglePhotosRepository mGooglePhotosRepository;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The Facebook name is read with a blocking request, so the list is built on the io
        // scheduler.
        restartableFirst(CONNECTED_PROFILES_RESTARTABLE_ID,
                () -> connectedProfilesUseCase.getConnectedProfilesList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, list) -> view.onConnectedProfilesListSuccess(list),
                (view, error) -> view.onConnectedProfilesListError(error));
    }

    /**
     * Starts the restartable registered in onCreate. Success delivers the list to
     * onConnectedProfilesListSuccess, and failure delivers the error to
     * onConnectedProfilesListError.
     */
    void getProfileConnectionsList() {
        start(CONNECTED_PROFILES_RESTARTABLE_ID);
    }

    @Override
    public void logOutFromFacebook() {
        // The base logout runs first, so the listener hears of the disconnect only after super
        // returns without throwing.
        super.logOutFromFacebook();
        onSocialDisconnected(ConnectedProfilesUseCase.FACEBOOK);
    }

    @Override
    public void logOutFromGoogle() {
        super.logOutFromGoogle();
        onSocialDisconnected(ConnectedProfilesUseCase.GOOGLE);
    }

    @Override
    public void logOutFromInstagram() {
        super.logOutFromInstagram();
        onSocialDisconnected(ConnectedProfilesUseCase.INSTAGRAM);
    }

    private void onSocialDisconnected(int type) {
        // With no listener attached, the notice is dropped, not queued.
        if (mListener != null) {
            mListener.socialDisconnected(type);
        }
    }

    /**
     * Removes every basket item holding a photo from Google Photos, since those photos can no
     * longer be fetched once the account is disconnected.
     */
    void clearBasketIfHasGooglePhotos() {
        List<BasketItem> basketItems = mBasketStorage.getBasketStorage();
        // A null list is treated as an empty basket.
        if (basketItems == null) {
            return;
        }
        String googleSource = mGooglePhotosRepository.getSourceName();
        // Loops over a copy, so removing items from storage cannot disturb the loop, even if
        // getBasketStorage returns its own list.
        for (BasketItem basketItem : new ArrayList<>(basketItems)) {
            if (hasPhotoFromSource(basketItem, googleSource)) {
                mBasketStorage.removeFromBasketStorage(basketItem);
            }
        }
    }

    private boolean hasPhotoFromSource(BasketItem basketItem, String source) {
        // Plain photos and collage photos are merged into one list, and a group that is null is
        // skipped. For example, an item whose only Google photo sits inside its collage still
        // returns true.
        List<Photo> photos = new ArrayList<>();
        if (basketItem.photos() != null) {
            photos.addAll(basketItem.photos());
        }
        if (basketItem.collage() != null && basketItem.collage().allPhotos() != null) {
            photos.addAll(basketItem.collage().allPhotos());
        }
        for (Photo photo : photos) {
            // source is on the left of equals, so a photo with null storage simply does not match.
            // Null photos are skipped.
            if (photo != null && source.equals(photo.storage())) {
                return true;
            }
        }
        return false;
    }
}
