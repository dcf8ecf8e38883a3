/*
 * Declares the Dagger component that fills the @Inject members of the app's fragments, from the
 * auth screens through photo sources, product editors, profile pages and order summary screens. It
 * depends on ActivityComponent for wider objects and installs FragmentModule, which contributes
 * the fragment and its hosting BaseActivity. A fragment gets its dependencies by calling the
 * matching inject overload on an instance of this component. It must do so before reading any
 * injected field, since reference fields stay null until then. Bindings marked @FragmentScope are
 * kept once per component instance.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.config.di.FragmentScope;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationFragment;
import com.garlaro.empikfoto.ui.auth.login.LoginFragment;
import com.garlaro.empikfoto.ui.auth.register.RegisterFragment;
import com.garlaro.empikfoto.ui.basket.BasketFragment;
import com.garlaro.empikfoto.ui.book.change_order.ChangeOrderFragment;
import com.garlaro.empikfoto.ui.book.confirm.ConfirmBookFragment;
import com.garlaro.empikfoto.ui.book.edit.EditBookFragment;
import com.garlaro.empikfoto.ui.book.fill.BookFillFragment;
import com.garlaro.empikfoto.ui.calendar.confirm.CalendarConfirmFragment;
import com.garlaro.empikfoto.ui.calendar.edit.CalendarEditFragment;
import com.garlaro.empikfoto.ui.calendar.fill.CalendarFillFragment;
import com.garlaro.empikfoto.ui.collage.CollageFragment;
import com.garlaro.empikfoto.ui.collage.collage_type.CollageTypeFragment;
import com.garlaro.empikfoto.ui.location.choose.ChooseLocationFragment;
import com.garlaro.empikfoto.ui.location.not_delivery.UnsupportedLocationFragment;
import com.garlaro.empikfoto.ui.photo_storage.StorageFragment;
import com.garlaro.empikfoto.ui.photos.PhotosMainFragment;
import com.garlaro.empikfoto.ui.photos.empik.EmpikPhotosFragment;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookPhotosFragment;
import com.garlaro.empikfoto.ui.photos.google.GooglePhotosFragment;
import com.garlaro.empikfoto.ui.photos.instagram.InstagramAccountProviderFragment;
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
import com.garlaro.empikfoto.ui.shop.rate_dialog.RateDialogFragment;
import com.garlaro.empikfoto.ui.shop.transitional.ShopTransitionalFragment;
import com.garlaro.empikfoto.ui.summary.collect_home.SummaryHomeFragment;
import com.garlaro.empikfoto.ui.summary.collect_poland.SummaryPolandFragment;
import com.garlaro.empikfoto.ui.summary.history.history_address.SummaryHistoryAddressFragment;
import com.garlaro.empikfoto.ui.summary.history.history_point.SummaryHistoryPointFragment;
import com.garlaro.empikfoto.ui.summary.map.empik.list_fragment.EmpikSummaryListFragment;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryGoogleMapFragment;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryHuaweiMapFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.list_fragment.PolishPostSummaryListFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryGoogleMapFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryHuaweiMapFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = ActivityComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Dagger picks the injector by the static type passed in. Each fragment class therefore needs
     * its own overload, because passing a subclass to a supertype's overload injects only the
     * supertype's members.
     */
    void inject(FinishRegistrationFragment fragment);

    void inject(LoginFragment fragment);

    void inject(RegisterFragment fragment);

    void inject(BasketFragment fragment);

    /**
     * ChangeOrder, ConfirmBook, EditBook and BookFill fragments each keep a separate overload
     * under the rule above.
     */
    void inject(ChangeOrderFragment fragment);

    void inject(ConfirmBookFragment fragment);

    void inject(EditBookFragment fragment);

    void inject(BookFillFragment fragment);

    void inject(CalendarConfirmFragment fragment);

    void inject(CalendarEditFragment fragment);

    void inject(CalendarFillFragment fragment);

    void inject(CollageFragment fragment);

    void inject(CollageTypeFragment fragment);

    void inject(ChooseLocationFragment fragment);

    void inject(UnsupportedLocationFragment fragment);

    void inject(StorageFragment fragment);

    void inject(PhotosMainFragment fragment);

    void inject(EmpikPhotosFragment fragment);

    void inject(FacebookPhotosFragment fragment);

    void inject(GooglePhotosFragment fragment);

    /**
     * InstagramAccountProviderFragment and InstagramPhotosFragment are distinct classes, so each
     * has its own injector.
     */
    void inject(InstagramAccountProviderFragment fragment);

    void inject(InstagramPhotosFragment fragment);

    void inject(LocalPhotosFragment fragment);

    void inject(ProfileMainFragment fragment);

    void inject(ProfileOrdersFragment fragment);

    void inject(ProfileOrderDetailsFragment fragment);

    void inject(ProfileSettingsFragment fragment);

    void inject(ProfileConnectionFragment fragment);

    void inject(ProfilePasswordFragment fragment);

    void inject(StaticPageFragment fragment);

    void inject(CategoriesFragment fragment);

    void inject(HomeFragment fragment);

    void inject(PhoneCaseFragment fragment);

    void inject(PhotoCopyEditFragment fragment);

    void inject(FragmentCollagePhotoGift fragment);

    void inject(FragmentProductPhotoGift fragment);

    void inject(RateDialogFragment fragment);

    void inject(ShopTransitionalFragment fragment);

    /**
     * SummaryHomeFragment, SummaryPolandFragment and the two history fragments each need an entry,
     * even where their layouts or behaviour overlap.
     */
    void inject(SummaryHomeFragment fragment);

    void inject(SummaryPolandFragment fragment);

    void inject(SummaryHistoryAddressFragment fragment);

    void inject(SummaryHistoryPointFragment fragment);

    /**
     * The EmpikSummary and PolishPostSummary screens each come as a list fragment plus separate
     * GoogleMap and HuaweiMap fragments. All six are distinct classes and need their own
     * overloads.
     */
    void inject(EmpikSummaryListFragment fragment);

    void inject(EmpikSummaryGoogleMapFragment fragment);

    void inject(EmpikSummaryHuaweiMapFragment fragment);

    void inject(PolishPostSummaryListFragment fragment);

    void inject(PolishPostSummaryGoogleMapFragment fragment);

    void inject(PolishPostSummaryHuaweiMapFragment fragment);

}
