/*
 * Drives the photo copy editing screen through two restartable Rx jobs and a set of basket and
 * storage helpers. One job sends a discount request through BasketUseCase and hands the result or
 * error to the view. The other is a four-second countdown that then reports a pending photo
 * removal as finished. The factories read the shared fields mBasketDiscountItem and
 * mPhotoCopyModel when they start, so callers set a field first and then start the job. The
 * helpers merge chosen photos into basket storage, and save or restore a pending basket item and
 * photo list in local storage under fixed keys.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.os.Bundle;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.model.BasketDiscountItem;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.domain.usecases.BasketUseCase;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import icepick.State;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoCopyEditPresenter extends BasePresenter<PhotoCopyView>{
    /**
     * The class simple name is prefixed to each key, giving "PhotoCopyEditPresenterbasketItem"
     * here and "PhotoCopyEditPresentermPhotoCopyModel" for PHOTO_KEY.
     */
    private final static String BASKET_KEY = PhotoCopyEditPresenter.class.getSimpleName() + "basketItem";
    private final static String PHOTO_KEY = PhotoCopyEditPresenter.class.getSimpleName() + "mPhotoCopyModel";
    /**
     * Restartable ids: the discount job and the removal timer must use different ids so that each
     * can be started and stopped on its own.
     */
    private static final int BASKET_RESTARTABLE_ID = 1;
    private static final int TIMER = 2;

    /**
     * Delay in seconds, applied with TimeUnit.SECONDS, before the timer tells the view that the
     * removal is finished.
     */
    private static final int ITEM_REMOVAL_TIME = 4;

    @Inject BasketStorage mBasketStorage;
    @Inject LocalStorageRepository mLocalStorageRepository;
    @Inject ProductsRepository mProductsRepository;
    @Inject BasketUseCase mBasketUseCase;
    @Inject UserSettings mUserSettings;
    @Inject UserStorage mUserStorage;

    /**
     * Input for the discount restartable; its factory reads this field each time the job starts.
     */
    @State BasketDiscountItem mBasketDiscountItem;
    /**
     * Model whose removal is pending; it is null while no countdown is running.
     */
    @State PhotoCopyModel mPhotoCopyModel;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory runs the use case on the io scheduler and delivers on the main thread. Both
        // handlers call stop, so each start yields a single result or error, and a later start
        // sends a fresh request.
        restartableLatestCache(BASKET_RESTARTABLE_ID,
                () -> mBasketUseCase.execute(mBasketDiscountItem).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),
                (view, request) -> {
                    view.onDiscountSuccess(request);
                    stop(BASKET_RESTARTABLE_ID);
                },
                (view, error) -> {
                    view.onDiscountError(error);
                    stop(BASKET_RESTARTABLE_ID);
                });

        // defer builds a new delay for every start, and the delay emits one null after
        // ITEM_REMOVAL_TIME seconds. On success the view gets the model before the field is
        // cleared. On error the timer is stopped and the model is cleared without notifying the
        // view.
        restartableFirst(TIMER,
                () -> Observable.defer(() -> Observable.just(null).delay(ITEM_REMOVAL_TIME, TimeUnit.SECONDS)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),
                (view, data) -> {
                    view.onRemovalFinished(mPhotoCopyModel);
                    stop(TIMER);
                    mPhotoCopyModel = null;
                },
                (view, error) -> {
                    stop(TIMER);
                    mPhotoCopyModel = null;
                });
    }

    BasketStorage getBasketStorage() {
        return mBasketStorage;
    }

    public List<ProductType> getProductsTypes(){
        return mProductsRepository.getProductsTypes();
    }

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    //============================ DISCOUNT CALCULATIONS ================================

    void sendDiscountRequest(BasketDiscountItem basketDiscountItem) {
        // A discount request still running is stopped first, so the new item replaces it instead
        // of both reporting.
        if(!isUnsubscribed(BASKET_RESTARTABLE_ID))stop(BASKET_RESTARTABLE_ID);
        mBasketDiscountItem = basketDiscountItem;
        start(BASKET_RESTARTABLE_ID);
    }

    //============================ TIMER =================================================

    void startPhotoItemRemoval(PhotoCopyModel photoCopyModel) {
        // If an earlier removal is still pending, it is reported as finished right away, because
        // the next line overwrites the field and the earlier model would otherwise never reach the
        // view.
        if(mPhotoCopyModel != null && getView() != null) getView().onRemovalFinished(mPhotoCopyModel);
        mPhotoCopyModel = photoCopyModel;
        start(TIMER);
    }

    void finishPhotoItemRemoval() {
        // Completes the pending removal at once: the view is told, the model is cleared, and the
        // countdown is cancelled.
        if(mPhotoCopyModel != null && getView() != null) getView().onRemovalFinished(mPhotoCopyModel);
        mPhotoCopyModel = null;
        stop(TIMER);
    }

    void stopPhotoItemRemoval() {
        // Cancels the pending removal without notifying the view.
        mPhotoCopyModel = null;
        stop(TIMER);
    }

    //============================ UserStorage ===========================================

    void clearPhotoStorage(){
        mUserStorage.setUserStorage(null);
    }

    void setPhotoStorage(List<Photo> photos){
        mUserStorage.setUserStorage(photos);
    }

    List<Photo> getPhotosFromPhotoCopyList(ArrayList<PhotoCopyModel> photoCopyList){
        // Keeps the input order; an empty list gives an empty result.
        List<Photo> photos = new ArrayList<>();

        for(PhotoCopyModel photoCopyModel : photoCopyList){
            photos.add(photoCopyModel.photo());
        }

        return photos;
    }

    //============================ BasketItem =============================================

    void addToBasket(List<Photo> photos, BasketItem basketItem){
        List<BasketItem> basketItemList = getBasketStorage().getBasketStorage();
        BasketItem itemInBasket = null;

        //get basket item from basket
        for (BasketItem item : basketItemList) {
            // An existing basket entry matches when both the product id and the product type id
            // are equal; the loop stops at the first match.
            if (item.product().id() == basketItem.product().id()
                    && item.product().typeId() == basketItem.product().typeId()) {
                itemInBasket = item;
                break;
            }
        }

        if(itemInBasket == null ) {
            // add new basket item
            BasketItem newBasketItem = BasketItem.create(basketItem,photos);
            getBasketStorage().addToBasketStorage(newBasketItem);
        }else{

            // The loop runs over a copy because the inner loop adds to itemInBasket.photos(), and
            // iterating the live list while adding to it would throw
            // ConcurrentModificationException.
            List<Photo> photosToProcess = new ArrayList<>(itemInBasket.photos());

            for(Photo photo : photos) {
                boolean isEdited = false;

                for (Photo p : photosToProcess) {
                    // indexOf gives the first equal element. That position is still valid in
                    // itemInBasket.photos(), because that list is only changed by set in place or
                    // by appending.
                    int index = photosToProcess.indexOf(p);

                    if (p.url().equals(photo.url())) {
                        // Cases for a matching URL. If both photos are unedited, the count goes
                        // up, so an entry with count 2 becomes 3. If the incoming photo is edited,
                        // it is appended as its own entry. If the stored photo is edited and the
                        // incoming one is not, the search goes on, and with no other match the
                        // photo is appended below.
                        if((p.editedUrl() == null && photo.editedUrl() == null) || photo.editedUrl() != null) {

                            if(p.editedUrl() == null && photo.editedUrl() == null){
                                //if it is not edited photo then increase count
                                Photo newPhotoCopy = Photo.create(p, itemInBasket.photos().get(index).count() + 1);
                                itemInBasket.photos().set(index, newPhotoCopy);
                                //we do not need to add photo twice
                            }else {
                                //we have to add edited photo
                                itemInBasket.photos().add(photo);
                            }

                            isEdited = true;
                            break;
                        }
                    }
                }

                //add photo if not yet handled
                if(!isEdited) itemInBasket.photos().add(photo);
            }

            // replace basket item in list
            getBasketStorage().replaceInBasketStorage(basketItemList.indexOf(itemInBasket), itemInBasket);
        }
    }

    void saveBasketItemState(BasketItem pendingBasketItem) {
        // Null is ignored, so an earlier saved item is not overwritten.
        if(pendingBasketItem != null) {
            mLocalStorageRepository.saveObject(BASKET_KEY, pendingBasketItem);
        }
    }

    void deleteBasketItemState() {
        mLocalStorageRepository.deleteObject(BASKET_KEY);
    }

    BasketItem restoreBasketItemState() {
        // Loads the value saved under BASKET_KEY as a BasketItem through a Jackson TypeReference.
        return mLocalStorageRepository.loadGenericsObject(BASKET_KEY, new TypeReference<BasketItem>() {});
    }

    void savePhotoCopyModelState(ArrayList<PhotoCopyModel> pendingPhotoList) {
        if(pendingPhotoList != null) {
            mLocalStorageRepository.saveObject(PHOTO_KEY, pendingPhotoList);
        }
    }

    void deletePhotoCopyModelState() {
        mLocalStorageRepository.deleteObject(PHOTO_KEY);
    }

    ArrayList<PhotoCopyModel> restorePhotoCopyModelState() {
        // The TypeReference keeps the generic element type, so Jackson builds PhotoCopyModel
        // elements rather than plain maps.
        return mLocalStorageRepository.loadGenericsObject(PHOTO_KEY, new TypeReference<ArrayList<PhotoCopyModel>>() {});
    }



    //============================= PRODUCT ===========================================

    boolean isItemRetroPrint(Product product){
        return mProductsRepository.isItemRetroPrint(product);
    }
}
