/*
 * Wraps the screen changes of one hosting activity. Methods either start another activity through
 * an Intent, often for a result delivered to a calling fragment, or swap a fragment into the
 * activity's content container through a few private navigateTo overloads. Those overloads all
 * reach one synchronized method. It skips the change when the same fragment class already shows,
 * can clear the whole back stack first, and commits a replace that is always added to the back
 * stack. Two entry names, products and prints, let navigateToShopList and backToPhotoCopyEdit pop
 * back to marked screens. A flag records whether this class asked the activity to finish, and
 * further helpers open store pages, email, system settings or restart the process.
 */
package com.garlaro.empikfoto.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.huawei.hms.maps.MapClientIdentify;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.model.PaymentOptions;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationActivity;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationFragment;
import com.garlaro.empikfoto.ui.auth.login.LoginActivity;
import com.garlaro.empikfoto.ui.auth.login.LoginFragment;
import com.garlaro.empikfoto.ui.auth.password_recovery.PasswordRecoveryActivity;
import com.garlaro.empikfoto.ui.auth.register.RegisterActivity;
import com.garlaro.empikfoto.ui.auth.register.RegisterFragment;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.basket.BasketFragment;
import com.garlaro.empikfoto.ui.book.change_order.ChangeOrderFragment;
import com.garlaro.empikfoto.ui.book.confirm.ConfirmBookFragment;
import com.garlaro.empikfoto.ui.book.edit.EditBookFragment;
import com.garlaro.empikfoto.ui.book.fill.BookFillFragment;
import com.garlaro.empikfoto.ui.calendar.confirm.CalendarConfirmFragment;
import com.garlaro.empikfoto.ui.calendar.edit.CalendarEditFragment;
import com.garlaro.empikfoto.ui.calendar.fill.CalendarFillFragment;
import com.garlaro.empikfoto.ui.checkout.CheckOutActivity;
import com.garlaro.empikfoto.ui.collage.CollageFragment;
import com.garlaro.empikfoto.ui.collage.collage_type.CollageTypeFragment;
import com.garlaro.empikfoto.ui.edit_photo.EditPhotoActivity;
import com.garlaro.empikfoto.ui.endpoint_chooser.EndpointChooserActivity;
import com.garlaro.empikfoto.ui.intro.IntroActivity;
import com.garlaro.empikfoto.ui.location.LocationActivity;
import com.garlaro.empikfoto.ui.location.LocationFlow;
import com.garlaro.empikfoto.ui.location.choose.ChooseLocationFragment;
import com.garlaro.empikfoto.ui.location.not_delivery.UnsupportedLocationFragment;
import com.garlaro.empikfoto.ui.photo_storage.StorageFragment;
import com.garlaro.empikfoto.ui.photos.PhotosMainFragment;
import com.garlaro.empikfoto.ui.photos.empik.EmpikPhotosFragment;
import com.garlaro.empikfoto.ui.photos.empik.create.EmpikCreateAlbumActivity;
import com.garlaro.empikfoto.ui.photos.empik.upload.EmpikAlbumsActivity;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookPhotosFragment;
import com.garlaro.empikfoto.ui.photos.google.GooglePhotosFragment;
import com.garlaro.empikfoto.ui.photos.instagram.InstagramPhotosFragment;
import com.garlaro.empikfoto.ui.photos.local.LocalPhotosFragment;
import com.garlaro.empikfoto.ui.profile.main.ProfileMainFragment;
import com.garlaro.empikfoto.ui.profile.orders.ProfileOrdersFragment;
import com.garlaro.empikfoto.ui.profile.orders.details.ProfileOrderDetailsFragment;
import com.garlaro.empikfoto.ui.profile.settings.ProfileSettingsFragment;
import com.garlaro.empikfoto.ui.profile.settings.connection.ProfileConnectionFragment;
import com.garlaro.empikfoto.ui.profile.settings.password.ProfilePasswordFragment;
import com.garlaro.empikfoto.ui.profile.static_page.StaticPageFragment;
import com.garlaro.empikfoto.ui.shop.categories.CategoriesFragment;
import com.garlaro.empikfoto.ui.shop.home.HomeFragment;
import com.garlaro.empikfoto.ui.shop.product.phone_case.PhoneCaseFragment;
import com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditFragment;
import com.garlaro.empikfoto.ui.shop.product.photogift.FragmentCollagePhotoGift;
import com.garlaro.empikfoto.ui.shop.product.photogift.FragmentProductPhotoGift;
import com.garlaro.empikfoto.ui.shop.transitional.ShopTransitionalFragment;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.garlaro.empikfoto.ui.summary.client.SummaryClientDataActivity;
import com.garlaro.empikfoto.ui.summary.collect_home.SummaryHomeFragment;
import com.garlaro.empikfoto.ui.summary.collect_poland.SummaryPolandFragment;
import com.garlaro.empikfoto.ui.summary.delivery_address.SummaryDeliveryAddressActivity;
import com.garlaro.empikfoto.ui.summary.delivery_type.DeliveryTypeActivity;
import com.garlaro.empikfoto.ui.summary.end.SummaryEndActivity;
import com.garlaro.empikfoto.ui.summary.history.SummaryHistoryActivity;
import com.garlaro.empikfoto.ui.summary.history.history_address.SummaryHistoryAddressFragment;
import com.garlaro.empikfoto.ui.summary.history.history_point.SummaryHistoryPointFragment;
import com.garlaro.empikfoto.ui.summary.invoice.SummaryInvoiceActivity;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainActivity;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.empik.list_fragment.EmpikSummaryListFragment;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryGoogleMapFragment;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryHuaweiMapFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.polish_post.list_fragment.PolishPostSummaryListFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryGoogleMapFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryHuaweiMapFragment;
import com.garlaro.empikfoto.ui.summary.model.ClientData;
import com.garlaro.empikfoto.ui.summary.payment_options.PaymentOptionsActivity;
import com.garlaro.empikfoto.ui.summary.paypal.PayPalActivity;
import com.garlaro.empikfoto.ui.utils.MobileServicesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Bound to the single BaseActivity given to the constructor. Fragment methods use that activity's
 * support FragmentManager and its getContentResId container, unless a host fragment is passed in,
 * in which case that fragment's child manager and child container are used.
 */
public class Navigator {

    /**
     * Back-stack entry name given to the categories and shop-transitional screens.
     * navigateToShopList pops everything above the newest entry with this name and keeps that
     * entry.
     */
    private static final String PRODUCTS_TAG = "products";
    /**
     * Back-stack entry name for the photo-copy screens. backToPhotoCopyEdit pops back to the
     * newest entry carrying it.
     */
    private static final String PRINTS_TAG = "prints";

    private final BaseActivity mActivity;
    /**
     * Set to true only by finishActivity and the two finishActivityWithResult overloads, and read
     * by isActivityOnFinish. Other methods here that call finish, such as openMainActivity,
     * startIntroActivity or openEndpointChooser, leave it unchanged.
     */
    private boolean mCalledFinish;

    /**
     * Starts with the finish flag cleared. The activity passed in is the one every start, result
     * and fragment transaction below runs against.
     */
    @Inject
    public Navigator(BaseActivity activity) {
        this.mCalledFinish = false;
        this.mActivity = activity;
    }

    public void openMainActivity(String tab, Integer productId) {

        // The tab name and product id travel as extras under "screen" and "extraProductId".
        // productId is an Integer, so it is stored as a Serializable extra and may be null.
        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.putExtra("screen", tab);
        intent.putExtra("extraProductId", productId);
        // CLEAR_TOP removes activities above an existing MainActivity in the task instead of
        // stacking a second one. The calling activity is then finished so it does not stay behind
        // the main screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /**
     * Same start as openMainActivity but without tab or product extras, so the main screen opens
     * with whatever defaults it reads when the extras are absent.
     */
    public void openMainActivityNoHistory() {
        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    public void finishActivity() {
        // The flag is set before finish so that isActivityOnFinish already reports true while the
        // activity is still being torn down.
        mCalledFinish = true;
        mActivity.finish();
    }

    /**
     * Tab switches pass removeHistory as true, so the whole back stack is popped before the home
     * fragment replaces the content. Back then does not walk through screens opened in another
     * tab.
     */
    public void showHomeTab() {
        navigateTo(new HomeFragment(), true);
    }

    /**
     * activityResult is unboxed when passed to setResult, so a null value throws
     * NullPointerException before finish runs, and the finish flag is already true by then.
     */
    public void finishActivityWithResult(Integer activityResult) {
        mCalledFinish = true;
        mActivity.setResult(activityResult);
        mActivity.finish();
    }

    public void finishActivityWithResult(Integer activityResult, Intent data) {
        mCalledFinish = true;
        mActivity.setResult(activityResult, data);
        mActivity.finish();
    }

    /**
     * Started from the fragment rather than the activity, so the result reaches that fragment's
     * onActivityResult under the given request code.
     */
    public void navigateToPayPalActivity(Fragment fragment, String url, int requestCode) {
        Intent intent = PayPalActivity.create(mActivity, url);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void navigateToStaticPageFragment(String url) {
        navigateTo(StaticPageFragment.create(url));
    }

    public void showPhotoTab() {
        navigateTo(new PhotosMainFragment(), true);
    }

    public void navigateToProfileOrderDetailsFragment(Integer orderId, String orderName) {
        navigateTo(ProfileOrderDetailsFragment.create(orderId, orderName));
    }

    public void navigateToCategories(int categoryId) {
        // Pushed under the products entry name, so navigateToShopList can later return to this
        // categories screen with everything opened after it popped.
        navigateTo(CategoriesFragment.create(categoryId), mActivity.getContentResId(), false, false, PRODUCTS_TAG);
    }

    public void navigateToCategoriesProduct(int product) {
        navigateTo(CategoriesFragment.createForProduct(product), mActivity.getContentResId(), false, false, PRODUCTS_TAG);
    }

    /**
     * Both navigateToPhotos overloads open the photo picker on the normal stack. The second one
     * also hands over a collage.
     */
    public void navigateToPhotos(Product product, ProductType type, ProductCategory category, boolean showCalendar) {
        navigateTo(PhotosMainFragment.create(product, type, category, showCalendar));
    }

    public void navigateToPhotos(Product product, ProductType type, ProductCategory category, Collage collage, boolean showCalendar) {
        navigateTo(PhotosMainFragment.create(product, type, category, collage, showCalendar));
    }

    /**
     * The photo-copy editor becomes the picker's target fragment with request code 0, so the
     * picker can reach that editor through getTargetFragment after it opens.
     */
    public void navigateToPhotos(PhotoCopyEditFragment targetFragment, ProductType type, BasketItem basketItem) {
        PhotosMainFragment photosMainFragment = PhotosMainFragment.create(type, basketItem);
        photosMainFragment.setTargetFragment(targetFragment, 0);
        navigateTo(photosMainFragment);
    }

    public void showBasketTab() {
        navigateTo(new BasketFragment(), true);
    }

    /**
     * The calendar and book builders from here to navigateToEditBookFragment all use the default
     * push: same container, history kept and the open transition played.
     */
    public void navigateToCalendarFillFragment(Product product, ProductType type) {
        navigateTo(CalendarFillFragment.create(product, type));
    }

    public void navigateToBookFillFragment(Product product, ProductType type) {
        navigateTo(BookFillFragment.create(product, type));
    }

    public void navigateToCalendarFragment(Product product, boolean showCalendar, ProductType type) {
        navigateTo(CalendarEditFragment.create(product, showCalendar, type));
    }

    public void navigateToConfirmCalendarFragment(BasketItem basketItem, boolean isEdit,
                                                  ProductCategory category, ProductType type, boolean isQuickAdd) {
        navigateTo(CalendarConfirmFragment.create(basketItem, isEdit, category, type, isQuickAdd));
    }

    public void navigateConfirmBookFragment(BasketItem basketItem, boolean isEdit,
                                            ProductType type, boolean isTipPhoto, boolean isQuickAdd) {
        navigateTo(ConfirmBookFragment.create(basketItem, isEdit, type, isTipPhoto, isQuickAdd));
    }

    public void navigateToCalendarFragment(BasketItem basketItem, ProductType productType) {
        navigateTo(CalendarEditFragment.create(basketItem, productType));
    }

    public void navigateToEditBookFragment(BasketItem basketItem, ProductType productType) {
        navigateTo(EditBookFragment.create(basketItem, productType));
    }

    public void navigateToEditBookFragment(Product product, boolean showEdit, ProductType type) {
        navigateTo(EditBookFragment.create(product, showEdit, type));
    }

    public void startApplicationSettings() {

        // The system app-details screen needs its target as a package: URI. The package name here
        // is a fixed literal and is not read from the activity.
        Uri packageUri = Uri.parse("package:com.empik.empikfoto_en");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);

        mActivity.startActivity(intent);
    }

    public void navigateToCollageType(Product product, ProductCategory category, boolean showCalendar) {
        navigateTo(CollageTypeFragment.create(product, category, showCalendar));
    }

    /**
     * The collage-type screen gets the caller as target fragment with request code 0, the same
     * pattern used for the collage and change-order screens below.
     */
    public void navigateToCollageType(Fragment targetFragment, Product product, Collage collage, ProductCategory category) {
        CollageTypeFragment collageTypeFragment = CollageTypeFragment.create(product, collage, category);
        collageTypeFragment.setTargetFragment(targetFragment, 0);
        navigateTo(collageTypeFragment);
    }

    public void navigateToCollage(Collage collage, Product product, ProductCategory category, boolean showCalendar) {
        navigateTo(CollageFragment.create(collage, product, category, showCalendar));
    }

    public void navigateToCollage(Collage collage, Product product, Fragment targetFragment, ProductCategory category, boolean showCalendar) {
        CollageFragment collageFragment = CollageFragment.create(collage, product, category, showCalendar);
        collageFragment.setTargetFragment(targetFragment, 0);
        navigateTo(collageFragment);
    }

    /**
     * The one-argument overload passes a null location into ChooseLocationFragment.create.
     */
    public void navigateToChooseLocation(LocationFlow flow, String location) {
        navigateTo(ChooseLocationFragment.create(flow, location));
    }

    public void navigateToChooseLocation(LocationFlow flow) {
        navigateTo(ChooseLocationFragment.create(flow, null));
    }

    public void navigateToUnsupportedLocation(LocationFlow flow, String locationCity) {
        navigateTo(UnsupportedLocationFragment.create(flow, locationCity));
    }

    public void startSummaryEndActivity(String orderId, String sentEmail, String orderType, boolean isPaySuccess,
                                        BigDecimal amount, BigDecimal shippingPrice, DiscountRequest discountRequest,
                                        int discount) {

        // Every order and price detail is packed into the intent by
        // SummaryEndActivity.createActivity. This activity stays in the task, because finish is
        // not called here.
        Intent intent = SummaryEndActivity.createActivity(mActivity, orderId, sentEmail, orderType, isPaySuccess,
                amount, shippingPrice, discountRequest, discount);
        mActivity.startActivity(intent);
    }

    public void navigateToPhotoCopyEdit(BasketItem basketItem) {
        // Pushed under the prints entry name with true as the create flag. navigateToPhotoCopy
        // below is identical except that it passes false.
        navigateTo(PhotoCopyEditFragment.create(basketItem, true), mActivity.getContentResId(), false, false, PRINTS_TAG);
    }

    public void navigateToPhotoCopy(BasketItem basketItem) {
        navigateTo(PhotoCopyEditFragment.create(basketItem, false), mActivity.getContentResId(), false, false, PRINTS_TAG);
    }

    public void backToPhotoCopyEdit() {
        // Pops every entry above the newest prints-tagged one, leaving that photo-copy screen on
        // top. With flags 0 the tagged entry itself stays, and if no entry has the tag nothing is
        // popped.
        mActivity.getSupportFragmentManager().popBackStack(PRINTS_TAG, 0);
    }

    public void navigateToProductPhotoGift(Product product, boolean quickAdd, boolean showCalendar) {
        // quickAdd fills the noAnimation slot, so a quick add opens the gift screen without the
        // open transition.
        navigateTo(FragmentProductPhotoGift.create(product, showCalendar),
                mActivity.getContentResId(), false, quickAdd);
    }

    public void navigateToProductPhotoGift(BasketItem basketItem, boolean showCalendar) {
        // Here showCalendar fills the noAnimation slot, so when it is true the screen opens
        // without the transition.
        navigateTo(FragmentProductPhotoGift.create(basketItem),
                mActivity.getContentResId(), false, showCalendar);
    }

    /**
     * Collage gift screens use the default push, unlike the product gift overloads above, which
     * can skip the animation.
     */
    public void navigateToCollagePhotoGift(Product prod, Collage collage, boolean showCalendar) {
        navigateTo(FragmentCollagePhotoGift.create(prod, collage, showCalendar));
    }

    public void navigateToCollagePhotoGift(BasketItem basketItem) {
        navigateTo(FragmentCollagePhotoGift.create(basketItem));
    }

    public void navigateToProfileConnectionsFragment() {
        navigateTo(new ProfileConnectionFragment());
    }

    public void navigateToShopTransitional() {
        // Tagged as products, like the categories screens, so navigateToShopList can pop back here
        // as well.
        navigateTo(new ShopTransitionalFragment(), mActivity.getContentResId(), false, false, PRODUCTS_TAG);
    }

    /**
     * Package-private, unlike the other tab methods. It still clears the back stack before showing
     * the profile.
     */
    void showProfile() {
        navigateTo(new ProfileMainFragment(), true);
    }

    public void navigateToLoginFragment() {
        navigateTo(new LoginFragment());
    }

    public void navigateToChangePasswordFragment() {
        navigateTo(new ProfilePasswordFragment());
    }

    public void navigateToProfileOrdersFragment() {
        navigateTo(new ProfileOrdersFragment());
    }

    /**
     * The result returns to the activity itself, not to a fragment, under requestCode.
     */
    public void startCheckOutActivityForResult(String url, String orderId, int requestCode) {
        Intent intent = CheckOutActivity.createIntent(mActivity, url, orderId);
        mActivity.startActivityForResult(intent, requestCode);
    }


    public void startCheckOutActivity() {
        // Opens checkout with a null url and order id, and does not wait for a result.
        Intent intent = CheckOutActivity.createIntent(mActivity, null, null);
        mActivity.startActivity(intent);
    }

    public void startSummaryMainActivity() {
        Intent intent = new Intent(mActivity, SummaryMainActivity.class);
        mActivity.startActivity(intent);
    }

    public void navigateToEmpikSummaryMapList(List<EmpikCollectionPointData> locations, Location location, Address address) {
        // The collection-point lists take the points plus the device Location and geocoded
        // Address, and push them as a normal fragment.
        navigateTo(EmpikSummaryListFragment.create(locations, location, address));
    }

    public void navigateToPolishpostSummaryMapList(List<PolishPostCollectionPointData> locations, Location location, Address address) {
        navigateTo(PolishPostSummaryListFragment.create(locations, location, address));
    }

    public void startLocationActivity(LocationFlow flow, String locality, Integer requestCode) {
        // requestCode is an Integer that is unboxed for startActivityForResult, so it must not be
        // null.
        Intent intent = LocationActivity.create(mActivity, flow, locality);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public void startIntroActivity() {
        Intent intent = IntroActivity.create(mActivity);
        // The intro replaces the current task's top, like openMainActivity, and the caller
        // finishes immediately.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    public void startEmpikMapMainActivity(Fragment caller, int reqCode, boolean withAnimation, EmpikCollectionPointData empikCollectionPointData) {
        Intent intent = EmpikSummaryMapActivity.createIntent(mActivity, empikCollectionPointData);
        // With withAnimation false, FLAG_ACTIVITY_NO_ANIMATION makes the map activity appear
        // without a window transition. The result goes to the caller fragment.
        if (!withAnimation)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        caller.startActivityForResult(intent, reqCode);
    }

    public void startPolishPostSummaryMapActivity(Fragment caller, int reqCode, PolishPostCollectionPointData polishPostCollectionPointData) {
        // Unlike the other map start, this one always animates and has no flag choice.
        Intent inentPolishPost = PolishPostSummaryMapActivity.createIntent(mActivity, polishPostCollectionPointData);
        caller.startActivityForResult(inentPolishPost, reqCode);
    }

    public void startSummaryDeliveryAddressActivity(Fragment fragment, int requestCode, boolean withAnimation,
                                                    com.garlaro.empikfoto.domain.model.order.Address deliveryAddress,
                                                    boolean isOrder) {
        // The delivery-address screen receives the current address and whether it is an order.
        // Animation is suppressed the same way as for the map.
        Intent intent = SummaryDeliveryAddressActivity.createActivity(mActivity, deliveryAddress, isOrder);
        if (!withAnimation)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        fragment.startActivityForResult(intent, requestCode);

    }


    public void navigateToEmpikSummaryMap(EmpikCollectionPointData location) {
        // Picks the map fragment that matches the mobile services MobileServicesUtil reports: the
        // Google map for GOOGLE and the Huawei map for HUAWEI. Only these two values lead to a
        // navigation.
        switch (MobileServicesUtil.getCurrentMobileServices(mActivity)) {
            case GOOGLE:
                navigateTo(EmpikSummaryGoogleMapFragment.create(location));
                break;

            case HUAWEI:
                navigateTo(EmpikSummaryHuaweiMapFragment.create(location));
                break;
        }
    }

    public void navigateToPolishPostSummaryMap(PolishPostCollectionPointData location) {
        // Same selection as navigateToEmpikSummaryMap, but for post-office collection points.
        switch (MobileServicesUtil.getCurrentMobileServices(mActivity)) {
            case GOOGLE:
                navigateTo(PolishPostSummaryGoogleMapFragment.create(location));
                break;

            case HUAWEI:
                navigateTo(PolishPostSummaryHuaweiMapFragment.create(location));
                break;
        }
    }

    public void navigateToSummaryHome(ArrayList<BasketItem> productList, String couponCode,
                                      InvoiceData invoiceData, BigDecimal shippingPrice, User user,
                                      com.garlaro.empikfoto.domain.model.order.Address address, boolean showCalendar) {
        // The summary screens pass removeHistory as true, so the basket and picking screens behind
        // them are popped and back cannot return into them.
        navigateTo(SummaryHomeFragment.create(productList,
                couponCode, invoiceData, shippingPrice, user,
                address, showCalendar), true);
    }

    public void navigateToSummaryPoint(ArrayList<BasketItem> productList, String couponCode,
                                       ClientData clientData, InvoiceData invoiceData, BigDecimal shippingPrice,
                                       User user, EmpikCollectionPointData collectionPoint, boolean showCalendar) {
        // Same history reset as navigateToSummaryHome, for orders collected at a point, and it
        // also passes the client data.
        navigateTo(SummaryPolandFragment.create(productList, couponCode,
                clientData, invoiceData, shippingPrice, user,
                collectionPoint, showCalendar), true);
    }

    public void navigateToHistoryPoint(EmpikCollectionPointData collectionPoint, ArrayList<Integer> ordersList) {
        // The history screens are pushed normally on top of the summary history activity's
        // content.
        navigateTo(SummaryHistoryPointFragment.create(collectionPoint, ordersList));
    }

    public void navigateToHistoryAddress(com.garlaro.empikfoto.domain.model.order.Address address,
                                         List<com.garlaro.empikfoto.domain.model.order.Address> addressesList,
                                         boolean isOrderType) {
        navigateTo(SummaryHistoryAddressFragment.create(address, addressesList, isOrderType));
    }

    public void startSummaryHistoryActivity(Fragment fragmentCaller, int requestCode,
                                            EmpikCollectionPointData collectionPoint, User user,
                                            int billingAddressId) {

        // The two startSummaryHistoryActivity overloads differ only in whether a collection point
        // or a delivery address seeds the history screen. Both return their result to the calling
        // fragment.
        Intent intentHistoryPoint = SummaryHistoryActivity
                .createActivity(mActivity, collectionPoint, user, billingAddressId);
        fragmentCaller.startActivityForResult(intentHistoryPoint, requestCode);
    }

    public void startSummaryHistoryActivity(Fragment fragmentCaller, int requestCode,
                                            com.garlaro.empikfoto.domain.model.order.Address address, User user,
                                            int billingAddressId, boolean isOrderSummary) {

        Intent intentHistoryPoint = SummaryHistoryActivity
                .createActivity(mActivity, address, user, billingAddressId, isOrderSummary);
        fragmentCaller.startActivityForResult(intentHistoryPoint, requestCode);
    }

    public void startSummaryClientDataActivity(Fragment fragmentCaller, int requestCode, ClientData clientData) {
        // Client data is handed over for editing and comes back in the calling fragment's
        // onActivityResult.
        Intent intentPollandData = SummaryClientDataActivity.createActivity(mActivity, clientData);
        fragmentCaller.startActivityForResult(intentPollandData, requestCode);
    }

    public void startInvoiceActivity(Fragment fragmentCaller, int requestCode,
                                     com.garlaro.empikfoto.domain.model.order.Address deliveryAddress,
                                     boolean isOrderSummary, InvoiceData invoiceData) {
        // The first invoice overload carries the delivery address and order flag along with the
        // invoice data. The second one carries only the invoice data.
        Intent invoceActivitiIntent = SummaryInvoiceActivity
                .createActivity(mActivity, deliveryAddress, isOrderSummary, invoiceData);
        fragmentCaller.startActivityForResult(invoceActivitiIntent, requestCode);
    }

    public void startInvoiceActivity(Fragment fragmentCaller, int requestCode, InvoiceData invoiceSetupData) {
        Intent invoceActivitiIntent = SummaryInvoiceActivity
                .createActivity(mActivity, invoiceSetupData);
        fragmentCaller.startActivityForResult(invoceActivitiIntent, requestCode);
    }

    public void startPaymentOptionsActivity(Fragment fragmentCaller, int requestCode,
                                            PaymentOptions paymentOptionSetupData) {
        // Payment options and delivery type also return their choice to the calling fragment under
        // requestCode.
        Intent paymentOptionsActivitiIntent = PaymentOptionsActivity
                .createActivity(mActivity, paymentOptionSetupData);
        fragmentCaller.startActivityForResult(paymentOptionsActivitiIntent, requestCode);
    }

    public void startDeliveryTypeActivity(Fragment fragmentCaller, int requestCode) {
        Intent deliveryTypeActivityIntent = DeliveryTypeActivity.createActivity(mActivity);
        fragmentCaller.startActivityForResult(deliveryTypeActivityIntent, requestCode);
    }

    public void navigateToProfileSettingsFragment() {
        navigateTo(new ProfileSettingsFragment());
    }

    public void navigateToWifiSettings() {
        // Goes through the String overload of navigateTo, which starts an activity for
        // ACTION_SETTINGS, the top-level system settings screen.
        navigateTo(Settings.ACTION_SETTINGS);
    }

    public void showLocalPhotosChildFragment(BaseFragment baseFragment, Product product, ProductCategory category, boolean showCalendar, Collage collage) {
        // The photo-source tabs replace the host fragment's child container without any back-stack
        // entry. Back inside the host is therefore routed through navigateBackInChildFragment
        // instead of the manager's stack.
        navigateToChildFragment(baseFragment.getChildFragmentManager(), LocalPhotosFragment.create(product, category, showCalendar, collage), baseFragment.getChildContentResId());
    }

    public void showFacebookPhotosChildFragment(BaseFragment baseFragment, Product product, ProductCategory category, boolean showCalendar, Collage collage) {
        navigateToChildFragment(baseFragment.getChildFragmentManager(), FacebookPhotosFragment.create(product, category, showCalendar, collage), baseFragment.getChildContentResId());
    }

    public void showGooglePhotosChildFragment(BaseFragment baseFragment, Product product, ProductCategory category, boolean showCalendar, Collage collage) {
        navigateToChildFragment(baseFragment.getChildFragmentManager(), GooglePhotosFragment.create(product, category, showCalendar, collage), baseFragment.getChildContentResId());
    }

    public void showInstagramPhotosChildFragment(BaseFragment baseFragment, Product product, ProductCategory category, boolean showCalendar, Collage collage) {
        navigateToChildFragment(baseFragment.getChildFragmentManager(), InstagramPhotosFragment.create(product, category, showCalendar, collage), baseFragment.getChildContentResId());
    }

    public void showEmpikPhotosChildFragment(BaseFragment baseFragment, Product product, ProductCategory category, boolean showCalendar, Collage collage) {
        navigateToChildFragment(baseFragment.getChildFragmentManager(), EmpikPhotosFragment.create(product, category, showCalendar, collage), baseFragment.getChildContentResId());
    }

    public void showDialogFragment(final FragmentManager fm, String tag, DialogFragment dialogFragment) {
        try {
            // Queued transactions are flushed first, so a dialog from an earlier show that has not
            // run yet is visible to findFragmentByTag. Any exception from the flush is only
            // printed.
            fm.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(tag);
        // A fragment already using this tag is removed in the same transaction that shows the new
        // dialog, keeping at most one dialog per tag.
        if (prev != null) {
            ft.remove(prev);
        }

        // Made non-cancelable, so back presses and outside touches do not dismiss the dialog. The
        // dialog has to close itself.
        dialogFragment.setCancelable(false);
        dialogFragment.show(ft, tag);
    }

    public void navigateToStorage(Product product) {
        navigateTo(StorageFragment.create(product));
    }

    public void startLoginActivityForResult(Fragment fragment, int requestCode) {
        // The context comes from the fragment's activity, so the fragment must be attached when
        // this is called.
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void startLoginActivity() {
        // Plain start with no result expected, unlike startLoginActivityForResult above.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        mActivity.startActivity(intent);
    }

    public void startEmpikAlbumsActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), EmpikAlbumsActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void startEmpikCreateAlbumActivityForResult(int requestCode) {
        // Album creation reports back to the activity, not to a fragment.
        Intent intent = new Intent(mActivity, EmpikCreateAlbumActivity.class);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public void openPasswordRecoveryScreen() {
        Intent intent = new Intent(mActivity, PasswordRecoveryActivity.class);
        mActivity.startActivity(intent);
    }

    public void startRegisterScreenForResult(Fragment fragment, int requestCode) {
        // Built with the navigator's activity as context, but the result goes to the given
        // fragment.
        Intent intent = new Intent(mActivity, RegisterActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void navigateToRegisterFragment() {
        navigateTo(new RegisterFragment());
    }

    public void navigateToFinishRegistrationFragment() {
        // Registration screens are pushed as normal fragments on the current activity's stack.
        FinishRegistrationFragment fragment = new FinishRegistrationFragment();
        navigateTo(fragment);
    }

    public void startEditPhotoScreenForResult(Fragment fragment, Photo photo, Product product, int requestCode) {
        // The edit-photo overloads differ in the extras they pass: a product, target edit size in
        // pixels, or an add-to-basket flag. Each result returns to the given fragment under
        // requestCode.
        Intent intent = EditPhotoActivity.createIntent(fragment.getActivity(), photo, product);

        fragment.startActivityForResult(intent, requestCode);
    }

    public void startEditPhotoScreenForResult(Fragment fragment,
                                              Photo photo, Product product, int editedWidth, int editedHeight, int requestCode) {
        Intent intent = EditPhotoActivity.createIntent(fragment.getActivity(), photo, product, editedWidth, editedHeight);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void startEditPhotoScreenForResult(Fragment fragment,
                                              Photo photo, int editedWidth, int editedHeight, int requestCode) {

        // This overload takes its context from the navigator's activity instead of from the
        // fragment.
        Intent intent = EditPhotoActivity.createIntent(mActivity, photo, editedWidth, editedHeight);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void startEditPhotoScreenForResult(Fragment fragment, Photo photo, Product product, boolean addToBasket, int requestCode) {
        Intent intent = EditPhotoActivity.createIntent(fragment.getActivity(), photo, product, addToBasket);
        fragment.startActivityForResult(intent, requestCode);
    }

    public boolean navigateBackInChildFragment(BaseFragment baseFragment) {
        // Asks the fragment now in the host's child container to handle back. It returns false
        // when the container is empty or the child declines, so the caller can fall back to the
        // normal back handling.
        BaseFragment fragment = (BaseFragment) baseFragment.getChildFragmentManager()
                .findFragmentById(baseFragment.getChildContentResId());

        return fragment != null && fragment.onBackPressed();
    }

    public BaseFragment getChildFragment(BaseFragment baseFragment) {
        // Same lookup as navigateBackInChildFragment. A child that is not a BaseFragment makes the
        // cast throw ClassCastException, and an empty container gives null.
        return (BaseFragment) baseFragment.getChildFragmentManager()
                .findFragmentById(baseFragment.getChildContentResId());
    }

    public void navigateToShopList() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // Pops every entry above the newest products-tagged one, so the categories or transitional
        // shop screen that carried the tag shows again.
        fm.popBackStack(PRODUCTS_TAG, 0);
    }

    public boolean isFirstFragment(BaseFragment baseFragment) {
        // Looks at the manager that holds the given fragment. A count of zero means nothing is
        // left to pop there.
        return baseFragment.getFragmentManager().getBackStackEntryCount() == 0;
    }

    private void navigateTo(Fragment fragment) {
        // Default push into the activity's content container, keeping history and playing the open
        // transition.
        navigateTo(fragment, mActivity.getContentResId(), false, false);
    }

    /**
     * Same default container and animation, with the choice to clear the whole back stack first.
     */
    private void navigateTo(Fragment fragment, boolean removeHistory) {
        navigateTo(fragment, mActivity.getContentResId(), removeHistory, false);
    }

    public void navigateToChangeOrderFragment(Fragment targetFragment, BasketItem basketItem, boolean isEdit, ProductType type,
                                              boolean isTipPhoto, boolean isEmpty, boolean isQuickAdd) {
        ChangeOrderFragment fragment = ChangeOrderFragment.create(basketItem, isEdit, type, isTipPhoto, isEmpty, isQuickAdd);
        // The caller becomes the change-order screen's target fragment with request code 0.
        fragment.setTargetFragment(targetFragment, 0);
        navigateTo(fragment);
    }

    /**
     * Adds a null back-stack name. Like the five-argument method, it is synchronized on this
     * navigator, so two threads cannot interleave the check and the commit on one instance.
     */
    private synchronized void navigateTo(Fragment fragment, int fragmentContentId, boolean removeHistory, boolean noAnimation) {
        navigateTo(fragment, fragmentContentId, removeHistory, noAnimation, null);
    }

    private synchronized void navigateTo(Fragment fragment, int fragmentContentId,
                                         boolean removeHistory, boolean noAnimation, String tag) {

        try {
            FragmentManager fm = mActivity.getSupportFragmentManager();

            // The fragment now filling the container. The cast requires it to be a BaseFragment,
            // and a ClassCastException would escape, since only IllegalStateException is caught
            // below.
            BaseFragment prev = (BaseFragment) fm.findFragmentById(fragmentContentId);

            // Requests for the screen already shown do nothing. For example, showBasketTab while a
            // BasketFragment fills the container returns here and leaves the stack untouched. The
            // comparison is by exact class only, so a new instance of the same class with other
            // arguments is skipped too.
            boolean sameClass = prev != null && prev.getClass() == fragment.getClass();
            if (sameClass) {
                return;
            }

            // Runs queued transactions first, so the pop and the replace below work on the current
            // stack rather than on one with commits still pending.
            fm.executePendingTransactions();
            if (removeHistory) {
                // POP_BACK_STACK_INCLUSIVE with a null name pops every entry, emptying the back
                // stack.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Views still attached to the container are then removed directly. The container
                // lookup must find a ViewGroup, because a null here throws an exception that is
                // not caught.
                ViewGroup rootView = mActivity.findViewById(fragmentContentId);
                rootView.removeAllViews();
            }

            // replace removes every fragment added to this container and adds the new one without
            // a fragment tag.
            FragmentTransaction ft = fm.beginTransaction()
                    .replace(fragmentContentId, fragment, null);
            if (!noAnimation) {
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
            // Every commit is recorded on the back stack with tag as the entry name, which is null
            // unless products or prints was passed, so back returns to the previous screen.
            ft.addToBackStack(tag)
                    .commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void navigateTo(String intentActionName) {
        // An implicit Intent carrying only an action, started from the activity, so the system
        // picks whichever app handles it.
        Intent intent = new Intent(intentActionName);
        mActivity.startActivity(intent);
    }

    private void navigateToChildFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // Committed without addToBackStack, so the new child simply takes the place of the old
        // one, with no entry to pop.
        fragmentManager.beginTransaction().replace(containerId, fragment, null).commit();
    }

    public void openWebPage(String url) {
        // The system chooses the handler for the URL by its scheme, for example a browser for an
        // https address.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        mActivity.startActivity(i);
    }

    public void startUpdateIntent(String marketUri) {
        // Same implicit view start, used for an update link given as a market or web URI.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
        mActivity.startActivity(marketIntent);
    }

    public void goToStorePage() {
        final String appPackageName;
        // Defaults target the Google Play app: the web page URL and the market: scheme both end in
        // this app's package name, and the store package is used to find the store app below.
        String storeUrl = "https://play.google.com/store/apps/details?id=" + mActivity.getPackageName();
        String storePackageName = "com.android.vending";
        String storeSchema = "market://details?id=";

        // On Huawei mobile services, the scheme, web URL and store package switch to AppGallery.
        // The web URL is keyed by the app id from MapClientIdentify rather than by the package
        // name.
        if (MobileServicesUtil.getCurrentMobileServices(mActivity) == MobileServicesUtil.MobileServices.HUAWEI) {
            storeSchema = "appmarket://details?id=";
            storeUrl = "https://appgallery.cloud.huawei.com/uowap/index.jsp?desc=#/detailApp/C" + MapClientIdentify.getAppId(mActivity);
            storePackageName = "com.huawei.appmarket";
        }

        boolean storeOpened = false;
        appPackageName = mActivity.getPackageName();
        final Uri marketUri = Uri.parse(storeSchema + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);

        final PackageManager pm = mActivity.getPackageManager();
        // queryIntentActivities lists every activity able to view that URI. The loop takes the
        // first one whose app is the expected store package.
        final List<ResolveInfo> otherApps = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp : otherApps) {
            //look for the store application
            if (otherApp.activityInfo.applicationInfo.packageName.equals(storePackageName)) {
                final ActivityInfo otherAppActivity = otherApp.activityInfo;
                final ComponentName componentName = new ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name);
                // NEW_TASK and CLEAR_TOP open the store in its own task and bring an existing
                // store screen forward instead of stacking another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // setComponent makes the intent explicit, so only the store activity receives it
                // and no chooser is shown.
                intent.setComponent(componentName);
                mActivity.startActivity(intent);
                storeOpened = true;
                break;
            }
        }

        // Reached when no activity from the store package can handle the URI, for example when the
        // store app is not installed.
        if (!storeOpened) {
            //if the store application isn't found, open the store page in the browser
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
            mActivity.startActivity(webIntent);
        }
    }

    public void openEmail(String version) {
        String emailTo = mActivity.getString(R.string.rate_help_email_address);
        String title = mActivity.getString(R.string.rate_help_email_title);
        // Upper-casing the literal gives EN. A version value of V therefore yields a body starting
        // with "V, EN, ", then the fixed build label and three line breaks.
        String emailLanguage = "en".toUpperCase();
        String body = version + ", " + emailLanguage + ", v1.10 (110002)\n\n\n";

        Intent Email = new Intent(Intent.ACTION_VIEW);
        // Recipient, subject and body come from string resources and the argument, and they are
        // joined into the mailto URI unencoded.
        Email.setData(Uri.parse("mailto:" + emailTo + "?subject=" + title + "&body=" + body));

        // With no app able to handle mailto, the ActivityNotFoundException is logged to
        // Crashlytics and a toast is shown instead of crashing.
        try {
            mActivity.startActivity(Email);
        } catch (ActivityNotFoundException e) {
            Crashlytics.logException(e);
            Toast.makeText(mActivity, "Email app not found", Toast.LENGTH_LONG).show();
        }
    }

    public void navigateToFinishRegistration(Fragment targetFragment, String token, int requestCode) {
        Intent intent = new Intent(mActivity, FinishRegistrationActivity.class);
        // The registration token travels under EXTRA_TOKEN, and the result returns to
        // targetFragment under requestCode.
        intent.putExtra("EXTRA_TOKEN", token);

        targetFragment.startActivityForResult(intent, requestCode);
    }

    public boolean isActivityOnFinish() {
        // Reports only the finishes requested through finishActivity or finishActivityWithResult.
        return mCalledFinish;
    }

    public void openEndpointChooser() {
        // The chooser replaces the current screen: it is started and this activity is finished
        // right away.
        mActivity.startActivity(EndpointChooserActivity.create(mActivity));
        mActivity.finish();
    }

    public void restartApp() {
        Intent mStartActivity = new Intent(mActivity, SplashActivity.class);
        // Request code for the PendingIntent. Together with the Intent, it identifies which
        // pending intent FLAG_CANCEL_CURRENT replaces.
        int mPendingIntentId = 123456;
        // FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent before creating this one,
        // so only the newest restart stays scheduled.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mActivity, mPendingIntentId,
                mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        // Schedules SplashActivity about 100 ms ahead on the RTC clock, which does not wake the
        // device. System.exit then ends the process, so the splash opens in a fresh process and
        // any unfinished work in this one is lost.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

    public void navigateToPhoneCase(Product product, boolean quickAdd, boolean showCalendar) {
        // As with the product gift screen, quickAdd fills the noAnimation slot, so a quick add
        // skips the open transition.
        navigateTo(PhoneCaseFragment.create(product, showCalendar),
                mActivity.getContentResId(), false, quickAdd);
    }
}
