/*
 * Injects dependencies into app activities. An instance is made through Builder, which requires an
 * ActivityModule and an ApplicationComponent before build() succeeds. Each public inject(...)
 * overload passes the activity to a private injectX method. That method writes the UserSettings
 * taken from the ApplicationComponent into the BaseActivity field and, for most screens, a new
 * Navigator wrapping the hosting activity. The public getters forward to the ApplicationComponent
 * and fail fast when it hands back null. The memoized hosting-activity provider is the only state
 * held across calls, so every Navigator this instance creates wraps the same BaseActivity.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotoAPIService;
import com.garlaro.empikfoto.data.repository.instagram.InstagramAPIService;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.MainActivity_MembersInjector;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationActivity;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationActivity_MembersInjector;
import com.garlaro.empikfoto.ui.auth.login.LoginActivity;
import com.garlaro.empikfoto.ui.auth.login.LoginActivity_MembersInjector;
import com.garlaro.empikfoto.ui.auth.register.RegisterActivity;
import com.garlaro.empikfoto.ui.auth.register.RegisterActivity_MembersInjector;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;
import com.garlaro.empikfoto.ui.checkout.CheckOutActivity;
import com.garlaro.empikfoto.ui.checkout.CheckOutActivity_MembersInjector;
import com.garlaro.empikfoto.ui.edit_photo.EditPhotoActivity;
import com.garlaro.empikfoto.ui.endpoint_chooser.EndpointChooserActivity;
import com.garlaro.empikfoto.ui.endpoint_chooser.EndpointChooserActivity_MembersInjector;
import com.garlaro.empikfoto.ui.intro.IntroActivity;
import com.garlaro.empikfoto.ui.intro.IntroActivity_MembersInjector;
import com.garlaro.empikfoto.ui.location.LocationActivity;
import com.garlaro.empikfoto.ui.location.LocationActivity_MembersInjector;
import com.garlaro.empikfoto.ui.photos.empik.create.EmpikCreateAlbumActivity;
import com.garlaro.empikfoto.ui.photos.empik.create.EmpikCreateAlbumActivity_MembersInjector;
import com.garlaro.empikfoto.ui.photos.empik.upload.EmpikAlbumsActivity;
import com.garlaro.empikfoto.ui.photos.empik.upload.EmpikAlbumsActivity_MembersInjector;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.garlaro.empikfoto.ui.splash.SplashActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.client.SummaryClientDataActivity;
import com.garlaro.empikfoto.ui.summary.client.SummaryClientDataActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.delivery_address.SummaryDeliveryAddressActivity;
import com.garlaro.empikfoto.ui.summary.delivery_address.SummaryDeliveryAddressActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.delivery_type.DeliveryTypeActivity;
import com.garlaro.empikfoto.ui.summary.end.SummaryEndActivity;
import com.garlaro.empikfoto.ui.summary.end.SummaryEndActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.history.SummaryHistoryActivity;
import com.garlaro.empikfoto.ui.summary.history.SummaryHistoryActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.invoice.SummaryInvoiceActivity;
import com.garlaro.empikfoto.ui.summary.invoice.SummaryInvoiceActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainActivity;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.payment_options.PaymentOptionsActivity;
import com.garlaro.empikfoto.ui.summary.payment_options.PaymentOptionsActivity_MembersInjector;
import com.garlaro.empikfoto.ui.summary.paypal.PayPalActivity;
import com.garlaro.empikfoto.ui.summary.paypal.PayPalActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance is scoped to one ActivityModule, and it reads application-wide objects from the
 * ApplicationComponent each time they are needed rather than keeping its own copies.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Wrapped by DoubleCheck in initialize, so only the first get() runs the module's factory and
     * every later call returns that same BaseActivity; it is only read through getNavigator.
     */
    private Provider<BaseActivity> provideFragmentHostingActivityProvider;
    /**
     * Source of Context, UserSettings and the two API services; nothing here caches what it
     * returns, so each injection or getter call asks it again.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Reachable only from Builder.build, which has already checked that both arguments are set, so
     * neither parameter is null here. The provider is created before any inject call can run.
     */
    private DaggerActivityComponent(ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        initialize(activityModuleParam, applicationComponentParam);
    }

    /**
     * Entry point for creating a component; the returned Builder is empty until both setters have
     * been called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new Navigator on each call, but the activity inside comes from the memoized
     * provider. For example, injecting MainActivity and then LoginActivity through the same
     * instance yields two Navigator objects that wrap one and the same BaseActivity.
     */
    private Navigator getNavigator() {
        return new Navigator(provideFragmentHostingActivityProvider.get());
    }

    /**
     * DoubleCheck.provider turns the module factory into a single-instance provider, so the
     * module's provide method runs at most once per component, on the first getNavigator call.
     */
    private void initialize(final ActivityModule activityModuleParam, final ApplicationComponent applicationComponentParam) {
        this.provideFragmentHostingActivityProvider = DoubleCheck.provider(ActivityModule_ProvideFragmentHostingActivityFactory.create(activityModuleParam));
    }

    /**
     * Like every inject overload below, it delegates to the matching private method and discards
     * the returned instance; the fields are set on the object the caller passed in.
     */
    @Override
    public void inject(IntroActivity activity) {
        injectIntroActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(SummaryMainActivity activity) {
        injectSummaryMainActivity(activity);
    }

    @Override
    public void inject(SummaryInvoiceActivity activity) {
        injectSummaryInvoiceActivity(activity);
    }

    @Override
    public void inject(SummaryClientDataActivity activity) {
        injectSummaryClientDataActivity(activity);
    }

    @Override
    public void inject(EmpikSummaryMapActivity activity) {
        injectEmpikSummaryMapActivity(activity);
    }

    @Override
    public void inject(SummaryDeliveryAddressActivity activity) {
        injectSummaryDeliveryAddressActivity(activity);
    }

    @Override
    public void inject(SummaryHistoryActivity activity) {
        injectSummaryHistoryActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public void inject(CheckOutActivity activity) {
        injectCheckOutActivity(activity);
    }

    @Override
    public void inject(EmpikAlbumsActivity activity) {
        injectEmpikAlbumsActivity(activity);
    }

    @Override
    public void inject(EmpikCreateAlbumActivity activity) {
        injectEmpikCreateAlbumActivity(activity);
    }

    @Override
    public void inject(SummaryEndActivity activity) {
        injectSummaryEndActivity(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
        injectRegisterActivity(activity);
    }

    /**
     * Unlike most overloads, the private method for this activity sets only the user settings and
     * no Navigator, so this path never touches the hosting-activity provider.
     */
    @Override
    public void inject(EditPhotoActivity activity) {
        injectEditPhotoActivity(activity);
    }

    @Override
    public void inject(PaymentOptionsActivity activity) {
        injectPaymentOptionsActivity(activity);
    }

    @Override
    public void inject(PayPalActivity activity) {
        injectPayPalActivity(activity);
    }

    @Override
    public void inject(LocationActivity activity) {
        injectLocationActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    @Override
    public void inject(FinishRegistrationActivity activity) {
        injectFinishRegistrationActivity(activity);
    }

    @Override
    public void inject(EndpointChooserActivity activity) {
        injectEndpointChooserActivity(activity);
    }

    /**
     * Shares its Navigator injection with EmpikSummaryMapActivity through the common map
     * base-class injector.
     */
    @Override
    public void inject(PolishPostSummaryMapActivity activity) {
        injectPolishPostSummaryMapActivity(activity);
    }

    /**
     * Forwards to getContext on the application component. Preconditions.checkNotNull turns a null
     * result into a NullPointerException carrying the given message, rather than handing null to
     * the caller.
     */
    @Override
    public Context getApplicationContext() {
        return Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }


    /**
     * Backed by getPGooglePhotoAPIService on the application component, which is named differently
     * from this getter; a null result throws the same NullPointerException as the other getters.
     */
    @Override
    public GooglePhotoAPIService getGooglePhotoAPIService() {
        return Preconditions.checkNotNull(applicationComponent.getPGooglePhotoAPIService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramAPIService getInstagramAPIService() {
        return Preconditions.checkNotNull(applicationComponent.getInstagramAPIService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the same kind of object that every injectX method writes into the activities'
     * UserSettings field.
     */
    @Override
    public UserSettings getUserSettings() {
        return Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Like EditPhotoActivity, this activity receives only the UserSettings field and no Navigator.
     */
    @Override
    public void inject(DeliveryTypeActivity activity) {
        injectDeliveryTypeActivity(activity);
    }

    /**
     * The base-class field is filled first and the subclass Navigator second. Because getNavigator
     * is what first resolves the hosting activity, the module's provide method runs here if this
     * is the first injection.
     */
    private IntroActivity injectIntroActivity(IntroActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        IntroActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * Same two steps as the other screens: UserSettings into the BaseActivity field, then a new
     * Navigator into MainActivity's own field.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        MainActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private SummaryMainActivity injectSummaryMainActivity(SummaryMainActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        SummaryMainActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private SummaryInvoiceActivity injectSummaryInvoiceActivity(SummaryInvoiceActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        SummaryInvoiceActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private SummaryClientDataActivity injectSummaryClientDataActivity(SummaryClientDataActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        SummaryClientDataActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * The Navigator is written through BaseSummaryMapActivity's injector, so the field lives in
     * the shared map base class and not in EmpikSummaryMapActivity itself.
     */
    private EmpikSummaryMapActivity injectEmpikSummaryMapActivity(EmpikSummaryMapActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        BaseSummaryMapActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private SummaryDeliveryAddressActivity injectSummaryDeliveryAddressActivity(SummaryDeliveryAddressActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        SummaryDeliveryAddressActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * UserSettings is requested from the application component twice, once for the BaseActivity
     * field and once for a field on SummaryHistoryActivity itself. Whether both fields end up
     * holding the same object depends on what the application component returns on repeated calls.
     */
    private SummaryHistoryActivity injectSummaryHistoryActivity(SummaryHistoryActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        SummaryHistoryActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        SummaryHistoryActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * A null UserSettings from the application component throws before the Navigator is created,
     * leaving the activity with no fields set.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        LoginActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private CheckOutActivity injectCheckOutActivity(CheckOutActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        CheckOutActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private EmpikAlbumsActivity injectEmpikAlbumsActivity(EmpikAlbumsActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        EmpikAlbumsActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private EmpikCreateAlbumActivity injectEmpikCreateAlbumActivity(EmpikCreateAlbumActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        EmpikCreateAlbumActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private SummaryEndActivity injectSummaryEndActivity(SummaryEndActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        SummaryEndActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        RegisterActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * Only the inherited UserSettings field is set; this activity gets no Navigator from this
     * component.
     */
    private EditPhotoActivity injectEditPhotoActivity(EditPhotoActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PaymentOptionsActivity injectPaymentOptionsActivity(PaymentOptionsActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        PaymentOptionsActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * The same two-step injection, with the Navigator written through PayPalActivity's own
     * injector.
     */
    private PayPalActivity injectPayPalActivity(PayPalActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        PayPalActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private LocationActivity injectLocationActivity(LocationActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        LocationActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * The splash screen gets the same Navigator wiring as the other screens, so it too wraps the
     * component's single hosting activity.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        SplashActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    private FinishRegistrationActivity injectFinishRegistrationActivity(FinishRegistrationActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        FinishRegistrationActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * Settings are injected before the Navigator, which is the same order used by all the other
     * two-step methods.
     */
    private EndpointChooserActivity injectEndpointChooserActivity(EndpointChooserActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        EndpointChooserActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * Uses the same BaseSummaryMapActivity injector as EmpikSummaryMapActivity, because both map
     * screens inherit the Navigator field from that base class.
     */
    private PolishPostSummaryMapActivity injectPolishPostSummaryMapActivity(PolishPostSummaryMapActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        BaseSummaryMapActivity_MembersInjector.injectMNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * Only the base UserSettings field is filled, matching the EditPhotoActivity case.
     */
    private DeliveryTypeActivity injectDeliveryTypeActivity(DeliveryTypeActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, Preconditions.checkNotNull(applicationComponent.getUserSettings(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the two required inputs. Each call to build() makes a separate component with its
     * own memoized provider, so activities injected through different components do not share a
     * hosting activity.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * A null argument throws a NullPointerException at once instead of failing later in
         * build(). Calling this setter again replaces the earlier module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * The same immediate null check as activityModule; the last value set is the one that
         * build() passes on.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * checkBuilderRequirement throws an IllegalStateException naming the missing class if
         * either setter was never called. Otherwise the constructor receives two non-null values,
         * and the provider is set up before the component is returned.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerActivityComponent(activityModule, applicationComponent);
        }
    }
}
