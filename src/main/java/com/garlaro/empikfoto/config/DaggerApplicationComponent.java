/*
 * Assembles the app's object graph with Dagger. A Builder collects three modules, and the
 * constructor runs initialize once. initialize creates memoizing providers for the shared
 * singletons: context, JSON mapper, file storage, basket, user storage, session, settings, HTTP
 * clients and API services. Most private get methods construct a new repository or use case on
 * each call, feeding it those singletons. Each public inject method fills one presenter, service
 * or loader by passing these objects to that class's members-injector helpers, and the getters
 * expose selected singletons to other code. Every provider must be assigned in initialize before
 * any later provider that receives it as an argument.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.CalendarRepositoryImpl;
import com.garlaro.empikfoto.data.CalendarRepositoryImpl_Factory;
import com.garlaro.empikfoto.data.DownloadAPIService;
import com.garlaro.empikfoto.data.EmpikLocationApiService;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.data.EmpikUploadAPIService;
import com.garlaro.empikfoto.data.repository.DiscountRepositoryImpl;
import com.garlaro.empikfoto.data.repository.LocalFilesRepositoryImpl;
import com.garlaro.empikfoto.data.repository.RajawaliHelperRepositoryImpl;
import com.garlaro.empikfoto.data.repository.app_endpoint.AppEndpointRepositoryImpl;
import com.garlaro.empikfoto.data.repository.app_version.AppVersionRepositoryImpl;
import com.garlaro.empikfoto.data.repository.calendar.CollageRepositoryImpl;
import com.garlaro.empikfoto.data.repository.calendar.CollageRepositoryImpl_Factory;
import com.garlaro.empikfoto.data.repository.collectionpoints.CollectionPointsRepositoryImpl;
import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.data.repository.facebook.FacebookPhotosRepository;
import com.garlaro.empikfoto.data.repository.geocode.GeocodeRepositoryImpl;
import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotoAPIService;
import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.data.repository.home.HomeRepositoryImpl;
import com.garlaro.empikfoto.data.repository.instagram.InstagramAPIService;
import com.garlaro.empikfoto.data.repository.instagram.InstagramRepository;
import com.garlaro.empikfoto.data.repository.localphotos.LocalPhotosRepository;
import com.garlaro.empikfoto.data.repository.location.LocationRepositoryImpl;
import com.garlaro.empikfoto.data.repository.location.LocationRepositoryImpl_Factory;
import com.garlaro.empikfoto.data.repository.orders.OrdersRepositoryImpl;
import com.garlaro.empikfoto.data.repository.products.ProductRepositoryImpl;
import com.garlaro.empikfoto.data.repository.products.ProductRepositoryImpl_Factory;
import com.garlaro.empikfoto.data.repository.profile.ProfileStaticPageImpl;
import com.garlaro.empikfoto.data.repository.shipping_method.ShippingMethodRepositoryImpl;
import com.garlaro.empikfoto.data.repository.summary.SummaryRepositoryImpl;
import com.garlaro.empikfoto.data.repository.user_account.UserAccountRepositoryImpl;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.BasketStorageImpl;
import com.garlaro.empikfoto.domain.repository.BasketStorageImpl_Factory;
import com.garlaro.empikfoto.domain.repository.BitmapManipulationRepositoryImpl;
import com.garlaro.empikfoto.domain.repository.BitmapManipulationRepositoryImpl_Factory;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.PayPalRepositoryImpl;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSessionImpl;
import com.garlaro.empikfoto.domain.repository.UserSessionImpl_Factory;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserSettingsImpl;
import com.garlaro.empikfoto.domain.repository.UserSettingsImpl_Factory;
import com.garlaro.empikfoto.domain.repository.UserStorageImpl;
import com.garlaro.empikfoto.domain.repository.UserStorageImpl_Factory;
import com.garlaro.empikfoto.domain.usecases.AddressUseCase;
import com.garlaro.empikfoto.domain.usecases.BaseSummaryUseCase;
import com.garlaro.empikfoto.domain.usecases.BasketUseCase;
import com.garlaro.empikfoto.domain.usecases.CalendarUseCase;
import com.garlaro.empikfoto.domain.usecases.ChangePasswordUseCase;
import com.garlaro.empikfoto.domain.usecases.ClientDataUseCase;
import com.garlaro.empikfoto.domain.usecases.ConnectedProfilesUseCase;
import com.garlaro.empikfoto.domain.usecases.CreateAlbumUseCase;
import com.garlaro.empikfoto.domain.usecases.InvoiceUseCase;
import com.garlaro.empikfoto.domain.usecases.LocationUseCase;
import com.garlaro.empikfoto.domain.usecases.LoginUseCase;
import com.garlaro.empikfoto.domain.usecases.PasswordRecoveryUseCase;
import com.garlaro.empikfoto.domain.usecases.PayPalUseCase;
import com.garlaro.empikfoto.domain.usecases.RegisterUseCase;
import com.garlaro.empikfoto.domain.usecases.ShippingMethodUseCase;
import com.garlaro.empikfoto.domain.usecases.SummaryUseCase;
import com.garlaro.empikfoto.domain.utils.DiscountValidationUtils;
import com.garlaro.empikfoto.domain.utils.GooglePhotosHelperImpl;
import com.garlaro.empikfoto.domain.utils.PhotoValidationUtils;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;
import com.garlaro.empikfoto.infrastructure.FileBasedLocalStorageRepository;
import com.garlaro.empikfoto.infrastructure.FileBasedLocalStorageRepository_Factory;
import com.garlaro.empikfoto.infrastructure.PlatformImpl;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.infrastructure.SettingsStorage_Factory;
import com.garlaro.empikfoto.services.UploadPhotosService;
import com.garlaro.empikfoto.services.UploadPhotosService_MembersInjector;
import com.garlaro.empikfoto.ui.MainActivityPresenter;
import com.garlaro.empikfoto.ui.MainActivityPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationPresenter;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.auth.login.LoginPresenter;
import com.garlaro.empikfoto.ui.auth.login.LoginPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.auth.password_recovery.PasswordRecoveryPresenter;
import com.garlaro.empikfoto.ui.auth.password_recovery.PasswordRecoveryPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.auth.register.RegisterPresenter;
import com.garlaro.empikfoto.ui.auth.register.RegisterPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.basket.BasketPresenter;
import com.garlaro.empikfoto.ui.basket.BasketPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.book.change_order.ChangeOrderPresenter;
import com.garlaro.empikfoto.ui.book.change_order.ChangeOrderPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.book.confirm.ConfirmBookPresenter;
import com.garlaro.empikfoto.ui.book.confirm.ConfirmBookPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.book.edit.EditBookPresenter;
import com.garlaro.empikfoto.ui.book.edit.EditBookPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.book.fill.BookFillPresenter;
import com.garlaro.empikfoto.ui.book.fill.BookFillPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.calendar.confirm.CalendarConfirmPresenter;
import com.garlaro.empikfoto.ui.calendar.confirm.CalendarConfirmPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.calendar.edit.CalendarEditPresenter;
import com.garlaro.empikfoto.ui.calendar.edit.CalendarEditPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.calendar.fill.CalendarFillPresenter;
import com.garlaro.empikfoto.ui.calendar.fill.CalendarFillPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.checkout.CheckOutPresenter;
import com.garlaro.empikfoto.ui.checkout.CheckOutPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.collage.CollagePresenter;
import com.garlaro.empikfoto.ui.collage.CollagePresenter_MembersInjector;
import com.garlaro.empikfoto.ui.collage.collage_type.CollageTypePresenter;
import com.garlaro.empikfoto.ui.collage.collage_type.CollageTypePresenter_MembersInjector;
import com.garlaro.empikfoto.ui.edit_photo.EditPhotoPresenter;
import com.garlaro.empikfoto.ui.edit_photo.EditPhotoPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.endpoint_chooser.EndpointChooserPresenter;
import com.garlaro.empikfoto.ui.endpoint_chooser.EndpointChooserPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.intro.IntroPresenter;
import com.garlaro.empikfoto.ui.location.LocationPresenter;
import com.garlaro.empikfoto.ui.location.choose.ChooseLocationPresenter;
import com.garlaro.empikfoto.ui.location.choose.ChooseLocationPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.location.not_delivery.UnsupportedLocationPresenter;
import com.garlaro.empikfoto.ui.location.not_delivery.UnsupportedLocationPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.photo_storage.StoragePresenter;
import com.garlaro.empikfoto.ui.photo_storage.StoragePresenter_MembersInjector;
import com.garlaro.empikfoto.ui.photos.BasePhotosPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.photos.PhotosMainPresenter;
import com.garlaro.empikfoto.ui.photos.PhotosMainPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.photos.empik.EmpikPhotosPresenter;
import com.garlaro.empikfoto.ui.photos.empik.EmpikPhotosPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.photos.empik.create.EmpikCreateAlbumPresenter;
import com.garlaro.empikfoto.ui.photos.empik.create.EmpikCreateAlbumPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.photos.empik.upload.EmpikAlbumsPresenter;
import com.garlaro.empikfoto.ui.photos.empik.upload.EmpikAlbumsPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookPhotosPresenter;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookPhotosPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.photos.google.GooglePhotosPresenter;
import com.garlaro.empikfoto.ui.photos.google.GooglePhotosPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.photos.instagram.InstagramPhotosPresenter;
import com.garlaro.empikfoto.ui.photos.instagram.InstagramPhotosPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.photos.local.LocalPhotosPresenter;
import com.garlaro.empikfoto.ui.photos.local.LocalPhotosPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.main.BaseProfilePresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.main.ProfileMainPresenter;
import com.garlaro.empikfoto.ui.profile.orders.ProfileOrdersPresenter;
import com.garlaro.empikfoto.ui.profile.orders.ProfileOrdersPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.orders.details.ProfileOrderDetailsPresenter;
import com.garlaro.empikfoto.ui.profile.orders.details.ProfileOrderDetailsPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.settings.ProfileSettingsPresenter;
import com.garlaro.empikfoto.ui.profile.settings.ProfileSettingsPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.settings.connection.ProfileConnectionPresenter;
import com.garlaro.empikfoto.ui.profile.settings.connection.ProfileConnectionPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.settings.password.ProfilePasswordPresenter;
import com.garlaro.empikfoto.ui.profile.settings.password.ProfilePasswordPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.profile.static_page.StaticPagePresenter;
import com.garlaro.empikfoto.ui.profile.static_page.StaticPagePresenter_MembersInjector;
import com.garlaro.empikfoto.ui.shop.categories.CategoriesPresenter;
import com.garlaro.empikfoto.ui.shop.categories.CategoriesPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.shop.home.HomePresenter;
import com.garlaro.empikfoto.ui.shop.home.HomePresenter_MembersInjector;
import com.garlaro.empikfoto.ui.shop.product.phone_case.PhoneCasePresenter;
import com.garlaro.empikfoto.ui.shop.product.phone_case.PhoneCasePresenter_MembersInjector;
import com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditPresenter;
import com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.shop.product.photogift.ProductPhotoGiftPresenter;
import com.garlaro.empikfoto.ui.shop.product.photogift.ProductPhotoGiftPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.shop.transitional.ShopTransitionalPresenter;
import com.garlaro.empikfoto.ui.shop.transitional.ShopTransitionalPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.splash.SplashPresenter;
import com.garlaro.empikfoto.ui.splash.SplashPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.BaseSummaryPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.client.SummaryClientDataPresenter;
import com.garlaro.empikfoto.ui.summary.client.SummaryClientDataPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.collect_home.SummaryHomePresenter;
import com.garlaro.empikfoto.ui.summary.collect_home.SummaryHomePresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.collect_poland.SummaryPolandPresenter;
import com.garlaro.empikfoto.ui.summary.collect_poland.SummaryPolandPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.delivery_address.SummaryDeliveryAddressPresenter;
import com.garlaro.empikfoto.ui.summary.delivery_address.SummaryDeliveryAddressPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.delivery_type.DeliveryTypePresenter;
import com.garlaro.empikfoto.ui.summary.delivery_type.DeliveryTypePresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.end.SummaryEndActivityPresenter;
import com.garlaro.empikfoto.ui.summary.end.SummaryEndActivityPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.history.history_address.SummaryHistoryAddressPresenter;
import com.garlaro.empikfoto.ui.summary.history.history_point.SummaryHistoryPointPresenter;
import com.garlaro.empikfoto.ui.summary.history.history_point.SummaryHistoryPointPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.invoice.SummaryInvoicePresenter;
import com.garlaro.empikfoto.ui.summary.invoice.SummaryInvoicePresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainPresenter;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivityPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.base.list_fragment.BaseSummaryListPresenter;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapPresenter;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryGoogleMapFragmentrPresenter;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryHuaweiMapFragmentPresenter;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivityPresenter;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivityPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryGoogleMapPresenter;
import com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryHuaweiMapPresenter;
import com.garlaro.empikfoto.ui.summary.paypal.PayPalPresenter;
import com.garlaro.empikfoto.ui.summary.paypal.PayPalPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.utils.HttpUrlConnectionLoader;
import com.garlaro.empikfoto.ui.utils.HttpUrlConnectionLoader_MembersInjector;
import com.garlaro.empikfoto.ui.widget.BasePaymentPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Serves two kinds of callers of ApplicationComponent. Screens and services call inject(...) to
 * have their fields set, and other code calls the getters to read shared singletons. Objects held
 * in DoubleCheck providers live as long as this component; objects from the private get methods
 * are rebuilt for every injection.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Context from AppModule, memoized. Many providers built later read it, so initialize assigns it
   * first.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One ObjectMapper is shared by file storage, Retrofit and the Instagram, Google Photos,
   * location and download services, so the same JSON mapping setup applies on disk and over the
   * network.
   */
  private Provider<ObjectMapper> provideJSONObjectMapperProvider;

  /**
   * File-backed storage that the basket, user storage, session and settings singletons are built
   * on. It is also handed out directly as LocalStorageRepository by getLocalStorageRepository and
   * to many presenters.
   */
  private Provider<FileBasedLocalStorageRepository> fileBasedLocalStorageRepositoryProvider;

  /**
   * Basket storage singleton. It is also passed into the UserSessionImpl factory, so the session
   * and every presenter that takes a basket storage see the same object.
   */
  private Provider<BasketStorageImpl> basketStorageImplProvider;

  private Provider<UserStorageImpl> userStorageImplProvider;

  /**
   * Session singleton, built from file storage and basket storage. It has to be created after
   * both.
   */
  private Provider<UserSessionImpl> userSessionImplProvider;

  /**
   * Settings singleton, built from file storage and Context. Most repositories below receive it
   * together with the API version and platform name.
   */
  private Provider<UserSettingsImpl> userSettingsImplProvider;

  /**
   * Main HTTP client and the one the shared Retrofit sits on. EmpikPhotosRepository also receives
   * it directly.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Not wrapped in DoubleCheck, so it is not memoized here. It is read only inside initialize, by
   * the Retrofit, location API and download API providers. Presenters get separate instances from
   * getSettingsStorage.
   */
  private Provider<SettingsStorage> settingsStorageProvider;

  /**
   * Single Retrofit instance that both the main server API and the upload API providers are
   * created from.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<EmpikMainAPIService> provideServerAPIProvider;

  /**
   * Platform name derived from Context. It is memoized, so it is worked out once and then reused
   * by every repository that sends it.
   */
  private Provider<String> providePlatformNameProvider;

  /**
   * API version derived from Context, memoized like the platform name and passed to most
   * server-facing repositories.
   */
  private Provider<String> provideApiVersionProvider;

  /**
   * Second HTTP client, created from the module alone without Context. It serves Instagram, Google
   * Photos and download services and is passed to EmpikPhotosRepository next to the main client.
   */
  private Provider<OkHttpClient> provideNonEmpikOkHttpClientProvider;

  private Provider<InstagramAPIService> provideInstagramAPIProvider;

  private Provider<GooglePhotoAPIService> provideGooglePhotoAPIServiceProvider;

  /**
   * Third HTTP client, used only to build the location API service.
   */
  private Provider<OkHttpClient> provideOkHttpLocationClientProvider;

  private Provider<EmpikLocationApiService> provideLocationServerAPIProvider;

  /**
   * Location repository singleton. Every LocationUseCase built by getLocationUseCase wraps this
   * same instance, so any state it keeps is shared across screens.
   */
  private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

  /**
   * Upload API service built on the same Retrofit as the main server API.
   */
  private Provider<EmpikUploadAPIService> provideServerUploadAPIProvider;

  /**
   * Download API service built on the second HTTP client rather than the main Retrofit.
   */
  private Provider<DownloadAPIService> provideDownloadAPIServiceProvider;

  /**
   * Collage repository singleton, built from the JSON mapper and Context. It is injected directly
   * into CollageTypePresenter.
   */
  private Provider<CollageRepositoryImpl> collageRepositoryImplProvider;

  /**
   * Calendar repository singleton. Each CalendarUseCase wraps this same instance.
   */
  private Provider<CalendarRepositoryImpl> calendarRepositoryImplProvider;

  /**
   * Kept after construction because the getNamedPhotosRepository methods call its provide methods
   * on every injection. The API and app modules are read only while initialize builds the
   * providers.
   */
  private final PhotosModule photosModule;

  /**
   * Reached only through Builder.build. initialize receives all three modules as arguments and
   * fills every provider field before the constructor returns, so inject and getter calls work as
   * soon as build() has returned.
   */
  private DaggerApplicationComponent(APIModule aPIModule, AppModule appModule, PhotosModule photosModule) {
    this.photosModule = photosModule;
    initialize(aPIModule, appModule, photosModule);
  }

  /**
   * Entry point for configuring a component. Only the app module has to be supplied; the other two
   * modules get default instances in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new instance per call, so two presenters, or two fields of one presenter, never
   * share a LocalFilesRepositoryImpl. Only the Context inside is shared.
   */
  private LocalFilesRepositoryImpl getLocalFilesRepositoryImpl() {
    return new LocalFilesRepositoryImpl(provideContextProvider.get());
  }

  /**
   * Combines the shared Context, main API, platform name and settings into a fresh repository.
   * MainActivityPresenter, BasketPresenter and the summary presenters each receive a separate one.
   */
  private AppVersionRepositoryImpl getAppVersionRepositoryImpl() {
    return new AppVersionRepositoryImpl(
        provideContextProvider.get(),
        provideServerAPIProvider.get(),
        providePlatformNameProvider.get(),
        userSettingsImplProvider.get());
  }

  /**
   * Wraps the shared file storage in a new helper on each call. A single EmpikPhotosRepository or
   * HttpUrlConnectionLoader ends up holding two helpers, because getGooglePhotosRepository builds
   * its own as well.
   */
  private GooglePhotosHelperImpl getGooglePhotosHelperImpl() {
    return new GooglePhotosHelperImpl(fileBasedLocalStorageRepositoryProvider.get());
  }

  /**
   * Goes through the factory's newInstance, which takes values already resolved from the providers
   * rather than the providers themselves, so nothing is retained between calls. This is the most
   * reused dependency in the class, and each injecting presenter gets its own
   * ProductRepositoryImpl over the same session, settings and storage singletons.
   */
  private ProductRepositoryImpl getProductRepositoryImpl() {
    return ProductRepositoryImpl_Factory.newInstance(
        provideServerAPIProvider.get(),
        provideJSONObjectMapperProvider.get(),
        provideContextProvider.get(),
        provideApiVersionProvider.get(),
        providePlatformNameProvider.get(),
        fileBasedLocalStorageRepositoryProvider.get(),
        userSessionImplProvider.get(),
        userSettingsImplProvider.get());
  }

  /**
   * Nests a freshly built ProductRepositoryImpl. The product repository inside HomePresenter's
   * home repository is therefore a separate object from the ones other presenters receive, though
   * all of them share the same storage, session and settings.
   */
  private HomeRepositoryImpl getHomeRepositoryImpl() {
    return new HomeRepositoryImpl(
        provideServerAPIProvider.get(),
        provideApiVersionProvider.get(),
        providePlatformNameProvider.get(),
        userSettingsImplProvider.get(),
        fileBasedLocalStorageRepositoryProvider.get(),
        getProductRepositoryImpl(),
        provideContextProvider.get());
  }

  /**
   * Creates a new PlatformImpl for each repository. It also takes the Instagram API service,
   * alongside the main API, session, settings and JSON mapper.
   */
  private UserAccountRepositoryImpl getUserAccountRepositoryImpl() {
    return new UserAccountRepositoryImpl(
        provideServerAPIProvider.get(),
        provideApiVersionProvider.get(),
        providePlatformNameProvider.get(),
        new PlatformImpl(),
        userSessionImplProvider.get(),
        userSettingsImplProvider.get(),
        provideJSONObjectMapperProvider.get(),
        provideInstagramAPIProvider.get());
  }

  /**
   * A new ValidationUtils per call, reading the shared user settings. Every validation-based use
   * case below builds its own.
   */
  private ValidationUtils getValidationUtils() {
    return new ValidationUtils(userSettingsImplProvider.get());
  }

  /**
   * Builds its own account repository and validation utils. In injectLoginPresenter the account
   * repository is built twice: once for the base-class field and once here. One LoginPresenter
   * therefore holds two separate UserAccountRepositoryImpl objects over the same session and
   * settings.
   */
  private LoginUseCase getLoginUseCase() {
    return new LoginUseCase(
        getUserAccountRepositoryImpl(), getValidationUtils(), userSessionImplProvider.get(), userSettingsImplProvider.get());
  }

  /**
   * Pairs fresh validation utils with a fresh account repository. It is injected only into
   * ProfilePasswordPresenter.
   */
  private ChangePasswordUseCase getChangePasswordUseCase() {
    return new ChangePasswordUseCase(getValidationUtils(), getUserAccountRepositoryImpl());
  }

  /**
   * Same shape as getLoginUseCase. RegisterPresenter and FinishRegistrationPresenter each get
   * their own instance, sharing only the session and settings singletons.
   */
  private RegisterUseCase getRegisterUseCase() {
    return new RegisterUseCase(
        getUserAccountRepositoryImpl(), getValidationUtils(), userSessionImplProvider.get(), userSettingsImplProvider.get());
  }

  /**
   * Discount repository over the main API, session, API version, platform name and settings. It is
   * built anew inside every BasketUseCase.
   */
  private DiscountRepositoryImpl getDiscountRepositoryImpl() {
    return new DiscountRepositoryImpl(
        provideServerAPIProvider.get(),
        userSessionImplProvider.get(),
        provideApiVersionProvider.get(),
        providePlatformNameProvider.get(),
        userSettingsImplProvider.get());
  }

  /**
   * Pairs a new DiscountValidationUtils with a new discount repository. BasketPresenter and
   * PhotoCopyEditPresenter each receive an independent use case.
   */
  private BasketUseCase getBasketUseCase() {
    return new BasketUseCase(new DiscountValidationUtils(), getDiscountRepositoryImpl());
  }

  /**
   * Local gallery repository, built from Context and its own PhotoValidationUtils.
   */
  private LocalPhotosRepository getLocalPhotosRepository() {
    return new LocalPhotosRepository(provideContextProvider.get(), new PhotoValidationUtils());
  }

  /**
   * Passes a fresh LocalPhotosRepository through PhotosModule, so the caller sees it as the
   * PhotosRepository interface. The numbered variants 2 to 5 do the same for the Facebook, Google,
   * Instagram and Empik repositories.
   */
  private PhotosRepository getNamedPhotosRepository() {
    return PhotosModule_ProvideLocalPhotosAlbumsFactory.provideLocalPhotosAlbums(photosModule, getLocalPhotosRepository());
  }

  /**
   * FacebookPhotosRepository takes no constructor arguments, so nothing from the graph reaches it
   * here.
   */
  private PhotosRepository getNamedPhotosRepository2() {
    return PhotosModule_ProvideFacebookPhotosFactory.provideFacebookPhotos(photosModule, new FacebookPhotosRepository());
  }

  /**
   * Combines a fresh account repository with the session and settings singletons for
   * ProfileConnectionPresenter.
   */
  private ConnectedProfilesUseCase getConnectedProfilesUseCase() {
    return new ConnectedProfilesUseCase(
        getUserAccountRepositoryImpl(), userSessionImplProvider.get(), userSettingsImplProvider.get());
  }

  /**
   * Takes Context, the memoized Google Photos API service, its own PhotoValidationUtils, settings
   * and a newly built GooglePhotosHelperImpl. Through that helper it reaches the shared file
   * storage.
   */
  private GooglePhotosRepository getGooglePhotosRepository() {
    return new GooglePhotosRepository(
        provideContextProvider.get(),
        provideGooglePhotoAPIServiceProvider.get(),
        new PhotoValidationUtils(),
        userSettingsImplProvider.get(),
        getGooglePhotosHelperImpl());
  }

  /**
   * Orders repository over the main API, API version, platform name, session, settings and JSON
   * mapper. It is rebuilt for each summary and order presenter.
   */
  private OrdersRepositoryImpl getOrdersRepositoryImpl() {
    return new OrdersRepositoryImpl(
        provideServerAPIProvider.get(),
        provideApiVersionProvider.get(),
        providePlatformNameProvider.get(),
        userSessionImplProvider.get(),
        userSettingsImplProvider.get(),
        provideJSONObjectMapperProvider.get());
  }

  /**
   * Wraps a fresh GooglePhotosRepository as PhotosRepository through PhotosModule, for
   * GooglePhotosPresenter only.
   */
  private PhotosRepository getNamedPhotosRepository3() {
    return PhotosModule_ProvideGooglePhotosFactory.provideGooglePhotos(photosModule, getGooglePhotosRepository());
  }

  /**
   * A new use case per call, but always over the one memoized LocationRepositoryImpl.
   */
  private LocationUseCase getLocationUseCase() {
    return new LocationUseCase(locationRepositoryImplProvider.get());
  }

  /**
   * Unlike most repositories here, it receives neither session nor platform name, only the main
   * API, settings and API version.
   */
  private ShippingMethodRepositoryImpl getShippingMethodRepositoryImpl() {
    return new ShippingMethodRepositoryImpl(
        provideServerAPIProvider.get(), userSettingsImplProvider.get(), provideApiVersionProvider.get());
  }

  /**
   * Wraps a fresh shipping method repository. Basket, product, summary, location and splash
   * presenters each get an independent pair.
   */
  private ShippingMethodUseCase getShippingMethodUseCase() {
    return new ShippingMethodUseCase(getShippingMethodRepositoryImpl());
  }

  /**
   * Instagram repository over the memoized Instagram API service and settings.
   */
  private InstagramRepository getInstagramRepository() {
    return new InstagramRepository(provideInstagramAPIProvider.get(), userSettingsImplProvider.get());
  }

  /**
   * Wraps a fresh InstagramRepository as PhotosRepository through PhotosModule, for
   * InstagramPhotosPresenter.
   */
  private PhotosRepository getNamedPhotosRepository4() {
    return PhotosModule_ProvideInstagramPhotosFactory.provideInstagramPhotos(photosModule, getInstagramRepository());
  }

  /**
   * Validation-only use case used by the summary data presenters' shared base class.
   */
  private BaseSummaryUseCase getBaseSummaryUseCase() {
    return new BaseSummaryUseCase(getValidationUtils());
  }

  /**
   * Validation-only use case for SummaryInvoicePresenter, separate from the base summary use case
   * injected alongside it.
   */
  private InvoiceUseCase getInvoiceUseCase() {
    return new InvoiceUseCase(getValidationUtils());
  }

  /**
   * Summary repository over the main API, session, API version, platform name, settings and file
   * storage.
   */
  private SummaryRepositoryImpl getSummaryRepositoryImpl() {
    return new SummaryRepositoryImpl(
        provideServerAPIProvider.get(),
        userSessionImplProvider.get(),
        provideApiVersionProvider.get(),
        providePlatformNameProvider.get(),
        userSettingsImplProvider.get(),
        fileBasedLocalStorageRepositoryProvider.get());
  }

  /**
   * Holds a freshly built ProductRepositoryImpl. In SummaryPolandPresenter this is a second
   * product repository, separate from the one the base class receives.
   */
  private SummaryUseCase getSummaryUseCase() {
    return new SummaryUseCase(getProductRepositoryImpl());
  }

  /**
   * Geocoding repository that needs only Context. Each map presenter gets a new one.
   */
  private GeocodeRepositoryImpl getGeocodeRepositoryImpl() {
    return new GeocodeRepositoryImpl(provideContextProvider.get());
  }

  /**
   * Collection point repository with the same dependency set as the summary repository. The Empik
   * map, Polish Post map and history point presenters each get their own.
   */
  private CollectionPointsRepositoryImpl getCollectionPointsRepositoryImpl() {
    return new CollectionPointsRepositoryImpl(
        provideServerAPIProvider.get(),
        userSessionImplProvider.get(),
        provideApiVersionProvider.get(),
        providePlatformNameProvider.get(),
        userSettingsImplProvider.get(),
        fileBasedLocalStorageRepositoryProvider.get());
  }

  /**
   * Client data use case over fresh validation utils.
   */
  private ClientDataUseCase getClientDataUseCase() {
    return new ClientDataUseCase(getValidationUtils());
  }

  /**
   * Address use case over fresh validation utils.
   */
  private AddressUseCase getAddressUseCase() {
    return new AddressUseCase(getValidationUtils());
  }

  /**
   * Takes a fresh account repository, fresh validation utils and the settings singleton.
   */
  private PasswordRecoveryUseCase getPasswordRecoveryUseCase() {
    return new PasswordRecoveryUseCase(getUserAccountRepositoryImpl(), getValidationUtils(), userSettingsImplProvider.get());
  }

  /**
   * The widest construction in the graph. One call builds a LocalFilesRepositoryImpl, a
   * GooglePhotosHelperImpl, and a GooglePhotosRepository that makes a second helper of its own.
   * Both helpers sit over the same file storage singleton. It also receives both HTTP clients, the
   * main, upload and download APIs, the session and the settings.
   */
  private EmpikPhotosRepository getEmpikPhotosRepository() {
    return new EmpikPhotosRepository(
        provideContextProvider.get(),
        provideServerAPIProvider.get(),
        provideServerUploadAPIProvider.get(),
        provideApiVersionProvider.get(),
        providePlatformNameProvider.get(),
        userSessionImplProvider.get(),
        provideOkHttpClientProvider.get(),
        provideNonEmpikOkHttpClientProvider.get(),
        userSettingsImplProvider.get(),
        getLocalFilesRepositoryImpl(),
        provideDownloadAPIServiceProvider.get(),
        getGooglePhotosHelperImpl(),
        getGooglePhotosRepository());
  }

  /**
   * Wraps a fresh EmpikPhotosRepository as PhotosRepository through PhotosModule, for
   * EmpikPhotosPresenter. The other Empik presenters and UploadPhotosService receive the concrete
   * type instead.
   */
  private PhotosRepository getNamedPhotosRepository5() {
    return PhotosModule_ProvideEmpikPhotosFactory.provideEmpikPhotos(photosModule, getEmpikPhotosRepository());
  }

  /**
   * Builds an entire EmpikPhotosRepository, with its nested Google Photos objects, just for album
   * creation, plus fresh validation utils.
   */
  private CreateAlbumUseCase getCreateAlbumUseCase() {
    return new CreateAlbumUseCase(getEmpikPhotosRepository(), getValidationUtils());
  }

  /**
   * Static page repository over the main API, API version, platform name and settings.
   */
  private ProfileStaticPageImpl getProfileStaticPageImpl() {
    return new ProfileStaticPageImpl(
        provideServerAPIProvider.get(),
        provideApiVersionProvider.get(),
        providePlatformNameProvider.get(),
        userSettingsImplProvider.get());
  }

  /**
   * Uses the factory's newInstance with a fresh LocalFilesRepositoryImpl, so EditPhotoPresenter
   * ends up with two independent local files repositories.
   */
  private BitmapManipulationRepositoryImpl getBitmapManipulationRepositoryImpl() {
    return BitmapManipulationRepositoryImpl_Factory.newInstance(getLocalFilesRepositoryImpl());
  }

  /**
   * Constructs directly from Context on each call instead of asking settingsStorageProvider. The
   * instances presenters receive are therefore distinct from those handed to Retrofit and the
   * location and download services.
   */
  private SettingsStorage getSettingsStorage() {
    return new SettingsStorage(provideContextProvider.get());
  }

  /**
   * PayPal repository over the main API, settings and API version.
   */
  private PayPalRepositoryImpl getPayPalRepositoryImpl() {
    return new PayPalRepositoryImpl(
        provideServerAPIProvider.get(), userSettingsImplProvider.get(), provideApiVersionProvider.get());
  }

  /**
   * Wraps a fresh PayPal repository for PayPalPresenter.
   */
  private PayPalUseCase getPayPalUseCase() {
    return new PayPalUseCase(getPayPalRepositoryImpl());
  }

  /**
   * A new use case per call over the one memoized CalendarRepositoryImpl.
   */
  private CalendarUseCase getCalendarUseCase() {
    return new CalendarUseCase(calendarRepositoryImplProvider.get());
  }

  /**
   * Combines the main API, a fresh SettingsStorage, the API version and settings for
   * EndpointChooserPresenter.
   */
  private AppEndpointRepositoryImpl getAppEndpointRepositoryImpl() {
    return new AppEndpointRepositoryImpl(
        provideServerAPIProvider.get(), getSettingsStorage(), provideApiVersionProvider.get(), userSettingsImplProvider.get());
  }

  /**
   * Each factory create call captures the value a provider field holds at that moment. A field
   * must therefore be assigned before any line that passes it; otherwise the dependent factory
   * receives null and fails on its first get(). DoubleCheck.provider makes the wrapped factory run
   * on the first get() and then return that cached object, safely across threads.
   */
  private void initialize(final APIModule aPIModule, final AppModule appModule,
      final PhotosModule photosModule) {
    // Assigned first because the storage, settings, HTTP clients, platform name, API version and
    // several services below all take it.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
    this.provideJSONObjectMapperProvider = DoubleCheck.provider(APIModule_ProvideJSONObjectMapperFactory.create());
    // Needs both Context and the mapper, so it comes after them; the basket, user storage, session
    // and settings providers in turn need it.
    this.fileBasedLocalStorageRepositoryProvider = DoubleCheck.provider(FileBasedLocalStorageRepository_Factory.create(
        provideContextProvider, provideJSONObjectMapperProvider));
    // The raw Provider cast turns off generic checking for this argument. Whatever the provider
    // yields must still fit what the factory expects, or the error appears only when get() runs.
    this.basketStorageImplProvider = DoubleCheck.provider(BasketStorageImpl_Factory.create((Provider) fileBasedLocalStorageRepositoryProvider));
    this.userStorageImplProvider = DoubleCheck.provider(UserStorageImpl_Factory.create((Provider) fileBasedLocalStorageRepositoryProvider));
    // Takes the basket provider, so the basket line must stay above it. Otherwise null would be
    // captured here.
    this.userSessionImplProvider = DoubleCheck.provider(UserSessionImpl_Factory.create((Provider) fileBasedLocalStorageRepositoryProvider, (Provider) basketStorageImplProvider));
    this.userSettingsImplProvider = DoubleCheck.provider(UserSettingsImpl_Factory.create((Provider) fileBasedLocalStorageRepositoryProvider, provideContextProvider));
    // Main client, created from the API module and Context and memoized.
    this.provideOkHttpClientProvider = DoubleCheck.provider(APIModule_ProvideOkHttpClientFactory.create(aPIModule, provideContextProvider));
    // Left unwrapped, so each get() on this provider goes back to the factory instead of returning
    // a cached object.
    this.settingsStorageProvider = SettingsStorage_Factory.create(provideContextProvider);
    // Combines the main client, the mapper and settings storage. The main server API and the
    // upload API below both read this one memoized Retrofit.
    this.provideRetrofitProvider = DoubleCheck.provider(APIModule_ProvideRetrofitFactory.create(
        aPIModule, provideOkHttpClientProvider, provideJSONObjectMapperProvider, settingsStorageProvider));
    this.provideServerAPIProvider = DoubleCheck.provider(APIModule_ProvideServerAPIFactory.create(aPIModule, provideRetrofitProvider));
    // Platform name and API version are Strings, told apart only by their provide methods, and are
    // memoized so they are computed once.
    this.providePlatformNameProvider = DoubleCheck.provider(APIModule_ProvidePlatformNameFactory.create(aPIModule, provideContextProvider));
    this.provideApiVersionProvider = DoubleCheck.provider(APIModule_ProvideApiVersionFactory.create(aPIModule, provideContextProvider));
    // The second client needs nothing but the module, so no ordering constraint applies beyond the
    // module being present.
    this.provideNonEmpikOkHttpClientProvider = DoubleCheck.provider(APIModule_ProvideNonEmpikOkHttpClientFactory.create(aPIModule));
    // The Instagram and Google Photos services share the second client and the mapper, and both
    // also take Context.
    this.provideInstagramAPIProvider = DoubleCheck.provider(APIModule_ProvideInstagramAPIFactory.create(
        aPIModule, provideContextProvider, provideNonEmpikOkHttpClientProvider, provideJSONObjectMapperProvider));
    this.provideGooglePhotoAPIServiceProvider = DoubleCheck.provider(APIModule_ProvideGooglePhotoAPIServiceFactory.create(
        aPIModule, provideContextProvider, provideNonEmpikOkHttpClientProvider, provideJSONObjectMapperProvider));
    // The location stack uses its own client. The location API service then combines that client
    // with the mapper and settings storage.
    this.provideOkHttpLocationClientProvider = DoubleCheck.provider(APIModule_ProvideOkHttpLocationClientFactory.create(aPIModule, provideContextProvider));
    this.provideLocationServerAPIProvider = DoubleCheck.provider(APIModule_ProvideLocationServerAPIFactory.create(
        aPIModule, provideOkHttpLocationClientProvider, provideJSONObjectMapperProvider, settingsStorageProvider));
    // Needs the location API, Context, platform name, settings and API version. All of them are
    // assigned above.
    this.locationRepositoryImplProvider = DoubleCheck.provider(LocationRepositoryImpl_Factory.create(
        provideLocationServerAPIProvider,
        provideContextProvider,
        providePlatformNameProvider,
        (Provider) userSettingsImplProvider,
        provideApiVersionProvider));
    // Comes from the same Retrofit as the main server API, so both share one client and base
    // configuration.
    this.provideServerUploadAPIProvider = DoubleCheck.provider(APIModule_ProvideServerUploadAPIFactory.create(aPIModule, provideRetrofitProvider));
    // Built on the second client with the mapper and settings storage, independent of the main
    // Retrofit.
    this.provideDownloadAPIServiceProvider = DoubleCheck.provider(APIModule_ProvideDownloadAPIServiceFactory.create(
        aPIModule, provideNonEmpikOkHttpClientProvider, provideJSONObjectMapperProvider, settingsStorageProvider));
    // Needs only the mapper and Context.
    this.collageRepositoryImplProvider = DoubleCheck.provider(CollageRepositoryImpl_Factory.create(
        provideJSONObjectMapperProvider, provideContextProvider));
    // Reuses the main API, API version and settings singletons.
    this.calendarRepositoryImplProvider = DoubleCheck.provider(CalendarRepositoryImpl_Factory.create(
        provideServerAPIProvider, provideApiVersionProvider, (Provider) userSettingsImplProvider));
  }

  /**
   * The inject overloads delegate to private methods that set fields and return the same instance;
   * the return value is not used here. Fields are set on the object passed in, not on a copy.
   */
  @Override
  public void inject(MainActivityPresenter mainActivityPresenter) {
    injectMainActivityPresenter(mainActivityPresenter);
  }

  @Override
  public void inject(HomePresenter homePresenter) {
    injectHomePresenter(homePresenter);
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  @Override
  public void inject(ProfileSettingsPresenter profileSettingsPresenter) {
    injectProfileSettingsPresenter(profileSettingsPresenter);
  }

  @Override
  public void inject(ProfilePasswordPresenter profilePasswordPresenter) {
    injectProfilePasswordPresenter(profilePasswordPresenter);
  }

  @Override
  public void inject(RegisterPresenter registerPresenter) {
    injectRegisterPresenter(registerPresenter);
  }

  @Override
  public void inject(PhotoCopyEditPresenter photoCopyEditPresenter) {
    injectPhotoCopyEditPresenter(photoCopyEditPresenter);
  }

  @Override
  public void inject(CategoriesPresenter categoriesPresenter) {
    injectCategoriesPresenter(categoriesPresenter);
  }

  @Override
  public void inject(LocalPhotosPresenter localPhotosPresenter) {
    injectLocalPhotosPresenter(localPhotosPresenter);
  }

  @Override
  public void inject(FacebookPhotosPresenter facebookPhotosPresenter) {
    injectFacebookPhotosPresenter(facebookPhotosPresenter);
  }

  @Override
  public void inject(ProfileMainPresenter profileMainPresenter) {
    injectProfileMainPresenter(profileMainPresenter);
  }

  @Override
  public void inject(ProfileConnectionPresenter profileConnectionPresenter) {
    injectProfileConnectionPresenter(profileConnectionPresenter);
  }

  @Override
  public void inject(ProfileOrdersPresenter profileOrdersPresenter) {
    injectProfileOrdersPresenter(profileOrdersPresenter);
  }

  @Override
  public void inject(GooglePhotosPresenter googlePhotosPresenter) {
    injectGooglePhotosPresenter(googlePhotosPresenter);
  }

  @Override
  public void inject(BasketPresenter basketPresenter) {
    injectBasketPresenter(basketPresenter);
  }

  @Override
  public void inject(InstagramPhotosPresenter instagramPhotosPresenter) {
    injectInstagramPhotosPresenter(instagramPhotosPresenter);
  }

  @Override
  public void inject(ProductPhotoGiftPresenter productPhotoGiftPresenter) {
    injectProductPhotoGiftPresenter(productPhotoGiftPresenter);
  }

  @Override
  public void inject(ShopTransitionalPresenter shopTransitionalPresenter) {
    injectShopTransitionalPresenter(shopTransitionalPresenter);
  }

  @Override
  public void inject(SummaryInvoicePresenter summaryInvoicePresenter) {
    injectSummaryInvoicePresenter(summaryInvoicePresenter);
  }

  @Override
  public void inject(SummaryMainPresenter summaryMainPresenter) {
    injectSummaryMainPresenter(summaryMainPresenter);
  }

  @Override
  public void inject(SummaryHomePresenter summaryHomePresenter) {
    injectSummaryHomePresenter(summaryHomePresenter);
  }

  @Override
  public void inject(DeliveryTypePresenter deliveryTypePresenter) {
    injectDeliveryTypePresenter(deliveryTypePresenter);
  }

  @Override
  public void inject(SummaryPolandPresenter summaryPolandPresenter) {
    injectSummaryPolandPresenter(summaryPolandPresenter);
  }

  @Override
  public void inject(EmpikSummaryMapPresenter empikSummaryMapPresenter) {
    injectEmpikSummaryMapPresenter(empikSummaryMapPresenter);
  }

  @Override
  public void inject(PolishPostSummaryMapActivityPresenter polishPostSummaryMapActivityPresenter) {
    injectPolishPostSummaryMapActivityPresenter(polishPostSummaryMapActivityPresenter);
  }

  @Override
  public void inject(SummaryClientDataPresenter summaryClientDataPresenter) {
    injectSummaryClientDataPresenter(summaryClientDataPresenter);
  }

  @Override
  public void inject(SummaryDeliveryAddressPresenter summaryDeliveryAddressPresenter) {
    injectSummaryDeliveryAddressPresenter(summaryDeliveryAddressPresenter);
  }

  @Override
  public void inject(SummaryHistoryPointPresenter summaryHistoryPointPresenter) {
    injectSummaryHistoryPointPresenter(summaryHistoryPointPresenter);
  }

  @Override
  public void inject(SummaryHistoryAddressPresenter summaryHistoryAddressPresenter) {
  }

  @Override
  public void inject(PasswordRecoveryPresenter passwordRecoveryPresenter) {
    injectPasswordRecoveryPresenter(passwordRecoveryPresenter);
  }

  @Override
  public void inject(CheckOutPresenter checkOutPresenter) {
    injectCheckOutPresenter(checkOutPresenter);
  }

  @Override
  public void inject(PhotosMainPresenter photosMainPresenter) {
    injectPhotosMainPresenter(photosMainPresenter);
  }

  @Override
  public void inject(EmpikPhotosPresenter empikPhotosPresenter) {
    injectEmpikPhotosPresenter(empikPhotosPresenter);
  }

  @Override
  public void inject(EmpikAlbumsPresenter empikAlbumsPresenter) {
    injectEmpikAlbumsPresenter(empikAlbumsPresenter);
  }

  @Override
  public void inject(EmpikCreateAlbumPresenter empikCreateAlbumPresenter) {
    injectEmpikCreateAlbumPresenter(empikCreateAlbumPresenter);
  }

  @Override
  public void inject(ProfileOrderDetailsPresenter profileOrderDetailsPresenter) {
    injectProfileOrderDetailsPresenter(profileOrderDetailsPresenter);
  }

  @Override
  public void inject(SummaryEndActivityPresenter summaryEndActivityPresenter) {
    injectSummaryEndActivityPresenter(summaryEndActivityPresenter);
  }

  @Override
  public void inject(BaseSummaryListPresenter baseSummaryListPresenter) {
  }

  @Override
  public void inject(LocationPresenter locationPresenter) {
  }

  @Override
  public void inject(CollagePresenter collagePresenter) {
    injectCollagePresenter(collagePresenter);
  }

  @Override
  public void inject(CollageTypePresenter collageTypePresenter) {
    injectCollageTypePresenter(collageTypePresenter);
  }

  @Override
  public void inject(StaticPagePresenter staticPagePresenter) {
    injectStaticPagePresenter(staticPagePresenter);
  }

  @Override
  public void inject(EditPhotoPresenter editPhotoPresenter) {
    injectEditPhotoPresenter(editPhotoPresenter);
  }

  @Override
  public void inject(CalendarEditPresenter calendarEditPresenter) {
    injectCalendarEditPresenter(calendarEditPresenter);
  }

  @Override
  public void inject(CalendarConfirmPresenter calendarConfirmPresenter) {
    injectCalendarConfirmPresenter(calendarConfirmPresenter);
  }

  @Override
  public void inject(PayPalPresenter payPalPresenter) {
    injectPayPalPresenter(payPalPresenter);
  }

  @Override
  public void inject(EmpikSummaryGoogleMapFragmentrPresenter empikSummaryGoogleMapFragmentrPresenter) {
  }

  @Override
  public void inject(PolishPostSummaryGoogleMapPresenter polishPostSummaryGoogleMapPresenter) {
  }

  @Override
  public void inject(EmpikSummaryHuaweiMapFragmentPresenter empikSummaryHuaweiMapFragmentPresenter) {
  }

  @Override
  public void inject(PolishPostSummaryHuaweiMapPresenter polishPostSummaryHuaweiMapPresenter) {
  }

  @Override
  public void inject(ChooseLocationPresenter chooseLocationPresenter) {
    injectChooseLocationPresenter(chooseLocationPresenter);
  }

  @Override
  public void inject(UnsupportedLocationPresenter unsupportedLocationPresenter) {
    injectUnsupportedLocationPresenter(unsupportedLocationPresenter);
  }

  @Override
  public void inject(SplashPresenter splashPresenter) {
    injectSplashPresenter(splashPresenter);
  }

  @Override
  public void inject(PhoneCasePresenter phoneCasePresenter) {
    injectPhoneCasePresenter(phoneCasePresenter);
  }

  /**
   * Returns the same Context that every repository built here received.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  /**
   * Returns the memoized Google Photos API service, the same object every GooglePhotosRepository
   * built here wraps.
   */
  @Override
  public GooglePhotoAPIService getPGooglePhotoAPIService() {
    return provideGooglePhotoAPIServiceProvider.get();
  }

  /**
   * Returns the memoized Instagram API service shared with the Instagram and user account
   * repositories.
   */
  @Override
  public InstagramAPIService getInstagramAPIService() {
    return provideInstagramAPIProvider.get();
  }

  /**
   * Exposes the file-based storage singleton under its interface type. Callers see the same object
   * injected into presenters as LocalStorageRepository.
   */
  @Override
  public LocalStorageRepository getLocalStorageRepository() {
    return fileBasedLocalStorageRepositoryProvider.get();
  }

  /**
   * Same session instance that every injected presenter and repository here receives.
   */
  @Override
  public UserSession getUserSession() {
    return userSessionImplProvider.get();
  }

  /**
   * Same settings instance that nearly all repositories and presenters here receive.
   */
  @Override
  public UserSettings getUserSettings() {
    return userSettingsImplProvider.get();
  }

  @Override
  public void inject(StoragePresenter storagePresenter) {
    injectStoragePresenter(storagePresenter);
  }

  @Override
  public void inject(UploadPhotosService uploadPhotosService) {
    injectUploadPhotosService(uploadPhotosService);
  }

  @Override
  public void inject(EditBookPresenter editBookPresenter) {
    injectEditBookPresenter(editBookPresenter);
  }

  @Override
  public void inject(ConfirmBookPresenter confirmBookPresenter) {
    injectConfirmBookPresenter(confirmBookPresenter);
  }

  @Override
  public void inject(ChangeOrderPresenter changeOrderPresenter) {
    injectChangeOrderPresenter(changeOrderPresenter);
  }

  /**
   * Exposes the basket singleton, the same object the session was built with.
   */
  @Override
  public BasketStorage getBasketStorage() {
    return basketStorageImplProvider.get();
  }

  @Override
  public void inject(IntroPresenter introPresenter) {
  }

  @Override
  public void inject(BookFillPresenter bookFillPresenter) {
    injectBookFillPresenter(bookFillPresenter);
  }

  @Override
  public void inject(CalendarFillPresenter calendarFillPresenter) {
    injectCalendarFillPresenter(calendarFillPresenter);
  }

  @Override
  public void inject(HttpUrlConnectionLoader httpUrlConnectionLoader) {
    injectHttpUrlConnectionLoader(httpUrlConnectionLoader);
  }

  @Override
  public void inject(FinishRegistrationPresenter finishRegistrationPresenter) {
    injectFinishRegistrationPresenter(finishRegistrationPresenter);
  }

  @Override
  public void inject(EndpointChooserPresenter endpointChooserPresenter) {
    injectEndpointChooserPresenter(endpointChooserPresenter);
  }

  /**
   * Four fields get shared singletons and three get objects built for this call alone: local files
   * repository, app version repository and Google Photos helper.
   */
  private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
    MainActivityPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    MainActivityPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    MainActivityPresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    MainActivityPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    MainActivityPresenter_MembersInjector.injectMLocalFilesRepository(instance, getLocalFilesRepositoryImpl());
    MainActivityPresenter_MembersInjector.injectMAppVersionRepository(instance, getAppVersionRepositoryImpl());
    MainActivityPresenter_MembersInjector.injectMGooglePhotosHelper(instance, getGooglePhotosHelperImpl());
    return instance;
  }

  private HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    HomePresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    HomePresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    HomePresenter_MembersInjector.injectMHomeRepository(instance, getHomeRepositoryImpl());
    return instance;
  }

  /**
   * Base-class injectors run before the class's own. Context is set through two base helpers, and
   * session and settings through both a base helper and the login helper. Each pair receives the
   * same singleton, so those fields stay consistent.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserAccountRepository(instance, getUserAccountRepositoryImpl());
    BaseProfilePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    LoginPresenter_MembersInjector.injectMLoginUseCase(instance, getLoginUseCase());
    LoginPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    LoginPresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    return instance;
  }

  private ProfileSettingsPresenter injectProfileSettingsPresenter(ProfileSettingsPresenter instance) {
    ProfileSettingsPresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    return instance;
  }

  private ProfilePasswordPresenter injectProfilePasswordPresenter(ProfilePasswordPresenter instance) {
    ProfilePasswordPresenter_MembersInjector.injectMChangePasswordUseCase(instance, getChangePasswordUseCase());
    return instance;
  }

  /**
   * Same base-class sequence as injectLoginPresenter, then the registration use case. That use
   * case holds a second account repository besides the base-class one.
   */
  private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserAccountRepository(instance, getUserAccountRepositoryImpl());
    BaseProfilePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    RegisterPresenter_MembersInjector.injectMRegisterAccountUseCase(instance, getRegisterUseCase());
    RegisterPresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    RegisterPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * Mixes singletons (basket, storage, settings, user storage) with a fresh product repository and
   * a fresh basket use case.
   */
  private PhotoCopyEditPresenter injectPhotoCopyEditPresenter(PhotoCopyEditPresenter instance) {
    PhotoCopyEditPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    PhotoCopyEditPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    PhotoCopyEditPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    PhotoCopyEditPresenter_MembersInjector.injectMBasketUseCase(instance, getBasketUseCase());
    PhotoCopyEditPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    PhotoCopyEditPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    return instance;
  }

  private CategoriesPresenter injectCategoriesPresenter(CategoriesPresenter instance) {
    CategoriesPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    CategoriesPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * Unlike the other photo-source presenters, it does not go through the shared photos base-class
   * injector. Its own helper sets storage, user storage and product repository instead.
   */
  private LocalPhotosPresenter injectLocalPhotosPresenter(LocalPhotosPresenter instance) {
    LocalPhotosPresenter_MembersInjector.injectMLocalPhotosAlbumsRepository(instance, getNamedPhotosRepository());
    LocalPhotosPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    LocalPhotosPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    LocalPhotosPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    LocalPhotosPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * The three shared photo-presenter fields come from the base-class injector first, then the
   * Facebook-specific repository.
   */
  private FacebookPhotosPresenter injectFacebookPhotosPresenter(FacebookPhotosPresenter instance) {
    BasePhotosPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    BasePhotosPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    BasePhotosPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    FacebookPhotosPresenter_MembersInjector.injectMFacebookPhotosRepository(instance, getNamedPhotosRepository2());
    return instance;
  }

  /**
   * Receives only the base Google API and profile fields: Context, session, settings and a fresh
   * account repository.
   */
  private ProfileMainPresenter injectProfileMainPresenter(ProfileMainPresenter instance) {
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserAccountRepository(instance, getUserAccountRepositoryImpl());
    BaseProfilePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * After the base profile fields it gets a connected-profiles use case, which builds another
   * account repository. It also gets the basket singleton and a fresh Google Photos repository.
   */
  private ProfileConnectionPresenter injectProfileConnectionPresenter(ProfileConnectionPresenter instance) {
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseProfilePresenter_MembersInjector.injectMUserAccountRepository(instance, getUserAccountRepositoryImpl());
    BaseProfilePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ProfileConnectionPresenter_MembersInjector.injectConnectedProfilesUseCase(instance, getConnectedProfilesUseCase());
    ProfileConnectionPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    ProfileConnectionPresenter_MembersInjector.injectMGooglePhotosRepository(instance, getGooglePhotosRepository());
    return instance;
  }

  /**
   * Fresh orders repository plus the shared Context.
   */
  private ProfileOrdersPresenter injectProfileOrdersPresenter(ProfileOrdersPresenter instance) {
    ProfileOrdersPresenter_MembersInjector.injectMOrdersRepository(instance, getOrdersRepositoryImpl());
    ProfileOrdersPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * Shared photo-presenter fields first, then a Google repository wrapped through PhotosModule.
   */
  private GooglePhotosPresenter injectGooglePhotosPresenter(GooglePhotosPresenter instance) {
    BasePhotosPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    BasePhotosPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    BasePhotosPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    GooglePhotosPresenter_MembersInjector.injectMGooglePhotosRepository(instance, getNamedPhotosRepository3());
    return instance;
  }

  /**
   * Ten fields. The basket, session, settings and user storage are singletons. The basket use
   * case, location use case, app version, product, shipping method and Google Photos repositories
   * are new, although the location use case wraps the shared location repository.
   */
  private BasketPresenter injectBasketPresenter(BasketPresenter instance) {
    BasketPresenter_MembersInjector.injectMBasketUseCase(instance, getBasketUseCase());
    BasketPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    BasketPresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    BasketPresenter_MembersInjector.injectMLocationUseCase(instance, getLocationUseCase());
    BasketPresenter_MembersInjector.injectMAppVersionRepository(instance, getAppVersionRepositoryImpl());
    BasketPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BasketPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    BasketPresenter_MembersInjector.injectMShippingMethodUseCase(instance, getShippingMethodUseCase());
    BasketPresenter_MembersInjector.injectMGooglePhotosRepository(instance, getGooglePhotosRepository());
    BasketPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    return instance;
  }

  /**
   * Shared photo-presenter fields, then the Instagram repository wrapped through PhotosModule.
   */
  private InstagramPhotosPresenter injectInstagramPhotosPresenter(InstagramPhotosPresenter instance) {
    BasePhotosPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    BasePhotosPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    BasePhotosPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    InstagramPhotosPresenter_MembersInjector.injectMInstagramPhotosRepository(instance, getNamedPhotosRepository4());
    return instance;
  }

  /**
   * Besides the usual storage, settings and product objects, it gets a new
   * RajawaliHelperRepositoryImpl and a fresh shipping method use case.
   */
  private ProductPhotoGiftPresenter injectProductPhotoGiftPresenter(ProductPhotoGiftPresenter instance) {
    ProductPhotoGiftPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    ProductPhotoGiftPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    ProductPhotoGiftPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    ProductPhotoGiftPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    ProductPhotoGiftPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    ProductPhotoGiftPresenter_MembersInjector.injectMRajawaliHelperRepository(instance, new RajawaliHelperRepositoryImpl());
    ProductPhotoGiftPresenter_MembersInjector.injectMShippingMethodUseCase(instance, getShippingMethodUseCase());
    return instance;
  }

  /**
   * Fresh product repository plus the user storage singleton.
   */
  private ShopTransitionalPresenter injectShopTransitionalPresenter(ShopTransitionalPresenter instance) {
    ShopTransitionalPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    ShopTransitionalPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    return instance;
  }

  /**
   * Settings are set through the base summary data injector and again through the class's own
   * helper; both receive the same singleton.
   */
  private SummaryInvoicePresenter injectSummaryInvoicePresenter(SummaryInvoicePresenter instance) {
    BaseSummaryDataPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseSummaryDataPresenter_MembersInjector.injectMBaseSummaryUseCase(instance, getBaseSummaryUseCase());
    SummaryInvoicePresenter_MembersInjector.injectMInvoiceUseCase(instance, getInvoiceUseCase());
    SummaryInvoicePresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * Base payment settings first, then the basket singleton and settings again.
   */
  private SummaryMainPresenter injectSummaryMainPresenter(SummaryMainPresenter instance) {
    BasePaymentPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    SummaryMainPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    SummaryMainPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * Runs the payment base, then the summary base, then its own helper, setting settings three
   * times to one singleton. The summary base fields include fresh orders, summary, app version,
   * shipping and product objects over shared session, basket and storage.
   */
  private SummaryHomePresenter injectSummaryHomePresenter(SummaryHomePresenter instance) {
    BasePaymentPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMOrderRepository(instance, getOrdersRepositoryImpl());
    BaseSummaryPresenter_MembersInjector.injectMSummaryRepository(instance, getSummaryRepositoryImpl());
    BaseSummaryPresenter_MembersInjector.injectMAppVersionRepository(instance, getAppVersionRepositoryImpl());
    BaseSummaryPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMShippingMethodUseCase(instance, getShippingMethodUseCase());
    BaseSummaryPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    BaseSummaryPresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    SummaryHomePresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  private DeliveryTypePresenter injectDeliveryTypePresenter(DeliveryTypePresenter instance) {
    DeliveryTypePresenter_MembersInjector.injectMShippingMethodUseCase(instance, getShippingMethodUseCase());
    DeliveryTypePresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * Same base sequence as SummaryHomePresenter, plus a SummaryUseCase holding its own
   * ProductRepositoryImpl. That makes two product repositories in one presenter.
   */
  private SummaryPolandPresenter injectSummaryPolandPresenter(SummaryPolandPresenter instance) {
    BasePaymentPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMOrderRepository(instance, getOrdersRepositoryImpl());
    BaseSummaryPresenter_MembersInjector.injectMSummaryRepository(instance, getSummaryRepositoryImpl());
    BaseSummaryPresenter_MembersInjector.injectMAppVersionRepository(instance, getAppVersionRepositoryImpl());
    BaseSummaryPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMShippingMethodUseCase(instance, getShippingMethodUseCase());
    BaseSummaryPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    BaseSummaryPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    BaseSummaryPresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    SummaryPolandPresenter_MembersInjector.injectMSummaryUseCase(instance, getSummaryUseCase());
    SummaryPolandPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * Context from the Google API base, a fresh geocoder from the map base, then a fresh collection
   * point repository.
   */
  private EmpikSummaryMapPresenter injectEmpikSummaryMapPresenter(EmpikSummaryMapPresenter instance) {
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BaseSummaryMapActivityPresenter_MembersInjector.injectMGeocodeRepository(instance, getGeocodeRepositoryImpl());
    EmpikSummaryMapPresenter_MembersInjector.injectMCollectionPointRepository(instance, getCollectionPointsRepositoryImpl());
    return instance;
  }

  /**
   * Same shape as injectEmpikSummaryMapPresenter, with each map presenter holding its own geocoder
   * and collection point repository.
   */
  private PolishPostSummaryMapActivityPresenter injectPolishPostSummaryMapActivityPresenter(PolishPostSummaryMapActivityPresenter instance) {
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BaseSummaryMapActivityPresenter_MembersInjector.injectMGeocodeRepository(instance, getGeocodeRepositoryImpl());
    PolishPostSummaryMapActivityPresenter_MembersInjector.injectMCollectionPointRepository(instance, getCollectionPointsRepositoryImpl());
    return instance;
  }

  /**
   * Base summary data fields, then a client data use case with its own validation utils.
   */
  private SummaryClientDataPresenter injectSummaryClientDataPresenter(SummaryClientDataPresenter instance) {
    BaseSummaryDataPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseSummaryDataPresenter_MembersInjector.injectMBaseSummaryUseCase(instance, getBaseSummaryUseCase());
    SummaryClientDataPresenter_MembersInjector.injectMClientDataUseCase(instance, getClientDataUseCase());
    return instance;
  }

  /**
   * Base summary data fields, then a fresh product repository and an address use case.
   */
  private SummaryDeliveryAddressPresenter injectSummaryDeliveryAddressPresenter(SummaryDeliveryAddressPresenter instance) {
    BaseSummaryDataPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    BaseSummaryDataPresenter_MembersInjector.injectMBaseSummaryUseCase(instance, getBaseSummaryUseCase());
    SummaryDeliveryAddressPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    SummaryDeliveryAddressPresenter_MembersInjector.injectMAddressUseCase(instance, getAddressUseCase());
    return instance;
  }

  /**
   * Only Context and a fresh collection point repository.
   */
  private SummaryHistoryPointPresenter injectSummaryHistoryPointPresenter(SummaryHistoryPointPresenter instance) {
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    SummaryHistoryPointPresenter_MembersInjector.injectMCollectionPointRepository(instance, getCollectionPointsRepositoryImpl());
    return instance;
  }

  /**
   * Single field: a password recovery use case with its own account repository and validation
   * utils.
   */
  private PasswordRecoveryPresenter injectPasswordRecoveryPresenter(PasswordRecoveryPresenter instance) {
    PasswordRecoveryPresenter_MembersInjector.injectMPasswordRecoveryUseCase(instance, getPasswordRecoveryUseCase());
    return instance;
  }

  /**
   * Gets a full EmpikPhotosRepository, with its nested Google Photos objects, along with the user
   * storage, basket, settings and Context singletons.
   */
  private CheckOutPresenter injectCheckOutPresenter(CheckOutPresenter instance) {
    CheckOutPresenter_MembersInjector.injectMEmpikPhotosRepository(instance, getEmpikPhotosRepository());
    CheckOutPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    CheckOutPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    CheckOutPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    CheckOutPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * All singletons except the product repository, which is built for this presenter.
   */
  private PhotosMainPresenter injectPhotosMainPresenter(PhotosMainPresenter instance) {
    PhotosMainPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    PhotosMainPresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    PhotosMainPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    PhotosMainPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    PhotosMainPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    PhotosMainPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    return instance;
  }

  /**
   * Shared photo-presenter fields, then the Empik repository wrapped through PhotosModule.
   */
  private EmpikPhotosPresenter injectEmpikPhotosPresenter(EmpikPhotosPresenter instance) {
    BasePhotosPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    BasePhotosPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    BasePhotosPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    EmpikPhotosPresenter_MembersInjector.injectMEmpikPhotosRepository(instance, getNamedPhotosRepository5());
    return instance;
  }

  /**
   * Receives the concrete EmpikPhotosRepository rather than the PhotosModule-wrapped one used by
   * EmpikPhotosPresenter.
   */
  private EmpikAlbumsPresenter injectEmpikAlbumsPresenter(EmpikAlbumsPresenter instance) {
    EmpikAlbumsPresenter_MembersInjector.injectMEmpikPhotosRepository(instance, getEmpikPhotosRepository());
    EmpikAlbumsPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    return instance;
  }

  /**
   * Single field. The use case holds its own EmpikPhotosRepository.
   */
  private EmpikCreateAlbumPresenter injectEmpikCreateAlbumPresenter(EmpikCreateAlbumPresenter instance) {
    EmpikCreateAlbumPresenter_MembersInjector.injectMCreateAlbumUseCase(instance, getCreateAlbumUseCase());
    return instance;
  }

  /**
   * Settings are set through the payment base and the class's own helper, both with the same
   * singleton.
   */
  private ProfileOrderDetailsPresenter injectProfileOrderDetailsPresenter(ProfileOrderDetailsPresenter instance) {
    BasePaymentPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    ProfileOrderDetailsPresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    ProfileOrderDetailsPresenter_MembersInjector.injectMOrdersRepository(instance, getOrdersRepositoryImpl());
    ProfileOrderDetailsPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * Fresh product repository with the basket and storage singletons.
   */
  private SummaryEndActivityPresenter injectSummaryEndActivityPresenter(SummaryEndActivityPresenter instance) {
    SummaryEndActivityPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    SummaryEndActivityPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    SummaryEndActivityPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    return instance;
  }

  /**
   * Two storage-like fields: a fresh local files repository and the shared file storage, plus a
   * fresh product repository.
   */
  private CollagePresenter injectCollagePresenter(CollagePresenter instance) {
    CollagePresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    CollagePresenter_MembersInjector.injectMLocalFilesRepository(instance, getLocalFilesRepositoryImpl());
    CollagePresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    CollagePresenter_MembersInjector.injectProductsRepository(instance, getProductRepositoryImpl());
    return instance;
  }

  /**
   * The only presenter given the memoized collage repository, together with user storage and file
   * storage.
   */
  private CollageTypePresenter injectCollageTypePresenter(CollageTypePresenter instance) {
    CollageTypePresenter_MembersInjector.injectMCollageRepository(instance, collageRepositoryImplProvider.get());
    CollageTypePresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    CollageTypePresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    return instance;
  }

  /**
   * Single field: a fresh static page repository.
   */
  private StaticPagePresenter injectStaticPagePresenter(StaticPagePresenter instance) {
    StaticPagePresenter_MembersInjector.injectMProfileStaticPage(instance, getProfileStaticPageImpl());
    return instance;
  }

  /**
   * The local files repository passed here and the one inside the bitmap repository are separate
   * instances built in the same call.
   */
  private EditPhotoPresenter injectEditPhotoPresenter(EditPhotoPresenter instance) {
    EditPhotoPresenter_MembersInjector.injectMLocalFilesRepository(instance, getLocalFilesRepositoryImpl());
    EditPhotoPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    EditPhotoPresenter_MembersInjector.injectMBitmapManipulationRepository(instance, getBitmapManipulationRepositoryImpl());
    return instance;
  }

  /**
   * Receives a fresh SettingsStorage, not the unmemoized provider's output, plus shared user and
   * basket storage and a fresh product repository.
   */
  private CalendarEditPresenter injectCalendarEditPresenter(CalendarEditPresenter instance) {
    CalendarEditPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    CalendarEditPresenter_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    CalendarEditPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    CalendarEditPresenter_MembersInjector.injectMProductRepository(instance, getProductRepositoryImpl());
    return instance;
  }

  /**
   * Only singletons: user storage, basket and settings.
   */
  private CalendarConfirmPresenter injectCalendarConfirmPresenter(CalendarConfirmPresenter instance) {
    CalendarConfirmPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    CalendarConfirmPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    CalendarConfirmPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * Single field: a PayPal use case over a fresh PayPal repository.
   */
  private PayPalPresenter injectPayPalPresenter(PayPalPresenter instance) {
    PayPalPresenter_MembersInjector.injectPayPalUseCase(instance, getPayPalUseCase());
    return instance;
  }

  /**
   * A location use case over the shared location repository, a fresh shipping method use case,
   * settings, and a fresh SettingsStorage.
   */
  private ChooseLocationPresenter injectChooseLocationPresenter(ChooseLocationPresenter instance) {
    ChooseLocationPresenter_MembersInjector.injectMLocationUseCase(instance, getLocationUseCase());
    ChooseLocationPresenter_MembersInjector.injectMShippingMethodUseCase(instance, getShippingMethodUseCase());
    ChooseLocationPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    ChooseLocationPresenter_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    return instance;
  }

  /**
   * Settings singleton plus a fresh SettingsStorage.
   */
  private UnsupportedLocationPresenter injectUnsupportedLocationPresenter(UnsupportedLocationPresenter instance) {
    UnsupportedLocationPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    UnsupportedLocationPresenter_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    return instance;
  }

  /**
   * Same four kinds of dependency as ChooseLocationPresenter, set in a different order.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenter_MembersInjector.injectMShippingMethodUseCase(instance, getShippingMethodUseCase());
    SplashPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    SplashPresenter_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    SplashPresenter_MembersInjector.injectMLocationUseCase(instance, getLocationUseCase());
    return instance;
  }

  /**
   * Fresh product repository and shipping use case, with the settings, basket, user storage and
   * file storage singletons.
   */
  private PhoneCasePresenter injectPhoneCasePresenter(PhoneCasePresenter instance) {
    PhoneCasePresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    PhoneCasePresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    PhoneCasePresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    PhoneCasePresenter_MembersInjector.injectMShippingMethodUseCase(instance, getShippingMethodUseCase());
    PhoneCasePresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    PhoneCasePresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    return instance;
  }

  /**
   * File storage and user storage singletons with a fresh product repository.
   */
  private StoragePresenter injectStoragePresenter(StoragePresenter instance) {
    StoragePresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    StoragePresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    StoragePresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    return instance;
  }

  /**
   * User storage and basket singletons, plus a fresh EmpikPhotosRepository for the upload work.
   */
  private UploadPhotosService injectUploadPhotosService(UploadPhotosService instance) {
    UploadPhotosService_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    UploadPhotosService_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    UploadPhotosService_MembersInjector.injectMEmpikPhotosRepository(instance, getEmpikPhotosRepository());
    return instance;
  }

  /**
   * User storage and basket singletons with a fresh SettingsStorage.
   */
  private EditBookPresenter injectEditBookPresenter(EditBookPresenter instance) {
    EditBookPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    EditBookPresenter_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    EditBookPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    return instance;
  }

  /**
   * Basket, user storage, file storage and settings singletons with a fresh product repository.
   */
  private ConfirmBookPresenter injectConfirmBookPresenter(ConfirmBookPresenter instance) {
    ConfirmBookPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    ConfirmBookPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    ConfirmBookPresenter_MembersInjector.injectMLocalStorageRepository(instance, fileBasedLocalStorageRepositoryProvider.get());
    ConfirmBookPresenter_MembersInjector.injectMProductsRepository(instance, getProductRepositoryImpl());
    ConfirmBookPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * Only singletons: user storage, basket and settings.
   */
  private ChangeOrderPresenter injectChangeOrderPresenter(ChangeOrderPresenter instance) {
    ChangeOrderPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    ChangeOrderPresenter_MembersInjector.injectMBasketStorage(instance, basketStorageImplProvider.get());
    ChangeOrderPresenter_MembersInjector.injectMUserSettings(instance, userSettingsImplProvider.get());
    return instance;
  }

  /**
   * Single field: the user storage singleton.
   */
  private BookFillPresenter injectBookFillPresenter(BookFillPresenter instance) {
    BookFillPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    return instance;
  }

  /**
   * A calendar use case over the shared calendar repository, plus user storage.
   */
  private CalendarFillPresenter injectCalendarFillPresenter(CalendarFillPresenter instance) {
    CalendarFillPresenter_MembersInjector.injectMCalendarUseCase(instance, getCalendarUseCase());
    CalendarFillPresenter_MembersInjector.injectMUserStorage(instance, userStorageImplProvider.get());
    return instance;
  }

  /**
   * Gets a fresh Google Photos repository and a separate fresh helper, so the loader's helper is
   * not the one inside that repository.
   */
  private HttpUrlConnectionLoader injectHttpUrlConnectionLoader(HttpUrlConnectionLoader instance) {
    HttpUrlConnectionLoader_MembersInjector.injectGooglePhotosRepository(instance, getGooglePhotosRepository());
    HttpUrlConnectionLoader_MembersInjector.injectGooglePhotosHelper(instance, getGooglePhotosHelperImpl());
    return instance;
  }

  /**
   * A fresh registration use case and the session singleton.
   */
  private FinishRegistrationPresenter injectFinishRegistrationPresenter(FinishRegistrationPresenter instance) {
    FinishRegistrationPresenter_MembersInjector.injectMRegisterAccountUseCase(instance, getRegisterUseCase());
    FinishRegistrationPresenter_MembersInjector.injectMUserSession(instance, userSessionImplProvider.get());
    return instance;
  }

  /**
   * A fresh SettingsStorage and an endpoint repository that holds yet another SettingsStorage of
   * its own.
   */
  private EndpointChooserPresenter injectEndpointChooserPresenter(EndpointChooserPresenter instance) {
    EndpointChooserPresenter_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    EndpointChooserPresenter_MembersInjector.injectMAppEndpointRepository(instance, getAppEndpointRepositoryImpl());
    return instance;
  }

  /**
   * Collects modules before construction. Each setter returns the builder for chaining, and
   * build() fills in defaults where allowed.
   */
  public static final class Builder {
    /**
     * Stays null unless set; build() substitutes a new APIModule.
     */
    private APIModule aPIModule;

    /**
     * Has no default. build() fails if it was never set.
     */
    private AppModule appModule;

    /**
     * Stays null unless set; build() substitutes a new PhotosModule.
     */
    private PhotosModule photosModule;

    /**
     * Private, so builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null. Calling it again replaces the earlier
     * module.
     */
    public Builder aPIModule(APIModule aPIModule) {
      this.aPIModule = Preconditions.checkNotNull(aPIModule);
      return this;
    }

    /**
     * Rejects null like the other setters. This is the one module build() insists on.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Rejects null. A supplied module replaces the default that build() would create.
     */
    public Builder photosModule(PhotosModule photosModule) {
      this.photosModule = Preconditions.checkNotNull(photosModule);
      return this;
    }

    /**
     * Defaults the API and photos modules, requires the app module, and returns a fully
     * initialized component. Calling build() twice yields two components, each with its own
     * singletons.
     */
    public ApplicationComponent build() {
      if (aPIModule == null) {
        this.aPIModule = new APIModule();
      }
      // Throws IllegalStateException naming AppModule if appModule was never set, before any
      // provider is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (photosModule == null) {
        this.photosModule = new PhotosModule();
      }
      // The constructor runs initialize immediately, so every provider field is assigned by the
      // time this returns.
      return new DaggerApplicationComponent(aPIModule, appModule, photosModule);
    }
  }
}
