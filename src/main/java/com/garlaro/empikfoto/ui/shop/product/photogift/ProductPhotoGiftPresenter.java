/*
 * Runs two restartable requests, product prices on an io thread and shipping methods on a
 * computation thread, and delivers both to PhotoGiftView on the main thread. Callers trigger them
 * through getItemsPrice and getShippings. Shipping results are first written into UserSettings,
 * and the view always reads its list back from there, so stored and fresh answers take the same
 * path. The other methods pass through to repositories, rebuild the user's photo list, and save
 * screen state under class-prefixed keys, read back with Jackson type references.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.os.Bundle;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.RajawaliHelperRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.receivers.NotificationsReceiver;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the photo gift and collage gift screens: loads prices and shipping methods, answers
 * product checks from the products repository, keeps the screen's basket item, photos and collage
 * in local storage across recreation, and works on the user's photo storage.
 */
public class ProductPhotoGiftPresenter extends BasePresenter<PhotoGiftView> {

    /**
     * Each key is the class's simple name plus a suffix, e.g.
     * "ProductPhotoGiftPresenterbasketItem", which keeps these entries apart from other keys in
     * the local storage repository.
     */
    private static final String BASKET_KEY = ProductPhotoGiftPresenter.class.getSimpleName() + "basketItem";
    private static final String PHOTOS_KEY = ProductPhotoGiftPresenter.class.getSimpleName() + "photos";
    private static final String COLLAGE_KEY = ProductPhotoGiftPresenter.class.getSimpleName() + "collage";

    /**
     * The ids tell start and stop which of the two requests is meant, so they must differ.
     */
    private static final int LOAD_ITEMS_PRICE_RESTARTABLE_ID = 1;
    private static final int SHIPPING_RESTARTABLE_ID = 2;

    @Inject
    UserStorage mUserStorage;
    @Inject
    BasketStorage mBasketStorage;
    @Inject
    ProductsRepository mProductsRepository;
    @Inject
    UserSettings mUserSettings;
    @Inject
    LocalStorageRepository mLocalStorageRepository;
    @Inject
    RajawaliHelperRepository mRajawaliHelperRepository;
    @Inject
    ShippingMethodUseCase mShippingMethodUseCase;

    /**
     * Filled on first use by getCategoryPromo and reset to null after each successful price load.
     */
    private List<CategoryPromo> mPromoList;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Prices are loaded once per start; both callbacks stop the restartable so a later start
        // does not replay a finished request.
        restartableFirst(LOAD_ITEMS_PRICE_RESTARTABLE_ID,
                () -> mProductsRepository.getProductPrices().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),
                (view, products) -> {
                    // Fresh prices may carry new promos, so the promo cache is read again.
                    mPromoList = null;
                    view.onProductsSuccess(products);
                    stop(LOAD_ITEMS_PRICE_RESTARTABLE_ID);
                }, (view, throwable) -> {
                    view.onProductsError(throwable);
                    stop(LOAD_ITEMS_PRICE_RESTARTABLE_ID);
                });

        // Unlike the price request, this one keeps its latest result for a view that attaches
        // later. The country code is upper-cased before it is sent.
        restartableLatestCache(SHIPPING_RESTARTABLE_ID,
                () -> mShippingMethodUseCase.getShippingMethods(getCountryCode().toUpperCase()).toObservable().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()),
                (view, shippingMethodResponse) -> {
                    // Stopped at once, so the kept result is not delivered again when a view
                    // reattaches.
                    stop(SHIPPING_RESTARTABLE_ID);
                    // The response's list and its default id go into settings first. The view then
                    // gets the list UserSettings returns for the Polish flag, the same call the
                    // stored path in getShippings makes.
                    mUserSettings.setShippingMethods(shippingMethodResponse.shippingMethods(), shippingMethodResponse.defaultShippingMethodId());
                    view.onGetShippingMethodSuccess(mUserSettings.getShippings(isPL()));
                }, (view, throwable) -> {
                    stop(SHIPPING_RESTARTABLE_ID);
                    view.onGetShippingMethodError(throwable);
                });
    }

    /**
     * Each call starts the request anew; the result arrives through onProductsSuccess or
     * onProductsError.
     */
    void getItemsPrice() {
        start(LOAD_ITEMS_PRICE_RESTARTABLE_ID);
    }

    /**
     * Asks the server only when the stored shipping list is stale; otherwise answers at once.
     */
    void getShippings() {
        // When the stored list is still fresh, the view is called synchronously, before this
        // method returns.
        if (mUserSettings.shouldReloadShippings()) {
            start(SHIPPING_RESTARTABLE_ID);
        } else {
            getView().onGetShippingMethodSuccess(mUserSettings.getShippings(isPL()));
        }
    }

    List<CategoryPromo> getCategoryPromo() {
        // Loaded once from the repository and reused until the next price success clears it.
        if (mPromoList == null) {
            mPromoList = mProductsRepository.getCategoryPromos();
        }
        return mPromoList;
    }

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    BasketStorage getBasketStorage() {
        return mBasketStorage;
    }

    /**
     * English users get their location's country code, or "GB" without a location; other
     * languages use the API language.
     */
    private String getCountryCode() {
        // Example: an English user with no location gets "GB"; a Polish user gets the API
        // language, which the shipping request then upper-cases.
        if (isEn()) {
            if (mUserSettings.getLocation() == null) {
                return "GB";
            }
            return mUserSettings.getLocation().countryCode();
        } else {
            return mUserSettings.getApiLanguage();
        }
    }

    private boolean isEn() {
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }

    boolean isPL() {
        return mUserSettings.getLanguage().equals(mUserSettings.getPlLanguageShortcut());
    }

    /**
     * True for Polish and English users, false for every other language.
     */
    boolean isUPS() {
        return isPL() || isEn();
    }

    void setBasketPromoCode(final String promoCode) {
        mBasketStorage.setPromoCode(promoCode);
    }

    void saveProduct(final Product product) {
        // Only the product id is kept, under the notification key.
        mLocalStorageRepository.saveObject(NotificationsReceiver.NOTIFICATION_PRODUCT_KEY, product.id());
    }

    //============================= PRODUCT ===========================================

    List<ProductType> getProductsTypes() {
        // This method and the checks below pass straight through to the repositories, with no
        // caching.
        return mProductsRepository.getProductsTypes();
    }

    List<ProductCategory> getProductCategory() {
        return mProductsRepository.getPhotoGiftFragmentCategories();
    }

    boolean isItemCalendar(Product product) {
        return mProductsRepository.isItemCalendar(product);
    }

    boolean isItemPrint(Product product) {
        return mProductsRepository.isItemPrint(product);
    }

    boolean isTooMuchItemForRow(Product product) {
        return mProductsRepository.isTooMuchItemForRow(product);
    }

    /**
     * The drop (wrap-around edge) warning is shown for photo images, whose print runs over the
     * frame's sides.
     */
    boolean shouldShowDropTest(Product product) {
        return mProductsRepository.isProductPhotoImage(product);
    }

    boolean isPhoneCompatible() {
        return mRajawaliHelperRepository.isPhoneCompatible();
    }

    //============================ UserStorage ===========================================

    /**
     * The photos chosen by the user, in their order, or null when there is no storage.
     */
    ArrayList<Photo> getStoragePhotos() {
        // The stored list is copied into a new list, so callers may add, remove or reorder without
        // touching storage; the Photo objects themselves are shared.
        if (mUserStorage.getUserStorage() == null) {
            return null;
        }
        return new ArrayList<>(mUserStorage.getUserStorage());
    }

    /**
     * Puts the edited photo in place of the stored photo with the same url, keeping the order.
     */
    void replaceStoragePhoto(Photo photo) {
        ArrayList<Photo> photos = new ArrayList<>();
        // Every stored photo whose url matches is replaced. With no match, the list is written
        // back unchanged and the photo is not added.
        for (Photo storagePhoto : mUserStorage.getUserStorage()) {
            if (storagePhoto.url().equals(photo.url())) {
                photos.add(photo);
            } else {
                photos.add(storagePhoto);
            }
        }
        // The whole rebuilt list replaces the stored one instead of being changed in place.
        mUserStorage.setUserStorage(photos);
    }

    /**
     * Returns every stored photo to its unedited form.
     */
    void clearStorageEditedPhotos() {
        ArrayList<Photo> photos = new ArrayList<>();
        for (Photo photo : mUserStorage.getUserStorage()) {
            // Example: of three photos where only the second has an editedUrl, only that one goes
            // through Photo.clearEdited, and the order stays the same.
            photos.add(photo.editedUrl() != null ? Photo.clearEdited(photo) : photo);
        }
        mUserStorage.setUserStorage(photos);
    }

    void clearUserStorage() {
        mUserStorage.clearUserStorage();
    }

    //============================ Saved state ===========================================

    /**
     * A null item is ignored, so an earlier saved one stays.
     */
    void saveBasketItemState(BasketItem basketItem) {
        if (basketItem != null) {
            mLocalStorageRepository.saveObject(BASKET_KEY, basketItem);
        }
    }

    void deleteBasketItemState() {
        // This is the only way to drop a saved item, since saveBasketItemState ignores null.
        mLocalStorageRepository.deleteObject(BASKET_KEY);
    }

    BasketItem restoreBasketItemState() {
        // The anonymous TypeReference keeps the full generic type at run time so Jackson can
        // rebuild the object. What comes back when nothing was saved depends on
        // LocalStorageRepository.
        return mLocalStorageRepository.loadGenericsObject(BASKET_KEY, new TypeReference<BasketItem>() {
        });
    }

    void savePhotosState(ArrayList<Photo> photos) {
        // As with the basket item, a null list leaves the earlier saved photos in place;
        // deletePhotosState clears them.
        if (photos != null) {
            mLocalStorageRepository.saveObject(PHOTOS_KEY, photos);
        }
    }

    void deletePhotosState() {
        mLocalStorageRepository.deleteObject(PHOTOS_KEY);
    }

    ArrayList<Photo> restorePhotosState() {
        // The TypeReference carries ArrayList<Photo>, so the elements come back as Photo and not
        // as untyped maps.
        return mLocalStorageRepository.loadGenericsObject(PHOTOS_KEY, new TypeReference<ArrayList<Photo>>() {
        });
    }

    void saveCollageState(Collage collage) {
        // A null collage is ignored too; deleteCollageState is the way to clear it.
        if (collage != null) {
            mLocalStorageRepository.saveObject(COLLAGE_KEY, collage);
        }
    }

    void deleteCollageState() {
        mLocalStorageRepository.deleteObject(COLLAGE_KEY);
    }

    Collage restoreCollageState() {
        // Read back under the same key that saveCollageState and deleteCollageState use.
        return mLocalStorageRepository.loadGenericsObject(COLLAGE_KEY, new TypeReference<Collage>() {
        });
    }
}
