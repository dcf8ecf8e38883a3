/*
 * Declares the application-wide Singleton graph, assembled from five modules covering API, app,
 * domain, photos and infrastructure bindings. A handful of shared objects are exposed through
 * getters. ActivityComponent declares this component as a dependency and obtains Context,
 * UserSettings and the Instagram and Google Photos services through those getters. The remaining
 * methods are members-injection entry points: the upload service, the presenters and a loader are
 * passed in, and this component fills their injected fields and methods from its bindings.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotoAPIService;
import com.garlaro.empikfoto.data.repository.instagram.InstagramAPIService;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.services.UploadPhotosService;
import com.garlaro.empikfoto.ui.MainActivityPresenter;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationPresenter;
import com.garlaro.empikfoto.ui.auth.login.LoginPresenter;
import com.garlaro.empikfoto.ui.auth.password_recovery.PasswordRecoveryPresenter;
import com.garlaro.empikfoto.ui.auth.register.RegisterPresenter;
import com.garlaro.empikfoto.ui.basket.BasketPresenter;
import com.garlaro.empikfoto.ui.book.change_order.ChangeOrderPresenter;
import com.garlaro.empikfoto.ui.book.confirm.ConfirmBookPresenter;
import com.garlaro.empikfoto.ui.book.edit.EditBookPresenter;
import com.garlaro.empikfoto.ui.book.fill.BookFillPresenter;
import com.garlaro.empikfoto.ui.calendar.confirm.CalendarConfirmPresenter;
import com.garlaro.empikfoto.ui.calendar.edit.CalendarEditPresenter;
import com.garlaro.empikfoto.ui.calendar.fill.CalendarFillPresenter;
import com.garlaro.empikfoto.ui.checkout.CheckOutPresenter;
import com.garlaro.empikfoto.ui.collage.CollagePresenter;
import com.garlaro.empikfoto.ui.collage.collage_type.CollageTypePresenter;
import com.garlaro.empikfoto.ui.edit_photo.EditPhotoPresenter;
import com.garlaro.empikfoto.ui.endpoint_chooser.EndpointChooserPresenter;
import com.garlaro.empikfoto.ui.intro.IntroPresenter;
import com.garlaro.empikfoto.ui.location.LocationPresenter;
import com.garlaro.empikfoto.ui.location.choose.ChooseLocationPresenter;
import com.garlaro.empikfoto.ui.location.not_delivery.UnsupportedLocationPresenter;
import com.garlaro.empikfoto.ui.photo_storage.StoragePresenter;
import com.garlaro.empikfoto.ui.photos.PhotosMainPresenter;
import com.garlaro.empikfoto.ui.photos.empik.EmpikPhotosPresenter;
import com.garlaro.empikfoto.ui.photos.empik.create.EmpikCreateAlbumPresenter;
import com.garlaro.empikfoto.ui.photos.empik.upload.EmpikAlbumsPresenter;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookPhotosPresenter;
import com.garlaro.empikfoto.ui.photos.google.GooglePhotosPresenter;
import com.garlaro.empikfoto.ui.photos.instagram.InstagramPhotosPresenter;
import com.garlaro.empikfoto.ui.photos.local.LocalPhotosPresenter;
import com.garlaro.empikfoto.ui.profile.main.ProfileMainPresenter;
import com.garlaro.empikfoto.ui.profile.orders.ProfileOrdersPresenter;
import com.garlaro.empikfoto.ui.profile.orders.details.ProfileOrderDetailsPresenter;
import com.garlaro.empikfoto.ui.profile.settings.ProfileSettingsPresenter;
import com.garlaro.empikfoto.ui.profile.settings.connection.ProfileConnectionPresenter;
import com.garlaro.empikfoto.ui.profile.settings.password.ProfilePasswordPresenter;
import com.garlaro.empikfoto.ui.profile.static_page.StaticPagePresenter;
import com.garlaro.empikfoto.ui.shop.categories.CategoriesPresenter;
import com.garlaro.empikfoto.ui.shop.home.HomePresenter;
import com.garlaro.empikfoto.ui.shop.product.phone_case.PhoneCasePresenter;
import com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditPresenter;
import com.garlaro.empikfoto.ui.shop.product.photogift.ProductPhotoGiftPresenter;
import com.garlaro.empikfoto.ui.shop.transitional.ShopTransitionalPresenter;
import com.garlaro.empikfoto.ui.splash.SplashPresenter;
import com.garlaro.empikfoto.ui.summary.client.SummaryClientDataPresenter;
import com.garlaro.empikfoto.ui.summary.collect_home.SummaryHomePresenter;
import com.garlaro.empikfoto.ui.summary.collect_poland.SummaryPolandPresenter;
import com.garlaro.empikfoto.ui.summary.delivery_address.SummaryDeliveryAddressPresenter;
import com.garlaro.empikfoto.ui.summary.delivery_type.DeliveryTypePresenter;
import com.garlaro.empikfoto.ui.summary.end.SummaryEndActivityPresenter;
import com.garlaro.empikfoto.ui.summary.history.history_address.SummaryHistoryAddressPresenter;
import com.garlaro.empikfoto.ui.summary.history.history_point.SummaryHistoryPointPresenter;
import com.garlaro.empikfoto.ui.summary.invoice.SummaryInvoicePresenter;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainPresenter;
import com.garlaro.empikfoto.ui.summary.map.base.list_fragment.BaseSummaryListPresenter;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapPresenter;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryGoogleMapFragmentrPresenter;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryHuaweiMapFragmentPresenter;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivityPresenter;
import com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryGoogleMapPresenter;
import com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryHuaweiMapPresenter;
import com.garlaro.empikfoto.ui.summary.paypal.PayPalPresenter;
import com.garlaro.empikfoto.ui.utils.HttpUrlConnectionLoader;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings from the listed modules are created once per component instance, so
 * building a second component produces a second set of them.
 */
@Component(
        modules = {
                APIModule.class,
                AppModule.class,
                DomainModule.class,
                PhotosModule.class,
                InfrastructureModule.class
        }
)
@Singleton
public interface ApplicationComponent {
    // Only bindings exposed by getters like these are visible to ActivityComponent. A type that is
    // bound in a module but not listed here cannot be injected into activities through that
    // component.
    Context getContext();
    // Removing any of these getters hides that type from ActivityComponent, which then fails to
    // compile if one of its injected activities asks for it.
    LocalStorageRepository getLocalStorageRepository();
    UserSettings getUserSettings();
    UserSession getUserSession();
    BasketStorage getBasketStorage();

    // These two getters back the matching getters in ActivityComponent. Dagger links them by the
    // returned type alone, so the method names do not have to match.
    InstagramAPIService getInstagramAPIService();
    GooglePhotoAPIService getPGooglePhotoAPIService();

    // Members injection sets the injection-marked fields and methods of the object passed in,
    // using this component's bindings. The caller supplies the instance; the component does not
    // construct it.
    void inject(UploadPhotosService target);
    // Presenters are injected here rather than by ActivityComponent, so they can use only
    // application-level bindings. AppCompatActivity and BaseActivity from ActivityModule are out
    // of their reach.
    void inject(MainActivityPresenter target);

    // Dagger ignores the parameter name fragment. These overloads receive presenters, and each
    // call is matched to the overload for its exact parameter type.
    void inject(FinishRegistrationPresenter fragment);
    void inject(LoginPresenter fragment);
    void inject(PasswordRecoveryPresenter fragment);
    void inject(RegisterPresenter fragment);

    void inject(BasketPresenter fragment);
    void inject(ChangeOrderPresenter fragment);
    void inject(ConfirmBookPresenter fragment);
    void inject(EditBookPresenter fragment);
    void inject(BookFillPresenter fragment);

    void inject(CalendarConfirmPresenter fragment);
    void inject(CalendarEditPresenter fragment);
    void inject(CalendarFillPresenter fragment);

    void inject(CheckOutPresenter fragment);
    void inject(CollagePresenter fragment);
    void inject(CollageTypePresenter fragment);
    void inject(EditPhotoPresenter fragment);
    void inject(EndpointChooserPresenter fragment);
    void inject(IntroPresenter fragment);
    void inject(LocationPresenter fragment);
    void inject(ChooseLocationPresenter fragment);
    void inject(UnsupportedLocationPresenter fragment);

    void inject(StoragePresenter fragment);

    // Each photo-source presenter has its own overload, so a new source's presenter needs a new
    // method here before this component can inject it.
    void inject(PhotosMainPresenter fragment);
    void inject(EmpikPhotosPresenter fragment);
    void inject(EmpikCreateAlbumPresenter fragment);
    void inject(EmpikAlbumsPresenter fragment);
    void inject(FacebookPhotosPresenter fragment);
    void inject(GooglePhotosPresenter fragment);
    void inject(InstagramPhotosPresenter fragment);
    void inject(LocalPhotosPresenter fragment);

    void inject(ProfileMainPresenter fragment);
    void inject(ProfileOrdersPresenter fragment);
    void inject(ProfileOrderDetailsPresenter fragment);
    void inject(ProfileSettingsPresenter fragment);
    void inject(ProfileConnectionPresenter fragment);
    void inject(ProfilePasswordPresenter fragment);

    void inject(StaticPagePresenter fragment);
    void inject(CategoriesPresenter fragment);
    void inject(HomePresenter fragment);
    void inject(PhoneCasePresenter fragment);
    void inject(PhotoCopyEditPresenter fragment);
    void inject(ProductPhotoGiftPresenter fragment);
    void inject(ShopTransitionalPresenter fragment);

    // Overloads are chosen at compile time from the argument's static type. Passing a presenter
    // through a variable typed as a supertype would select that supertype's overload, if one
    // exists.
    void inject(SplashPresenter splashPresenter);
    void inject(SummaryClientDataPresenter summaryClientDataPresenter);
    void inject(SummaryHomePresenter summaryHomePresenter);
    void inject(SummaryPolandPresenter summaryPolandPresenter);
    void inject(SummaryDeliveryAddressPresenter summaryDeliveryAddressPresenter);
    void inject(DeliveryTypePresenter deliveryTypePresenter);
    void inject(SummaryEndActivityPresenter summaryEndActivityPresenter);
    void inject(SummaryHistoryAddressPresenter summaryHistoryAddressPresenter);
    void inject(SummaryHistoryPointPresenter summaryHistoryPointPresenter);
    void inject(SummaryInvoicePresenter summaryInvoicePresenter);
    void inject(SummaryMainPresenter summaryMainPresenter);
    // Injection follows the declared parameter type. A subclass passed here gets only the members
    // declared on BaseSummaryListPresenter and its supertypes; members added in the subclass stay
    // unset unless it has its own overload.
    void inject(BaseSummaryListPresenter baseSummaryListPresenter);
    void inject(EmpikSummaryMapPresenter empikSummaryMapPresenter);
    // The Google and Huawei map presenters each have their own overload, so each gets the members
    // of its own class filled.
    void inject(EmpikSummaryGoogleMapFragmentrPresenter empikSummaryGoogleMapFragmentPresenter);
    void inject(EmpikSummaryHuaweiMapFragmentPresenter empikSummaryHuaweiMapFragmentPresenter);
    void inject(PolishPostSummaryMapActivityPresenter polishPostSummaryMapActivityPresenter);
    void inject(PolishPostSummaryGoogleMapPresenter polishPostSummaryGoogleMapPresenter);
    void inject(PolishPostSummaryHuaweiMapPresenter polishPostSummaryHuaweiMapPresenter);
    void inject(PayPalPresenter payPalPresenter);
    // HttpUrlConnectionLoader is injected from the application graph, like the presenters, so it
    // can draw only on these application-level bindings and never on activity-scoped ones.
    void inject(HttpUrlConnectionLoader httpUrlConnectionLoader);
}
