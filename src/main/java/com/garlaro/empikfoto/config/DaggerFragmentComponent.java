/*
 * Wires dependencies into the app's fragments. A Builder collects a FragmentModule and an
 * ActivityComponent; the private constructor stores the component and wraps two module factories
 * in caching providers. Every inject overload except the StaticPageFragment one hands the fragment
 * to a private helper, which writes its fields through the matching MembersInjector. The module
 * supplies the hosting BaseActivity and a Fragment, each created once per component, while
 * application context, user settings and the Instagram API service are fetched from the
 * ActivityComponent on every use. Navigator, the account providers, SettingsStorage and
 * InstagramRepository are built fresh for each field they fill, so no two fragments share one of
 * these objects.
 */
package com.garlaro.empikfoto.config;

import androidx.fragment.app.Fragment;

import com.garlaro.empikfoto.data.repository.instagram.InstagramRepository;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationFragment;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationFragment_MembersInjector;
import com.garlaro.empikfoto.ui.auth.login.LoginFragment;
import com.garlaro.empikfoto.ui.auth.login.LoginFragment_MembersInjector;
import com.garlaro.empikfoto.ui.auth.register.RegisterFragment;
import com.garlaro.empikfoto.ui.auth.register.RegisterFragment_MembersInjector;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.basket.BasketFragment;
import com.garlaro.empikfoto.ui.basket.BasketFragment_MembersInjector;
import com.garlaro.empikfoto.ui.book.change_order.ChangeOrderFragment;
import com.garlaro.empikfoto.ui.book.change_order.ChangeOrderFragment_MembersInjector;
import com.garlaro.empikfoto.ui.book.confirm.ConfirmBookFragment;
import com.garlaro.empikfoto.ui.book.confirm.ConfirmBookFragment_MembersInjector;
import com.garlaro.empikfoto.ui.book.edit.EditBookFragment;
import com.garlaro.empikfoto.ui.book.edit.EditBookFragment_MembersInjector;
import com.garlaro.empikfoto.ui.book.fill.BookFillFragment;
import com.garlaro.empikfoto.ui.book.fill.BookFillFragment_MembersInjector;
import com.garlaro.empikfoto.ui.calendar.confirm.CalendarConfirmFragment;
import com.garlaro.empikfoto.ui.calendar.confirm.CalendarConfirmFragment_MembersInjector;
import com.garlaro.empikfoto.ui.calendar.edit.CalendarEditFragment;
import com.garlaro.empikfoto.ui.calendar.edit.CalendarEditFragment_MembersInjector;
import com.garlaro.empikfoto.ui.calendar.fill.CalendarFillFragment;
import com.garlaro.empikfoto.ui.calendar.fill.CalendarFillFragment_MembersInjector;
import com.garlaro.empikfoto.ui.collage.CollageFragment;
import com.garlaro.empikfoto.ui.collage.CollageFragment_MembersInjector;
import com.garlaro.empikfoto.ui.collage.collage_type.CollageTypeFragment;
import com.garlaro.empikfoto.ui.collage.collage_type.CollageTypeFragment_MembersInjector;
import com.garlaro.empikfoto.ui.location.choose.ChooseLocationFragment;
import com.garlaro.empikfoto.ui.location.choose.ChooseLocationFragment_MembersInjector;
import com.garlaro.empikfoto.ui.location.not_delivery.UnsupportedLocationFragment;
import com.garlaro.empikfoto.ui.location.not_delivery.UnsupportedLocationFragment_MembersInjector;
import com.garlaro.empikfoto.ui.photo_storage.StorageFragment;
import com.garlaro.empikfoto.ui.photo_storage.StorageFragment_MembersInjector;
import com.garlaro.empikfoto.ui.photos.PhotosMainFragment;
import com.garlaro.empikfoto.ui.photos.PhotosMainFragment_MembersInjector;
import com.garlaro.empikfoto.ui.photos.empik.EmpikPhotosFragment;
import com.garlaro.empikfoto.ui.photos.empik.EmpikPhotosFragment_MembersInjector;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookAccountProvider;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookPhotosFragment;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookPhotosFragment_MembersInjector;
import com.garlaro.empikfoto.ui.photos.google.GoogleAccountProvider;
import com.garlaro.empikfoto.ui.photos.google.GooglePhotosFragment;
import com.garlaro.empikfoto.ui.photos.google.GooglePhotosFragment_MembersInjector;
import com.garlaro.empikfoto.ui.photos.instagram.InstagramAccountProviderFragment;
import com.garlaro.empikfoto.ui.photos.instagram.InstagramAccountProviderFragment_MembersInjector;
import com.garlaro.empikfoto.ui.photos.instagram.InstagramPhotosFragment;
import com.garlaro.empikfoto.ui.photos.instagram.InstagramPhotosFragment_MembersInjector;
import com.garlaro.empikfoto.ui.photos.local.LocalPhotosFragment;
import com.garlaro.empikfoto.ui.photos.local.LocalPhotosFragment_MembersInjector;
import com.garlaro.empikfoto.ui.profile.main.ProfileMainFragment;
import com.garlaro.empikfoto.ui.profile.main.ProfileMainFragment_MembersInjector;
import com.garlaro.empikfoto.ui.profile.orders.ProfileOrdersFragment;
import com.garlaro.empikfoto.ui.profile.orders.ProfileOrdersFragment_MembersInjector;
import com.garlaro.empikfoto.ui.profile.orders.details.ProfileOrderDetailsFragment;
import com.garlaro.empikfoto.ui.profile.orders.details.ProfileOrderDetailsFragment_MembersInjector;
import com.garlaro.empikfoto.ui.profile.settings.ProfileSettingsFragment;
import com.garlaro.empikfoto.ui.profile.settings.ProfileSettingsFragment_MembersInjector;
import com.garlaro.empikfoto.ui.profile.settings.connection.ProfileConnectionFragment;
import com.garlaro.empikfoto.ui.profile.settings.connection.ProfileConnectionFragment_MembersInjector;
import com.garlaro.empikfoto.ui.profile.settings.password.ProfilePasswordFragment;
import com.garlaro.empikfoto.ui.profile.settings.password.ProfilePasswordFragment_MembersInjector;
import com.garlaro.empikfoto.ui.profile.static_page.StaticPageFragment;
import com.garlaro.empikfoto.ui.shop.categories.CategoriesFragment;
import com.garlaro.empikfoto.ui.shop.categories.CategoriesFragment_MembersInjector;
import com.garlaro.empikfoto.ui.shop.home.HomeFragment;
import com.garlaro.empikfoto.ui.shop.home.HomeFragment_MembersInjector;
import com.garlaro.empikfoto.ui.shop.product.phone_case.PhoneCaseFragment;
import com.garlaro.empikfoto.ui.shop.product.phone_case.PhoneCaseFragment_MembersInjector;
import com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditFragment;
import com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditFragment_MembersInjector;
import com.garlaro.empikfoto.ui.shop.product.photogift.BaseFragmentPhotoGift_MembersInjector;
import com.garlaro.empikfoto.ui.shop.product.photogift.FragmentCollagePhotoGift;
import com.garlaro.empikfoto.ui.shop.product.photogift.FragmentProductPhotoGift;
import com.garlaro.empikfoto.ui.shop.rate_dialog.RateDialogFragment;
import com.garlaro.empikfoto.ui.shop.rate_dialog.RateDialogFragment_MembersInjector;
import com.garlaro.empikfoto.ui.shop.transitional.ShopTransitionalFragment;
import com.garlaro.empikfoto.ui.shop.transitional.ShopTransitionalFragment_MembersInjector;
import com.garlaro.empikfoto.ui.summary.BaseSummaryFragment_MembersInjector;
import com.garlaro.empikfoto.ui.summary.collect_home.SummaryHomeFragment;
import com.garlaro.empikfoto.ui.summary.collect_poland.SummaryPolandFragment;
import com.garlaro.empikfoto.ui.summary.history.history_address.SummaryHistoryAddressFragment;
import com.garlaro.empikfoto.ui.summary.history.history_address.SummaryHistoryAddressFragment_MembersInjector;
import com.garlaro.empikfoto.ui.summary.history.history_point.SummaryHistoryPointFragment;
import com.garlaro.empikfoto.ui.summary.history.history_point.SummaryHistoryPointFragment_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryGoogleMapFragment_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryHuaweiMapFragment_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.empik.list_fragment.EmpikSummaryListFragment;
import com.garlaro.empikfoto.ui.summary.map.empik.list_fragment.EmpikSummaryListFragment_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryGoogleMapFragment;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryHuaweiMapFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.list_fragment.PolishPostSummaryListFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.list_fragment.PolishPostSummaryListFragment_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryGoogleMapFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryHuaweiMapFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent for one module and parent component pair. Instances exist only
 * through Builder because the constructor is private. The two provider fields are written once
 * during construction and only read afterwards, so they stay fixed for the life of the component.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Yields the BaseActivity from FragmentModule. After the first get the same activity is
   * returned, so every Navigator this component creates wraps one shared activity.
   */
  private Provider<BaseActivity> provideFragmentHostingActivityProvider;

  /**
   * Yields the Fragment from FragmentModule and is cached like the activity provider. The Facebook
   * and Google account providers are bound to this Fragment, not to whichever instance is passed
   * to inject.
   */
  private Provider<Fragment> provideFragmentProvider;

  /**
   * Parent component that supplies application-wide objects. It is queried on each use rather than
   * cached here, so a value it returns is only as shared as the parent makes it.
   */
  private final ActivityComponent activityComponent;

  /**
   * Reached only from Builder.build, which has already rejected a missing module or parent
   * component, so both parameters are non-null here.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
    // Runs inside the constructor because both provider fields are null until it does. Any
    // getNavigator or account-provider call before that point would throw NullPointerException.
    initialize(fragmentModuleParam, activityComponent);

  }

  /**
   * Entry point for callers. The returned Builder needs both fragmentModule and activityComponent
   * set before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new Navigator per call around the cached hosting activity. Example: injecting
   * LoginFragment and then ProfileMainFragment on one component makes two Navigator objects, and
   * both receive the same BaseActivity because the DoubleCheck provider asked the module only
   * once.
   */
  private Navigator getNavigator() {
    return new Navigator(provideFragmentHostingActivityProvider.get());
  }

  /**
   * Builds a new FacebookAccountProvider on each call, always on the module's cached Fragment.
   */
  private FacebookAccountProvider getFacebookAccountProvider() {
    return new FacebookAccountProvider(provideFragmentProvider.get());
  }

  /**
   * Combines the cached Fragment with the parent's user settings. If getUserSettings returns null,
   * checkNotNull throws NullPointerException with the given message instead of passing null into
   * the provider.
   */
  private GoogleAccountProvider getGoogleAccountProvider() {
    return new GoogleAccountProvider(provideFragmentProvider.get(), Preconditions.checkNotNull(activityComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a SettingsStorage from the parent's application context on each call, so every fragment
   * that receives one holds its own instance. A null context fails fast with NullPointerException.
   */
  private SettingsStorage getSettingsStorage() {
    return new SettingsStorage(Preconditions.checkNotNull(activityComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs two parent values, the Instagram API service and user settings, each null-checked as
   * Java evaluates arguments left to right. A null service therefore throws before user settings
   * is even requested.
   */
  private InstagramRepository getInstagramRepository() {
    return new InstagramRepository(Preconditions.checkNotNull(activityComponent.getInstagramAPIService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final ActivityComponent activityComponent) {
    // DoubleCheck wraps the factory so FragmentModule's providing method runs at most once for
    // this component, on the first get; later gets return the cached value. It locks around the
    // first call, so concurrent first calls still see one instance.
    this.provideFragmentHostingActivityProvider = DoubleCheck.provider(FragmentModule_ProvideFragmentHostingActivityFactory.create(fragmentModuleParam));
    // Applies the same caching to the Fragment. Without DoubleCheck, each
    // getFacebookAccountProvider or getGoogleAccountProvider call would ask the module for a
    // Fragment again.
    this.provideFragmentProvider = DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(fragmentModuleParam));
  }

  /**
   * Each overload forwards to a private helper of matching name. The helper's returned instance is
   * discarded, because injection works by writing fields on the argument in place.
   */
  @Override
  public void inject(PhotosMainFragment fragment) {
    injectPhotosMainFragment(fragment);
  }

  @Override
  public void inject(ProfileSettingsFragment fragment) {
    injectProfileSettingsFragment(fragment);
  }

  @Override
  public void inject(ProfilePasswordFragment fragment) {
    injectProfilePasswordFragment(fragment);
  }

  @Override
  public void inject(ProfileConnectionFragment fragment) {
    injectProfileConnectionFragment(fragment);
  }

  @Override
  public void inject(ProfileOrdersFragment fragment) {
    injectProfileOrdersFragment(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(CalendarEditFragment fragment) {
    injectCalendarEditFragment(fragment);
  }

  @Override
  public void inject(PhotoCopyEditFragment fragment) {
    injectPhotoCopyEditFragment(fragment);
  }

  @Override
  public void inject(CategoriesFragment fragment) {
    injectCategoriesFragment(fragment);
  }

  @Override
  public void inject(GooglePhotosFragment fragment) {
    injectGooglePhotosFragment(fragment);
  }

  @Override
  public void inject(BasketFragment fragment) {
    injectBasketFragment(fragment);
  }

  @Override
  public void inject(InstagramPhotosFragment fragment) {
    injectInstagramPhotosFragment(fragment);
  }

  @Override
  public void inject(RegisterFragment fragment) {
    injectRegisterFragment(fragment);
  }

  @Override
  public void inject(FacebookPhotosFragment fragment) {
    injectFacebookPhotosFragment(fragment);
  }

  @Override
  public void inject(InstagramAccountProviderFragment fragment) {
    injectInstagramAccountProviderFragment(fragment);
  }

  @Override
  public void inject(SummaryHistoryPointFragment fragment) {
    injectSummaryHistoryPointFragment(fragment);
  }

  @Override
  public void inject(SummaryHistoryAddressFragment fragment) {
    injectSummaryHistoryAddressFragment(fragment);
  }

  @Override
  public void inject(SummaryHomeFragment fragment) {
    injectSummaryHomeFragment(fragment);
  }

  @Override
  public void inject(EmpikSummaryGoogleMapFragment fragment) {
    injectEmpikSummaryGoogleMapFragment(fragment);
  }

  @Override
  public void inject(PolishPostSummaryHuaweiMapFragment fragment) {
    injectPolishPostSummaryHuaweiMapFragment(fragment);
  }

  @Override
  public void inject(SummaryPolandFragment fragment) {
    injectSummaryPolandFragment(fragment);
  }

  @Override
  public void inject(StorageFragment fragment) {
    injectStorageFragment(fragment);
  }

  @Override
  public void inject(ShopTransitionalFragment fragment) {
    injectShopTransitionalFragment(fragment);
  }

  @Override
  public void inject(ProfileMainFragment fragment) {
    injectProfileMainFragment(fragment);
  }

  @Override
  public void inject(FragmentProductPhotoGift fragmentProductPhotoGift) {
    injectFragmentProductPhotoGift(fragmentProductPhotoGift);
  }

  @Override
  public void inject(FragmentCollagePhotoGift fragmentCollagePhotoGift) {
    injectFragmentCollagePhotoGift(fragmentCollagePhotoGift);
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(LocalPhotosFragment fragment) {
    injectLocalPhotosFragment(fragment);
  }

  @Override
  public void inject(EmpikPhotosFragment fragment) {
    injectEmpikPhotosFragment(fragment);
  }

  @Override
  public void inject(ProfileOrderDetailsFragment fragment) {
    injectProfileOrderDetailsFragment(fragment);
  }

  @Override
  public void inject(EmpikSummaryListFragment fragment) {
    injectEmpikSummaryListFragment(fragment);
  }

  @Override
  public void inject(CollageTypeFragment fragment) {
    injectCollageTypeFragment(fragment);
  }

  @Override
  public void inject(CollageFragment fragment) {
    injectCollageFragment(fragment);
  }

  @Override
  public void inject(CalendarFillFragment fragment) {
    injectCalendarFillFragment(fragment);
  }

  @Override
  public void inject(CalendarConfirmFragment fragment) {
    injectCalendarConfirmFragment(fragment);
  }

  @Override
  public void inject(RateDialogFragment fragment) {
    injectRateDialogFragment(fragment);
  }

  @Override
  public void inject(BookFillFragment fragment) {
    injectBookFillFragment(fragment);
  }

  @Override
  public void inject(EditBookFragment fragment) {
    injectEditBookFragment(fragment);
  }

  @Override
  public void inject(ConfirmBookFragment fragment) {
    injectConfirmBookFragment(fragment);
  }

  @Override
  public void inject(ChangeOrderFragment fragment) {
    injectChangeOrderFragment(fragment);
  }

  @Override
  public void inject(ChooseLocationFragment fragment) {
    injectChooseLocationFragment(fragment);
  }

  @Override
  public void inject(UnsupportedLocationFragment fragment) {
    injectUnsupportedLocationFragment(fragment);
  }

  @Override
  public void inject(FinishRegistrationFragment fragment) {
    injectFinishRegistrationFragment(fragment);
  }

  @Override
  public void inject(PolishPostSummaryGoogleMapFragment fragment) {
    injectPolishPostSummaryGoogleMapFragment(fragment);
  }

  @Override
  public void inject(PolishPostSummaryListFragment fragment) {
    injectPolishPostSummaryListFragment(fragment);
  }

  @Override
  public void inject(PhoneCaseFragment fragment) {
    injectPhoneCaseFragment(fragment);
  }

  @Override
  public void inject(EmpikSummaryHuaweiMapFragment fragment) {
    injectEmpikSummaryHuaweiMapFragment(fragment);
  }

  /**
   * Sets only the navigator field. The Navigator is a fresh object but wraps the component's
   * shared activity.
   */
  private PhotosMainFragment injectPhotosMainFragment(PhotosMainFragment instance) {
    PhotosMainFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment instance) {
    ProfileSettingsFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private ProfilePasswordFragment injectProfilePasswordFragment(ProfilePasswordFragment instance) {
    ProfilePasswordFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private ProfileConnectionFragment injectProfileConnectionFragment(
      ProfileConnectionFragment instance) {
    // Sets three fields: both account providers and the navigator. The two providers share the
    // module's Fragment, and building the Google one also triggers a getUserSettings call on the
    // parent.
    ProfileConnectionFragment_MembersInjector.injectMFacebookAccountProvider(instance, getFacebookAccountProvider());
    ProfileConnectionFragment_MembersInjector.injectMGoogleAccountProvider(instance, getGoogleAccountProvider());
    ProfileConnectionFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private ProfileOrdersFragment injectProfileOrdersFragment(ProfileOrdersFragment instance) {
    ProfileOrdersFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private CalendarEditFragment injectCalendarEditFragment(CalendarEditFragment instance) {
    CalendarEditFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  /**
   * Receives a navigator and a SettingsStorage. The storage is a new object per injection, built
   * from the parent's application context.
   */
  private PhotoCopyEditFragment injectPhotoCopyEditFragment(PhotoCopyEditFragment instance) {
    PhotoCopyEditFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    PhotoCopyEditFragment_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    return instance;
  }

  private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
    CategoriesFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  /**
   * One injection here reaches into four sources: the cached Fragment and the parent's user
   * settings for the Google provider, the parent's application context for storage, and the cached
   * activity for the navigator.
   */
  private GooglePhotosFragment injectGooglePhotosFragment(GooglePhotosFragment instance) {
    GooglePhotosFragment_MembersInjector.injectMGoogleAccountProvider(instance, getGoogleAccountProvider());
    GooglePhotosFragment_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    GooglePhotosFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private BasketFragment injectBasketFragment(BasketFragment instance) {
    BasketFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    // The GoogleAccountProvider is created after the navigator is written. If the parent returns
    // null user settings, this line throws and leaves the navigator set but the Google provider
    // field unset.
    BasketFragment_MembersInjector.injectMGoogleAccountProvider(instance, getGoogleAccountProvider());
    return instance;
  }

  private InstagramPhotosFragment injectInstagramPhotosFragment(InstagramPhotosFragment instance) {
    InstagramPhotosFragment_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    InstagramPhotosFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    // Takes the same three dependencies as LoginFragment, set in a different order. Each is a
    // fresh object, so a register fragment and a login fragment never share providers.
    RegisterFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    RegisterFragment_MembersInjector.injectMGoogleAccountProvider(instance, getGoogleAccountProvider());
    RegisterFragment_MembersInjector.injectMFacebookAccountProvider(instance, getFacebookAccountProvider());
    return instance;
  }

  private FacebookPhotosFragment injectFacebookPhotosFragment(FacebookPhotosFragment instance) {
    FacebookPhotosFragment_MembersInjector.injectMFacebookAccountProvider(instance, getFacebookAccountProvider());
    FacebookPhotosFragment_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    FacebookPhotosFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private InstagramAccountProviderFragment injectInstagramAccountProviderFragment(
      InstagramAccountProviderFragment instance) {
    // The repository is built from the parent's API service and user settings, and the next line
    // asks for user settings again. The parent's getUserSettings is therefore called twice per
    // injection; whether both calls return one object is up to the parent.
    InstagramAccountProviderFragment_MembersInjector.injectMInstagramPhotosRepository(instance, getInstagramRepository());
    InstagramAccountProviderFragment_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(activityComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SummaryHistoryPointFragment injectSummaryHistoryPointFragment(
      SummaryHistoryPointFragment instance) {
    SummaryHistoryPointFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private SummaryHistoryAddressFragment injectSummaryHistoryAddressFragment(
      SummaryHistoryAddressFragment instance) {
    SummaryHistoryAddressFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private SummaryHomeFragment injectSummaryHomeFragment(SummaryHomeFragment instance) {
    // Uses BaseSummaryFragment's injector, so the navigator field lives on that shared base type.
    // SummaryPolandFragment is filled the same way.
    BaseSummaryFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private EmpikSummaryGoogleMapFragment injectEmpikSummaryGoogleMapFragment(
      EmpikSummaryGoogleMapFragment instance) {
    // The Google-map summary fragments, EmpikSummaryGoogleMapFragment and
    // PolishPostSummaryGoogleMapFragment, share BaseSummaryGoogleMapFragment's injector and
    // receive only a navigator.
    BaseSummaryGoogleMapFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private PolishPostSummaryHuaweiMapFragment injectPolishPostSummaryHuaweiMapFragment(
      PolishPostSummaryHuaweiMapFragment instance) {
    // This is the Huawei-map counterpart: BaseSummaryHuaweiMapFragment's injector sets the
    // navigator, exactly as it does for EmpikSummaryHuaweiMapFragment.
    BaseSummaryHuaweiMapFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private SummaryPolandFragment injectSummaryPolandFragment(SummaryPolandFragment instance) {
    BaseSummaryFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private StorageFragment injectStorageFragment(StorageFragment instance) {
    StorageFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private ShopTransitionalFragment injectShopTransitionalFragment(ShopTransitionalFragment instance) {
    ShopTransitionalFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private ProfileMainFragment injectProfileMainFragment(ProfileMainFragment instance) {
    ProfileMainFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private FragmentProductPhotoGift injectFragmentProductPhotoGift(
      FragmentProductPhotoGift instance) {
    // Both photo-gift fragments go through BaseFragmentPhotoGift's injector, so the navigator is
    // stored on their common base type.
    BaseFragmentPhotoGift_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private FragmentCollagePhotoGift injectFragmentCollagePhotoGift(
      FragmentCollagePhotoGift instance) {
    BaseFragmentPhotoGift_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // Trace of one call: it makes one Navigator from the cached activity, one
    // GoogleAccountProvider from the cached Fragment plus one getUserSettings call, and one
    // FacebookAccountProvider from that same Fragment.
    LoginFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    LoginFragment_MembersInjector.injectMGoogleAccountProvider(instance, getGoogleAccountProvider());
    LoginFragment_MembersInjector.injectMFacebookAccountProvider(instance, getFacebookAccountProvider());
    return instance;
  }

  private LocalPhotosFragment injectLocalPhotosFragment(LocalPhotosFragment instance) {
    // Receives storage and a navigator only. No account provider is needed, so this injection
    // never touches the parent's user settings.
    LocalPhotosFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    LocalPhotosFragment_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    return instance;
  }

  private EmpikPhotosFragment injectEmpikPhotosFragment(EmpikPhotosFragment instance) {
    EmpikPhotosFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    EmpikPhotosFragment_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    return instance;
  }

  private ProfileOrderDetailsFragment injectProfileOrderDetailsFragment(
      ProfileOrderDetailsFragment instance) {
    ProfileOrderDetailsFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    // User settings come straight from the parent and are null-checked. A null result throws after
    // the navigator field has already been written.
    ProfileOrderDetailsFragment_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(activityComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EmpikSummaryListFragment injectEmpikSummaryListFragment(EmpikSummaryListFragment instance) {
    EmpikSummaryListFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private CollageTypeFragment injectCollageTypeFragment(CollageTypeFragment instance) {
    CollageTypeFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private CollageFragment injectCollageFragment(CollageFragment instance) {
    CollageFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    CollageFragment_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    return instance;
  }

  private CalendarFillFragment injectCalendarFillFragment(CalendarFillFragment instance) {
    CalendarFillFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private CalendarConfirmFragment injectCalendarConfirmFragment(CalendarConfirmFragment instance) {
    CalendarConfirmFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private RateDialogFragment injectRateDialogFragment(RateDialogFragment instance) {
    RateDialogFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    // Uses the same navigator plus user settings pair as ProfileOrderDetailsFragment, with the
    // same write order and the same failure point.
    RateDialogFragment_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(activityComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BookFillFragment injectBookFillFragment(BookFillFragment instance) {
    BookFillFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private EditBookFragment injectEditBookFragment(EditBookFragment instance) {
    EditBookFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private ConfirmBookFragment injectConfirmBookFragment(ConfirmBookFragment instance) {
    ConfirmBookFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private ChangeOrderFragment injectChangeOrderFragment(ChangeOrderFragment instance) {
    ChangeOrderFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    // Adds a SettingsStorage, as the collage, photo and photo-copy fragments do. Each of these
    // gets its own storage object even when injected on the same component.
    ChangeOrderFragment_MembersInjector.injectMSettingsStorage(instance, getSettingsStorage());
    return instance;
  }

  private ChooseLocationFragment injectChooseLocationFragment(ChooseLocationFragment instance) {
    ChooseLocationFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private UnsupportedLocationFragment injectUnsupportedLocationFragment(
      UnsupportedLocationFragment instance) {
    UnsupportedLocationFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private FinishRegistrationFragment injectFinishRegistrationFragment(
      FinishRegistrationFragment instance) {
    FinishRegistrationFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private PolishPostSummaryGoogleMapFragment injectPolishPostSummaryGoogleMapFragment(
      PolishPostSummaryGoogleMapFragment instance) {
    BaseSummaryGoogleMapFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private PolishPostSummaryListFragment injectPolishPostSummaryListFragment(
      PolishPostSummaryListFragment instance) {
    PolishPostSummaryListFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  private PhoneCaseFragment injectPhoneCaseFragment(PhoneCaseFragment instance) {
    // This fragment's injector exposes injectNavigator rather than injectMNavigator, so renaming
    // the field on one side must be mirrored on the other.
    PhoneCaseFragment_MembersInjector.injectNavigator(instance, getNavigator());
    return instance;
  }

  private EmpikSummaryHuaweiMapFragment injectEmpikSummaryHuaweiMapFragment(
      EmpikSummaryHuaweiMapFragment instance) {
    BaseSummaryHuaweiMapFragment_MembersInjector.injectMNavigator(instance, getNavigator());
    return instance;
  }

  @Override
  public void inject(StaticPageFragment staticPageFragment) {
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately and returns the builder
   * so calls can chain, and calling a setter again replaces the stored value.
   */
  public static final class Builder {
    /**
     * Stays null until fragmentModule is called; build refuses to proceed while it is null.
     */
    private FragmentModule fragmentModule;

    /**
     * Stays null until activityComponent is called and is checked in build after the module.
     */
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull throws NullPointerException here, so a null module is caught at the call site
      // rather than later at build.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public FragmentComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class. The module
      // is checked first, so with both inputs unset the error reports FragmentModule.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      // Each build returns a new component with its own provider caches. Two components built from
      // the same module therefore each call the module's providing methods once.
      return new DaggerFragmentComponent(fragmentModule, activityComponent);
    }
  }
}
