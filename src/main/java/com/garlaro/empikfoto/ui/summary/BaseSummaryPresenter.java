/*
 * Presenter for an order summary screen. onCreate registers Rx requests under fixed ids for user
 * data, summary info, order creation, app version and shipping methods. Each runs off the main
 * thread and reports to the view on the main thread; where a request needs input, its calling
 * method first stores that input in fields the request factory reads, then starts the id.
 * Discount, UUID and shipping id survive recreation through Icepick, while the pending CreateOrder
 * goes to local storage. Basket items are also turned into order payloads: per-photo rotation and
 * centred crop operations, and collage cells scaled from a grid whose far edge is 12 to the
 * product's print size. Language settings decide invoice and payment options.
 */
package com.garlaro.empikfoto.ui.summary;

import android.os.Bundle;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.exceptions.OrderCollectionPointChangedException;
import com.garlaro.empikfoto.domain.exceptions.OrderShippingChangedException;
import com.garlaro.empikfoto.domain.model.BasketDiscountItem;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.CollageItem;
import com.garlaro.empikfoto.domain.model.PageSizes;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.order.CollageOrderItem;
import com.garlaro.empikfoto.domain.model.order.CreateOrder;
import com.garlaro.empikfoto.domain.model.order.Croping;
import com.garlaro.empikfoto.domain.model.order.Margin;
import com.garlaro.empikfoto.domain.model.order.Operation;
import com.garlaro.empikfoto.domain.model.order.PhotoOrder;
import com.garlaro.empikfoto.domain.model.order.Rotation;
import com.garlaro.empikfoto.domain.repository.AppVersionRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.OrdersRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.SummaryRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.ui.widget.BasePaymentPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import icepick.State;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Generic over the view type, so subclasses can add view callbacks while reusing these requests.
 */
public class BaseSummaryPresenter<ViewType extends BaseCreateOrderView> extends BasePaymentPresenter<ViewType> {

    // buy
    private static final int SUMMARY_INFO_RESTARTABLE_ID = 1;
    /**
     * Ids key the registered requests for start and stop, so a subclass registering its own
     * requests must avoid 1, 2, 3, 7 and 8.
     */
    private static final int CREATE_ORDER_RESTARTABLE_ID = 2;
    private static final int USER_RESTARTABLE_ID = 3;
    private static final int SHIPPING_METHOD_RESTARTABLE_ID = 8;

    // check for update
    private static final int CHECK_APP_VERSION = 7;

    /**
     * Built from BaseSummaryPresenter.class rather than getClass(), so every subclass reads and
     * writes the same two local storage entries.
     */
    private static final String BASKET_KEY = BaseSummaryPresenter.class.getSimpleName() + "basketItems";
    private static final String ORDER_KEY = BaseSummaryPresenter.class.getSimpleName() + "orderState";

    @Inject
    OrdersRepository mOrderRepository;
    @Inject
    UserSettings mUserSettings;
    @Inject
    protected SummaryRepository mSummaryRepository;
    @Inject
    AppVersionRepository mAppVersionRepository;
    @Inject
    protected BasketStorage mBasketStorage;
    @Inject
    ProductsRepository mProductsRepository;
    @Inject
    ShippingMethodUseCase mShippingMethodUseCase;
    @Inject
    protected LocalStorageRepository mLocalStorageRepository;
    @Inject
    UserSession mUserSession;

    /**
     * These three fields are saved into the Bundle by the generated Icepick class, so a request
     * restarted after recreation still sees the inputs last given to getSummaryInfo and
     * createOrder.
     */
    @State
    BasketDiscountItem mBasketDiscountItem;
    @State
    String mUUID;
    @State
    Integer mShippingId;
    /**
     * Not Icepick state: onSave writes it to local storage, and onCreate reloads it when a saved
     * state exists.
     */
    private CreateOrder mOrder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // With a previous state, restore the stored order; otherwise drop any stale one.
        if (savedState != null) {
            mOrder = restoreOrderState();
        } else {
            // Without saved state this is a new session, so a stored order left by an earlier one
            // is removed and cannot be restored later.
            deleteOrderState();
        }

        // BUY
        restartableFirst(
                USER_RESTARTABLE_ID,
                // Get user data
                () -> mSummaryRepository.getUserData()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()),
                (view, user) -> {
                    view.onUserDataSuccess(user);
                    // Stopping after the first result or error marks the request as done, so it is
                    // not run again when the presenter is restored. Every request here except the
                    // app version check does the same.
                    stop(USER_RESTARTABLE_ID);
                },
                (view, throwable) -> {
                    view.onUserDataError(throwable);
                    stop(USER_RESTARTABLE_ID);
                });

        // The factory reads mBasketDiscountItem and mShippingId only when the request starts,
        // which is why getSummaryInfo assigns them before calling start.
        restartableFirst(
                SUMMARY_INFO_RESTARTABLE_ID,
                // Check summary info for the discount and shipping method
                () -> mSummaryRepository.checkSummaryInfo(mBasketDiscountItem, mShippingId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()),
                (view, request) -> {
                    view.onSummaryInfoSuccess(request);
                    stop(SUMMARY_INFO_RESTARTABLE_ID);
                },
                (view, throwable) -> {
                    view.onSummaryInfoError(throwable);
                    stop(SUMMARY_INFO_RESTARTABLE_ID);

                });

        // Sends mOrder together with mUUID. After recreation, mOrder comes from local storage and
        // mUUID from the Bundle.
        restartableFirst(
                CREATE_ORDER_RESTARTABLE_ID,
                // Create order
                () -> mOrderRepository.createOrder(mOrder, mUUID)
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()),
                (view, createOrderResponse) -> {
                    view.onCreateOrderSuccess(createOrderResponse);
                    stop(CREATE_ORDER_RESTARTABLE_ID);
                },
                (view, throwable) -> {
                    // Only the cause is checked, so the repository's specific exceptions must
                    // arrive wrapped. One thrown at the top level falls through to the generic
                    // onCreateOrderError.
                    if (throwable.getCause() instanceof OrderShippingChangedException) {
                        view.onCreateOrderShippingChangedError();
                    } else if (throwable.getCause() instanceof OrderCollectionPointChangedException) {
                        view.onCreateOrderCollectionPointChangedError();
                    } else {
                        view.onCreateOrderError(throwable);
                    }
                    stop(CREATE_ORDER_RESTARTABLE_ID);
                });

        // CHECK FOR UPDATE
        restartableFirst(CHECK_APP_VERSION,
                // Check if there is new app version available
                () -> mAppVersionRepository.checkAppVersion()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, response) -> view.onCheckUpdateSuccess(response.msg(), response.url()),
                BaseCreateOrderView::onCheckUpdateError);

        // The request upper-cases the code from getCountryCode and runs on the computation
        // scheduler. The latest-cache variant keeps the last result for delivery to a view that
        // attaches later.
        restartableLatestCache(SHIPPING_METHOD_RESTARTABLE_ID,
                () -> mShippingMethodUseCase.getShippingMethods(getCountryCode().toUpperCase())
                        .toObservable()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()),
                (summaryView, shippingMethodResponse) -> {
                    // Settings are updated before the view is told, so onGetShippingMethodSuccess
                    // can already read the new methods and default id from UserSettings.
                    stop(SHIPPING_METHOD_RESTARTABLE_ID);
                    mUserSettings.setShippingMethods(shippingMethodResponse.shippingMethods(), shippingMethodResponse.defaultShippingMethodId());
                    summaryView.onGetShippingMethodSuccess();
                },
                (summaryView, throwable) -> {
                    stop(SHIPPING_METHOD_RESTARTABLE_ID);
                    summaryView.onGetShippingMethodError(throwable);
                });

    }

    /**
     * saveOrderState ignores null, so when no order has been created, an entry already in local
     * storage stays as it is.
     */
    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        // Persist the last order so it survives configuration changes.
        saveOrderState(mOrder);
    }

    void getUserData() {
        start(USER_RESTARTABLE_ID);
    }

    /**
     * Fields are set before start because the create-order factory reads them at that moment;
     * getSummaryInfo follows the same order.
     */
    public void createOrder(CreateOrder order, String uuid) {
        mOrder = order;
        mUUID = uuid;
        start(CREATE_ORDER_RESTARTABLE_ID);
    }

    public void checkAppVersion() {
        start(CHECK_APP_VERSION);
    }

    void getSummaryInfo(BasketDiscountItem discountItem, Integer shippingID) {
        mBasketDiscountItem = discountItem;
        mShippingId = shippingID;
        start(SUMMARY_INFO_RESTARTABLE_ID);
    }

    /**
     * True when the language equals any of the four shortcuts from UserSettings. getLanguage must
     * not return null, since equals is called on it.
     */
    public boolean isInvoiceRequired() {
        return mUserSettings.getLanguage().equals(mUserSettings.getPlLanguageShortcut())
                || mUserSettings.getLanguage().equals(mUserSettings.getCsLanguageShortcut())
                || mUserSettings.getLanguage().equals(mUserSettings.getSkLanguageShortcut())
                || mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    /**
     * Returns null when the item has no photos, otherwise one PhotoOrder per photo in list order.
     * A photo with stored state operations keeps them, with its extra rotation folded in. Any
     * other photo gets a computed rotation and a centred crop to the print frame.
     */
    List<PhotoOrder> getPhotoOrders(BasketItem basketItem) {
        if (basketItem.photos() == null) return null;
        List<PhotoOrder> photoOrderList = new ArrayList<>();

        int i = 0;
        for (Photo photo : basketItem.photos()) {
            List<Operation> operations = new ArrayList<>();
            // This branch edits the photo's own operation list in place. A non-zero rotation at
            // index 0 is replaced by its sum with photo.operation(); otherwise the sum is inserted
            // in front. Example: a stored 180 plus 180 gives 360, which wraps to 0 below.
            if (photo.photoState() != null && photo.photoState().operations() != null && photo.photoState().operations().size() > 0) {
                int rotationDegreesOperations = 0;
                Rotation rotation = photo.photoState().operations().get(0).rotation();
                if (rotation != null) {
                    rotationDegreesOperations = rotation.degrees();
                }
                int rotationDegrees = 0;
                if (photo.operation() != null) {
                    // When an operation exists, its rotation and degrees are assumed non-null
                    // here.
                    rotationDegrees = photo.operation().rotation().degrees();
                }

                if (rotationDegreesOperations != 0 || rotationDegrees != 0) {
                    if (rotationDegreesOperations != 0) {
                        photo.photoState().operations().remove(0);
                    }
                    int fullRotation = rotationDegreesOperations + rotationDegrees;
                    // Sums above 270 lose 360; for example, 270 + 180 = 450 becomes 90.
                    if (fullRotation > 270) {
                        fullRotation = fullRotation - 360;
                    }
                    photo.photoState().operations().add(0, Operation.create(null, null, Rotation.create(fullRotation, "CW"), null));
                }
                operations.addAll(photo.photoState().operations());

            } else {
                // With no stored operations, the frame size comes from the product. Calendars and
                // books use the cover size for the first photo and the page size for the rest;
                // other products use the product's print size.
                int photoHeight = photo.height();
                int photoWidth = photo.width();

                int printX = 0;
                int printY = 0;
                if (isItemCalendar(basketItem.product())) {
                    if (i == 0) {
                        // The calendar size map must hold both "cover" and "page", or reading
                        // printX fails.
                        PageSizes pageSizes = basketItem.product().calendarSizes().get("cover");
                        printX = pageSizes.printX();
                        printY = pageSizes.printY();
                    } else {
                        PageSizes pageSizes = basketItem.product().calendarSizes().get("page");

                        printX = pageSizes.printX();
                        printY = pageSizes.printY();
                    }
                } else {
                    if (isItemBook(basketItem.product())) {
                        if (i == 0) {
                            PageSizes pageSizes = basketItem.product().bookDefinition().coverDimens();
                            printX = pageSizes.printX();
                            printY = pageSizes.printY();
                        } else {
                            PageSizes pageSizes = basketItem.product().bookDefinition().pagesDimen();

                            printX = pageSizes.printX();
                            printY = pageSizes.printY();
                        }
                    } else {
                        printX = basketItem.product().printX();
                        printY = basketItem.product().printY();
                    }
                }

                // A quarter turn swaps the photo's dimensions, so the crop is computed for the
                // rotated picture.
                if (photo.operation() != null && (photo.operation().rotation().degrees() == 90 || photo.operation().rotation().degrees() == 270)) {
                    photoHeight = photo.width();
                    photoWidth = photo.height();
                }
                int photoRotation = 0;
                if (photo.operation() != null && photo.operation().rotation() != null && photo.operation().rotation().degrees() != null)
                    photoRotation = photo.operation().rotation().degrees();

                // A portrait photo on a horizontal print gets a further 90 degrees and swapped
                // sides. Example: 3000x4000 with no rotation becomes 4000x3000, rotated 90.
                if (isItemPrintHorizontal(basketItem.product()) && (((float) photoWidth / (float) photoHeight) < 1)) {
                    photoRotation = photoRotation + 90;
                    int tempPhotoWidth = photoWidth;
                    photoWidth = photoHeight;
                    photoHeight = tempPhotoWidth;
                }

                // Example: an existing 270 plus the 90 above gives 360, which becomes 0, so no
                // rotation operation is added.
                if (photoRotation > 270) {
                    photoRotation = photoRotation - 360;
                }

                if (photoRotation != 0 && photoRotation != 360) {
                    operations.add(Operation.create(null, null, Rotation.create(photoRotation, "CW"), null));
                }

                // The crop goes after any rotation and uses the rotated width and height.
                operations.add(Operation.create(getCroping(photoWidth, photoHeight, printX, printY), null, null, null));
            }
            // The index i is both the order sent here and the cover/page selector above, so the
            // first photo in the list is treated as the cover.
            photoOrderList.add(
                    PhotoOrder.builder()
                            .id(photo.id())
                            .order(i)
                            .count(photo.count())
                            .operations(operations)
                            .build()
            );
            i++;
        }

        return photoOrderList;
    }

    /**
     * Returns the largest centred rectangle inside the photo that has the print's aspect ratio, as
     * its four corners in photo pixels. Example: for a 4000x3000 photo and a 1500x1000 print, 1.33
     * is not above 1.5, so the crop is 4000 wide and 4000/1.5 ≈ 2666.7 high, with corners from (0,
     * 166.7) to (4000, 2833.3).
     */
    private Croping getCroping(double photoWidth, double photoHeight, double printX, double printY) {
        double destWidth;
        double destHeight;

        if (photoWidth / photoHeight > printX / printY) {
            // obrazek jest szerszy od ramki
            destWidth = printX / printY * photoHeight;
            destHeight = photoHeight;

        } else {
            // obrazek jest wyzszy od ramki
            destHeight = photoWidth / (printX / printY);
            destWidth = photoWidth;

        }

        // Half the leftover width or height goes on each side, keeping the crop centred; one of
        // the two offsets is always 0.
        double photoXimg = (photoWidth - destWidth) * 0.5;
        double photoYimg = (photoHeight - destHeight) * 0.5;


        Margin tl = Margin.create((float) photoXimg, (float) photoYimg);
        Margin bl = Margin.create((float) photoXimg, (float) (photoHeight - photoYimg));
        Margin tr = Margin.create((float) (photoWidth - photoXimg), (float) photoYimg);
        Margin br = Margin.create((float) (photoWidth - photoXimg), (float) (photoHeight - photoYimg));

        return Croping.create(1, tl, bl, tr, br);
    }


    /**
     * Returns null when the item has no collage. Each cell's grid span is scaled to print pixels,
     * then a border is subtracted: full width on outer edges (start 0 or end 12) and half width on
     * inner ones, so neighbouring cells end up one full border apart.
     */
    List<CollageOrderItem> getCollageDefinition(BasketItem basketItem, double collageWidth, double collageBorderPercentage) {
        if (basketItem.collage() == null) return null;
        List<CollageOrderItem> collageOrderList = new ArrayList<>(basketItem.collage().items().size());

        double productWidth = (double) basketItem.product().printX();
        double productHeight = (double) basketItem.product().printY();
        // Both scales divide by collageWidth, the width and the height alike.
        double xScale = productWidth / collageWidth;
        double yScale = productHeight / collageWidth;

        double collageBorder = 0;

        if (basketItem.collage().hasBorder() != null && basketItem.collage().hasBorder())
            collageBorder = productWidth * collageBorderPercentage;

        double halfBorder = collageBorder / 2;

        for (CollageItem collageItem : basketItem.collage().items()) {
            // Example: product 1200x1800, collageWidth 12, border 0.02, which gives a border of
            // 24, a half border of 12 and xScale 100. A cell from 0 to 6 gets x 24 and width 600 −
            // 36 = 564; a cell from 6 to 12 gets x 612 and width 564, ending at 1176, 24 short of
            // the edge.
            double fixedYStart = collageItem.yStart() == 0 ? collageBorder : halfBorder;
            double fixedYEnd = collageItem.yEnd() == 12 ? collageBorder + fixedYStart : fixedYStart + halfBorder;
            double fixedXStart = collageItem.xStart() == 0 ? collageBorder : halfBorder;
            double fixedXEnd = collageItem.xEnd() == 12 ? collageBorder + fixedXStart : fixedXStart + halfBorder;

            // fixedXEnd and fixedYEnd are the total border removed from the span, start side plus
            // end side, not end coordinates.
            double imageWidth = ((double) collageItem.xEnd() - (double) collageItem.xStart()) * xScale - fixedXEnd;
            double imageHeight = ((double) collageItem.yEnd() - (double) collageItem.yStart()) * yScale - fixedYEnd;

            List<Operation> operations = new ArrayList<>();

            // Same rotation folding as in getPhotoOrders, again editing the collage photo's own
            // operation list in place.
            if (collageItem.photo().photoState() != null && collageItem.photo().photoState().operations() != null && collageItem.photo().photoState().operations().size() > 0) {
                int rotationDegreesOperations = 0;
                Rotation rotation = collageItem.photo().photoState().operations().get(0).rotation();
                if (rotation != null) {
                    rotationDegreesOperations = rotation.degrees();
                }

                int rotationDegrees = 0;
                if (collageItem.photo().operation() != null) {
                    rotationDegrees = collageItem.photo().operation().rotation().degrees();
                }

                if (rotationDegreesOperations != 0 || rotationDegrees != 0) {
                    if (rotationDegreesOperations != 0) {
                        collageItem.photo().photoState().operations().remove(0);
                    }

                    int fullRotation = rotationDegreesOperations + rotationDegrees;

                    if (fullRotation > 270) {
                        fullRotation = fullRotation - 360;
                    }

                    collageItem.photo().photoState().operations().add(0, Operation.create(null, null, Rotation.create(fullRotation, "CW"), null));
                }
                operations.addAll(collageItem.photo().photoState().operations());
            } else {
                int photoWidth = collageItem.photo().width();
                int photoHeight = collageItem.photo().height();

                // Here the photo's operation is copied as is, and a quarter turn swaps the
                // dimensions used for the crop.
                if (collageItem.photo().operation() != null) {
                    operations.add(collageItem.photo().operation());
                    if (collageItem.photo().operation().rotation().degrees() == 90 || collageItem.photo().operation().rotation().degrees() == 270) {
                        photoWidth = collageItem.photo().height();
                        photoHeight = collageItem.photo().width();
                    }
                }

                // Adding 0.3 before rounding pushes fractions from 0.2 upward to the next integer,
                // so 563.2 becomes 564. The same rounded size is sent as the cell's width and
                // height below.
                operations.add(Operation.create(getCroping(photoWidth, photoHeight, Math.round(imageWidth + 0.3), Math.round(imageHeight + 0.3)), null, null, null));
            }

            // The position is the scaled grid start plus the start border, rounded to whole
            // pixels.
            collageOrderList.add(
                    CollageOrderItem.create(
                            collageItem.photo().id(),
                            (int) Math.round(imageWidth + 0.3),
                            (int) Math.round(imageHeight + 0.3),
                            (int) Math.round(collageItem.xStart() * xScale + fixedXStart),
                            (int) Math.round(collageItem.yStart() * yScale + fixedYStart),
                            operations));
        }

        return collageOrderList;
    }

    /**
     * A null list is ignored, so the previously stored list stays until deleteBasketItemsState is
     * called.
     */
    void saveBasketItemsState(ArrayList<BasketItem> basketItems) {
        if (basketItems != null)
            mLocalStorageRepository.saveObject(BASKET_KEY, basketItems);
    }

    void deleteBasketItemsState() {
        mLocalStorageRepository.deleteObject(BASKET_KEY);
    }

    protected ArrayList<BasketItem> restoreBasketItemsState() {
        // The anonymous TypeReference keeps the full ArrayList<BasketItem> type, so the stored
        // data can be read back as BasketItem elements.
        return mLocalStorageRepository.loadGenericsObject(BASKET_KEY, new TypeReference<ArrayList<BasketItem>>() {
        });
    }

    private void saveOrderState(CreateOrder order) {
        if (order != null)
            mLocalStorageRepository.saveObject(ORDER_KEY, order);

    }

    private void deleteOrderState() {
        mLocalStorageRepository.deleteObject(ORDER_KEY);
    }

    private CreateOrder restoreOrderState() {
        return mLocalStorageRepository.loadGenericsObject(ORDER_KEY, new TypeReference<CreateOrder>() {
        });
    }

    public String getAlbumId() {
        return mBasketStorage.getAlbumId();
    }

    /**
     * The product type checks all delegate to ProductsRepository.
     */
    private boolean isItemPrintHorizontal(Product product) {
        return mProductsRepository.isItemPrintHorizontal(product);
    }

    public boolean isItemPrint(Product product) {
        return mProductsRepository.isItemPrint(product);
    }

    public boolean isItemCalendar(Product product) {
        return mProductsRepository.isItemCalendar(product);
    }

    public boolean isItemBook(Product product) {
        return mProductsRepository.isItemBook(product);
    }

    private boolean isEn() {
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }

    /**
     * With English, the country code comes from the user's location; otherwise it comes from the
     * API language. downloadShippings sends it upper-cased.
     */
    public String getCountryCode() {
        if (isEn()) {
            return mUserSettings.getLocation().countryCode();
        } else {
            return mUserSettings.getApiLanguage();
        }
    }

    void downloadShippings() {
        start(SHIPPING_METHOD_RESTARTABLE_ID);
    }

    /**
     * Clears both the stored shipping methods and the default id.
     */
    void clearShippings() {
        mUserSettings.setShippingMethods(null, null);
    }

    /**
     * Together with isDotPayUsedAsPayment, this covers the same four languages as
     * isInvoiceRequired; any other language selects neither payment.
     */
    boolean isPalPayUsedAsPayment() {
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }

    boolean isDotPayUsedAsPayment() {
        return mUserSettings.getLanguage().equals(mUserSettings.getPlLanguageShortcut())
                || mUserSettings.getLanguage().equals(mUserSettings.getCsLanguageShortcut())
                || mUserSettings.getLanguage().equals(mUserSettings.getSkLanguageShortcut());
    }

    public UserSession getUserSession() {
        return mUserSession;
    }

}
