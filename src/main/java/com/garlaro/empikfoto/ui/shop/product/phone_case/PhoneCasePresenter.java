/*
 * Loads phone case prices and shipping methods for a view and answers its questions about
 * language, photos, promos and the current device. onCreate registers two requests under fixed
 * ids; getItemsPrice and getShippings start them, and each result or error handler hands the
 * outcome to the view and stops its own id. Shipping results are written into UserSettings and
 * read back from there, so settings hold the shared shipping state. findCurrentPhone matches the
 * device model against product types to pick a matching product.
 */
package com.garlaro.empikfoto.ui.shop.product.phone_case;

import android.os.Build;
import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.PhoneCaseProducer;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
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

public class PhoneCasePresenter extends BasePresenter<PhoneCaseView> {

    /**
     * These ids link each start and stop call to one of the two requests registered in onCreate.
     */
    private static final int LOAD_ITEMS_PRICE_RESTARTABLE_ID = 1;
    private static final int SHIPPING_RESTARTABLE_ID = 2;
    @Inject
    ProductsRepository mProductsRepository;
    @Inject
    UserSettings mUserSettings;
    @Inject
    BasketStorage mBasketStorage;
    @Inject
    ShippingMethodUseCase mShippingMethodUseCase;
    @Inject
    UserStorage mUserStorage;
    @Inject
    LocalStorageRepository mLocalStorageRepository;

    /**
     * Lazy cache for getCategoryPromo. It is reset to null each time prices load successfully, so
     * the next call reads the repository again.
     */
    private List<CategoryPromo> mPromoList;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Prices are fetched on an io thread and delivered on the main thread. Both callbacks stop
        // this id once a result or an error arrives.
        restartableFirst(LOAD_ITEMS_PRICE_RESTARTABLE_ID,
                () -> mProductsRepository.getProductPrices().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),
                (phoneCaseView, products1) -> {
                    mPromoList = null;
                    phoneCaseView.onProductsSuccess(products1);
                    stop(LOAD_ITEMS_PRICE_RESTARTABLE_ID);
                }, (photoCaseActivity, throwable) -> {
                    photoCaseActivity.onProductsError(throwable);
                    stop(LOAD_ITEMS_PRICE_RESTARTABLE_ID);
                });

        // Asks for shipping methods for the upper-cased country code. The response is saved to
        // user settings first, and the view then gets the list read back from settings with the
        // isPL filter, not the raw response.
        restartableLatestCache(SHIPPING_RESTARTABLE_ID,
                () -> mShippingMethodUseCase.getShippingMethods(getCountryCode().toUpperCase()).toObservable().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()),
                (phoneCaseActivity, shippingMethodResponse) -> {
                    stop(SHIPPING_RESTARTABLE_ID);
                    mUserSettings.setShippingMethods(shippingMethodResponse.shippingMethods(), shippingMethodResponse.defaultShippingMethodId());
                    phoneCaseActivity.onGetShippingMethodSuccess(mUserSettings.getShippings(isPL()));
                }, (phoneCaseActivity, throwable) -> {
                    stop(SHIPPING_RESTARTABLE_ID);
                    phoneCaseActivity.onGetShippingMethodError(throwable);
                });
    }

    void getItemsPrice() {
        start(LOAD_ITEMS_PRICE_RESTARTABLE_ID);
    }

    void getShippings() {
        // When settings report no reload is needed, the stored list goes straight to the view and
        // no request starts.
        if (mUserSettings.shouldReloadShippings()) {
            start(SHIPPING_RESTARTABLE_ID);
        } else {
            getView().onGetShippingMethodSuccess(mUserSettings.getShippings(isPL()));
        }
    }

    List<CategoryPromo> getCategoryPromo() {
        if (mPromoList == null) {
            mPromoList = mProductsRepository.getCategoryPromos();
        }

        return mPromoList;
    }

    @SuppressWarnings("all")
    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    /**
     * With the English language, a missing location gives "GB", otherwise the location's country
     * code. Any other language returns the API language as stored; the shipping request
     * upper-cases it.
     */
    public String getCountryCode() {
        if (isEn()) {
            if (mUserSettings.getLocation() == null) {
                return "GB";
            }
            return mUserSettings.getLocation().countryCode();
        } else {
            return mUserSettings.getApiLanguage();
        }
    }

    @SuppressWarnings("all")
    private boolean isEn() {
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }

    @SuppressWarnings("all")
    boolean isPL() {
        return mUserSettings.getLanguage().equals(mUserSettings.getPlLanguageShortcut());
    }

    /**
     * True when the language is Polish or English.
     */
    boolean isUPS() {
        return isPL() || isEn();
    }

    void setBasketPromoCode(final String promoCode) {
        mBasketStorage.setPromoCode(promoCode);
    }

    ArrayList<PhoneCaseProducer> getPhoneCaseProducerList() {
        return mProductsRepository.getPhoneCaseProducerList();
    }

    List<ProductType> getProductsTypes() {
        return mProductsRepository.getProductsTypes();
    }

    Integer getPlaceholderPhoneCaseId() {
        return mProductsRepository.getPlaceholderPhoneCaseTypeId();
    }

    boolean hasMoreThanOnePhoto() {
        // A null storage counts as zero photos. Storage is read again after the null check.
        return mUserStorage.getUserStorage() != null && mUserStorage.getUserStorage().size() > 1;
    }

    boolean hasPhotos() {
        return mUserStorage.getUserStorage() != null && mUserStorage.getUserStorage().size() > 0;
    }

    /**
     * Scans types in list order and skips types with no model names. A lower-cased model name must
     * equal the device name exactly; the first product with that type id is returned, or null if
     * nothing matches.
     */
    Product findCurrentPhone(final ArrayList<ProductType> mPhoneCaseTypes, final ArrayList<Product> productList) {
        String currentDeviceName = getDeviceName();
        for (ProductType phoneCaseType : mPhoneCaseTypes) {
            if (phoneCaseType.modelSystemName() == null) continue;
            for (String modelName : phoneCaseType.modelSystemName()) {
                if (modelName.toLowerCase().compareTo(currentDeviceName) == 0) {
                    for (Product product : productList) {
                        if (product.typeId() == phoneCaseType.id()) {
                            return product;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Example: manufacturer "Maker" and model "Maker X1" give "maker" and "maker x1". The model
     * starts with the maker, so each "maker" is removed, leaving " x1"; the leading space is then
     * dropped, giving "x1". A model without the prefix is only lower-cased.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String model = Build.MODEL.toLowerCase();
        if (model.startsWith(manufacturer)) {
            model = model.replace(manufacturer, "");
            if(model.startsWith(" ")) {
                model = model.replaceFirst(" ", "");
            }
        }

        return model;
    }

    /**
     * Only the product id is stored, under the key the notifications receiver uses.
     */
    void saveProduct(final Product product) {
        mLocalStorageRepository.saveObject(NotificationsReceiver.NOTIFICATION_PRODUCT_KEY, product.id());
    }
}
