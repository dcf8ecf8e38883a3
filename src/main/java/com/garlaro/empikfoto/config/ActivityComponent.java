/*
 * Declares the per-activity injection graph. It is scoped with ActivityScope, takes bindings from
 * ApplicationComponent as a dependency and adds ActivityModule, which supplies the current
 * activity as AppCompatActivity and as BaseActivity. An activity calls its matching inject
 * overload to have its @Inject members filled. Those members can draw on the activity-scoped
 * bindings and on whatever ApplicationComponent exposes through its getters. The four getters here
 * re-export application-level objects, so code holding only this component can still reach them.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import com.garlaro.empikfoto.config.di.ActivityScope;
import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotoAPIService;
import com.garlaro.empikfoto.data.repository.instagram.InstagramAPIService;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.auth.finish_registration.FinishRegistrationActivity;
import com.garlaro.empikfoto.ui.auth.login.LoginActivity;
import com.garlaro.empikfoto.ui.auth.register.RegisterActivity;
import com.garlaro.empikfoto.ui.checkout.CheckOutActivity;
import com.garlaro.empikfoto.ui.edit_photo.EditPhotoActivity;
import com.garlaro.empikfoto.ui.endpoint_chooser.EndpointChooserActivity;
import com.garlaro.empikfoto.ui.intro.IntroActivity;
import com.garlaro.empikfoto.ui.location.LocationActivity;
import com.garlaro.empikfoto.ui.photos.empik.create.EmpikCreateAlbumActivity;
import com.garlaro.empikfoto.ui.photos.empik.upload.EmpikAlbumsActivity;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.garlaro.empikfoto.ui.summary.client.SummaryClientDataActivity;
import com.garlaro.empikfoto.ui.summary.delivery_address.SummaryDeliveryAddressActivity;
import com.garlaro.empikfoto.ui.summary.delivery_type.DeliveryTypeActivity;
import com.garlaro.empikfoto.ui.summary.end.SummaryEndActivity;
import com.garlaro.empikfoto.ui.summary.history.SummaryHistoryActivity;
import com.garlaro.empikfoto.ui.summary.invoice.SummaryInvoiceActivity;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainActivity;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.payment_options.PaymentOptionsActivity;
import com.garlaro.empikfoto.ui.summary.paypal.PayPalActivity;

import dagger.Component;

/**
 * This scope must differ from the Singleton scope of ApplicationComponent, because Dagger rejects
 * a component that shares a scope with a component it depends on.
 */
@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class
        }
)
public interface ActivityComponent {
    // Resolved through ApplicationComponent.getContext, the only Context binding available here.
    // ActivityModule binds the activity only as AppCompatActivity and BaseActivity, so this
    // returns the context held by the application component, not the activity.
    Context getApplicationContext();
    UserSettings getUserSettings();
    InstagramAPIService getInstagramAPIService();
    GooglePhotoAPIService getGooglePhotoAPIService();
    // Each inject overload fills the members declared on its parameter's static type and that
    // type's supertypes. The parameter name (target, fragment or activity) has no effect on what
    // is injected.
    void inject(MainActivity target);
    void inject(FinishRegistrationActivity fragment);
    void inject(LoginActivity fragment);
    void inject(RegisterActivity fragment);
    void inject(CheckOutActivity fragment);
    void inject(EditPhotoActivity fragment);
    void inject(EndpointChooserActivity fragment);
    void inject(IntroActivity fragment);
    void inject(LocationActivity fragment);
    void inject(EmpikCreateAlbumActivity fragment);
    void inject(EmpikAlbumsActivity fragment);
    void inject(SplashActivity activity);
    void inject(SummaryClientDataActivity activity);
    void inject(SummaryDeliveryAddressActivity activity);
    void inject(DeliveryTypeActivity activity);
    void inject(SummaryEndActivity activity);
    void inject(SummaryHistoryActivity activity);
    void inject(SummaryInvoiceActivity activity);
    void inject(SummaryMainActivity activity);
    void inject(EmpikSummaryMapActivity activity);
    void inject(PolishPostSummaryMapActivity activity);
    void inject(PaymentOptionsActivity activity);
    void inject(PayPalActivity activity);
}
