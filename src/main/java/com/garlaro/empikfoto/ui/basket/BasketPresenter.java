/*
 * Holds the basket screen's background work as four numbered requests registered once in onCreate;
 * the screen fires one through a small method that sets any input and calls start with its id.
 * Each factory does its work on an io thread and delivers on the main thread, and every handler
 * stops its id before calling the view. The discount factory reads mBasketDiscountItem when it
 * runs, so the item must be set before start. The remaining methods forward directly to basket
 * storage, user session, user settings and the products repository.
 */
package com.garlaro.empikfoto.ui.basket;

import android.os.Bundle;

import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.BasketDiscountItem;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.model.ShippingMethodResponse;
import com.garlaro.empikfoto.domain.model.location.Location;
import com.garlaro.empikfoto.domain.repository.AppVersionRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.domain.usecases.BasketUseCase;
import com.garlaro.empikfoto.domain.usecases.LocationUseCase;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import icepick.State;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Basket screen presenter: prices the basket through BasketUseCase, checks the app version before
 * checkout, gives English users without a location the default one and its shipping methods, and
 * checks Google Photos access when the basket holds pictures from there. Each request is a
 * restartable that stops after delivering, so a recreated view does not get it twice.
 */
public class BasketPresenter extends BasePresenter<BasketView> {

    /**
     * Keys for restartableFirst, start and stop; each request needs its own id, since start and
     * stop act on whatever was registered under it.
     */
    private static final int DISCOUNT_RESTARTABLE_ID = 1;
    private static final int CHECK_APP_VERSION_RESTARTABLE_ID = 2;
    private static final int DEFAULT_LOCATION_RESTARTABLE_ID = 3;
    private static final int GOOGLE_ACCESS_RESTARTABLE_ID = 4;

    /**
     * Country used for English users who have not picked one, as elsewhere in the app.
     */
    private static final String DEFAULT_COUNTRY_CODE = "GB";

    @Inject
    BasketUseCase mBasketUseCase;
    @Inject
    BasketStorage mBasketStorage;
    @Inject
    UserSession mUserSession;
    @Inject
    LocationUseCase mLocationUseCase;
    @Inject
    AppVersionRepository mAppVersionRepository;
    @Inject
    UserSettings mUserSettings;
    @Inject
    ProductsRepository mProductsRepository;
    @Inject
    ShippingMethodUseCase mShippingMethodUseCase;
    @Inject
    GooglePhotosRepository mGooglePhotosRepository;
    @Inject
    UserStorage mUserStorage;

    @State
    BasketDiscountItem mBasketDiscountItem;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory is a lambda, so the item is read each time the request runs, not when it is
        // registered here.
        restartableFirst(DISCOUNT_RESTARTABLE_ID,
                () -> mBasketUseCase.execute(mBasketDiscountItem)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, discountRequest) -> {
                    // As in every handler below, stop comes before the view call, so one start
                    // produces at most one callback, success or error.
                    stop(DISCOUNT_RESTARTABLE_ID);
                    view.onDiscountSuccess(discountRequest);
                },
                (view, throwable) -> {
                    stop(DISCOUNT_RESTARTABLE_ID);
                    view.onDiscountError(throwable);
                });

        restartableFirst(CHECK_APP_VERSION_RESTARTABLE_ID,
                () -> mAppVersionRepository.checkAppVersion()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, response) -> {
                    stop(CHECK_APP_VERSION_RESTARTABLE_ID);
                    view.onCheckUpdateSuccess(response.msg(), response.url());
                },
                (view, throwable) -> {
                    stop(CHECK_APP_VERSION_RESTARTABLE_ID);
                    view.onCheckUpdateError(throwable);
                });

        // Picks the default country from the location list, stores it, then loads and stores its
        // shipping methods; the view only hears the end of the chain.
        restartableFirst(DEFAULT_LOCATION_RESTARTABLE_ID,
                () -> mLocationUseCase.getLocations()
                        .toObservable()
                        .flatMap(locationResponse -> {
                            // GB entry if present, else the first entry; null only for a null or
                            // empty list.
                            Location location = getDefaultLocation(locationResponse.locations());
                            if (location == null) {
                                // Turning the missing location into an error routes an empty list
                                // to onGetShippingMethodError instead of completing with no
                                // callback.
                                return Observable.<ShippingMethodResponse>error(
                                        new IllegalStateException("No location to choose"));
                            }
                            // Saved on the io thread as soon as it is picked, so the location
                            // stays stored even when the shipping method call then fails.
                            mUserSettings.setLocation(location);
                            // Upper-cased for the lookup, e.g. a country code of "gb" is requested
                            // as "GB".
                            return mShippingMethodUseCase.getShippingMethods(location.countryCode().toUpperCase())
                                    .toObservable();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, shippingMethodResponse) -> {
                    stop(DEFAULT_LOCATION_RESTARTABLE_ID);
                    // Shipping methods and the default method id are saved only on success, on the
                    // main thread, before the view is told.
                    mUserSettings.setShippingMethods(shippingMethodResponse.shippingMethods(),
                            shippingMethodResponse.defaultShippingMethodId());
                    view.onGetShippingMethodSuccess();
                },
                (view, throwable) -> {
                    stop(DEFAULT_LOCATION_RESTARTABLE_ID);
                    view.onGetShippingMethodError(throwable);
                });

        restartableFirst(GOOGLE_ACCESS_RESTARTABLE_ID,
                () -> mGooglePhotosRepository.hasGoogleToken()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, hasToken) -> {
                    stop(GOOGLE_ACCESS_RESTARTABLE_ID);
                    // true: a Google token is available, so the view may carry on; false: the
                    // account must be picked again.
                    if (hasToken) {
                        view.hasGoogleAccountAccess();
                    } else {
                        view.requestAccountAccess();
                    }
                },
                (view, throwable) -> {
                    stop(GOOGLE_ACCESS_RESTARTABLE_ID);
                    // A failed token check is handled like a missing token, asking for access
                    // rather than reporting the error.
                    view.requestAccountAccess();
                });
    }

    void sendDiscountRequest(BasketDiscountItem basketDiscountItem) {
        // Set before start so the factory prices this item.
        mBasketDiscountItem = basketDiscountItem;
        start(DISCOUNT_RESTARTABLE_ID);
    }

    void checkAppVersion() {
        start(CHECK_APP_VERSION_RESTARTABLE_ID);
    }

    void startGetDefaultLocation() {
        start(DEFAULT_LOCATION_RESTARTABLE_ID);
    }

    /**
     * Google Photos pictures are uploaded by the checkout with the stored account's token, so its
     * access is checked only when the basket holds such a picture.
     */
    void connectGooglePhotosIfNeeded() {
        // Without Google Photos pictures no request runs and the listener is told at once that
        // access is fine; with no listener set, nothing is reported.
        if (hasGooglePhotos()) {
            start(GOOGLE_ACCESS_RESTARTABLE_ID);
        } else if (mListener != null) {
            mListener.hasGoogleAccountAccess();
        }
    }

    private boolean hasGooglePhotos() {
        // A photo counts as Google Photos when its source equals this name; items with null photos
        // are skipped and the scan stops at the first match.
        String googleSource = mGooglePhotosRepository.getSourceName();
        for (BasketItem item : getBasketItemsFromStorage()) {
            if (item.photos() == null) {
                continue;
            }
            for (Photo photo : item.photos()) {
                if (googleSource.equals(photo.source())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Location getDefaultLocation(List<Location> locations) {
        if (locations == null || locations.isEmpty()) {
            return null;
        }
        for (Location location : locations) {
            // Case is ignored, so "gb" matches too; with no match the first entry wins, e.g. a
            // list of PL then DE yields PL.
            if (DEFAULT_COUNTRY_CODE.equalsIgnoreCase(location.countryCode())) {
                return location;
            }
        }
        return locations.get(0);
    }

    /**
     * A copy of the stored list, so the screen's list and storage are changed separately.
     */
    List<BasketItem> getBasketItemsFromStorage() {
        List<BasketItem> items = mBasketStorage.getBasketStorage();
        // A null stored list becomes an empty one, so callers can always iterate.
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /**
     * Hands out the storage object itself, so unlike getBasketItemsFromStorage, writes through it
     * change the stored basket.
     */
    BasketStorage getBasketStorage() {
        return mBasketStorage;
    }

    List<ProductType> getProductTypes() {
        return mProductsRepository.getProductsTypes();
    }

    String getPromoCode() {
        return mBasketStorage.getPromoCode();
    }

    /**
     * Promo code and order value live in basket storage, not on this presenter, and are not part
     * of its saved state.
     */
    void setPromoCode(String promoCode) {
        mBasketStorage.setPromoCode(promoCode);
    }

    void setOrderValue(BigDecimal orderValue) {
        mBasketStorage.setOrderValue(orderValue);
    }

    boolean checkIfLoggedIn() {
        return mUserSession.isLoggedIn();
    }

    boolean isAppEnglishVersion() {
        // Exact string comparison, so the language must match the English shortcut in case as
        // well.
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }

    UserSettings getUserSettings() {
        return mUserSettings;
    }

    boolean isItemPrint(Product product) {
        return mProductsRepository.isItemPrint(product);
    }

    boolean isItemCalendar(Product product) {
        return mProductsRepository.isItemCalendar(product);
    }

    boolean isItemBook(Product product) {
        return mProductsRepository.isItemBook(product);
    }
}
