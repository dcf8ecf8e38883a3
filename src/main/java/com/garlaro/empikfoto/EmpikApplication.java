/*
 * Sets up the app process once at start: crash reporting outside Espresso runs, the default font,
 * the Dagger component, analytics user ids, an app-start count, the payment SDK, a saved-state
 * bridge and Branch. The component is built before anything that reads the user session or
 * settings, because those calls all go through it. The class also acts as the Injector, passing
 * each inject call to a reflection injector built over the current component. It forwards
 * low-memory signals to Glide's memory cache.
 */
package com.garlaro.empikfoto;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.analytics.HiAnalytics;
import com.livefront.bridge.Bridge;
import com.livefront.bridge.SavedStateHandler;
import com.garlaro.empikfoto.base.BaseApplication;
import com.garlaro.empikfoto.config.AppModule;
import com.garlaro.empikfoto.config.ApplicationComponent;
import com.garlaro.empikfoto.config.DaggerApplicationComponent;
import com.garlaro.empikfoto.config.di.ComponentReflectionInjector;
import com.garlaro.empikfoto.config.di.Injector;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.utils.TestUtils;

import icepick.Icepick;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class EmpikApplication extends BaseApplication implements Injector {

    private ApplicationComponent mApplicationComponent;

    /**
     * Built over mApplicationComponent and rebuilt whenever that component is replaced, so
     * injection always uses the component this class currently holds.
     */
    private ComponentReflectionInjector<ApplicationComponent> injector;


    @Override
    public void onCreate() {
        super.onCreate();

        // Gives Glide its own view tag id, so Glide does not take over the plain view tag that
        // other code may set on the same views.
        ViewTarget.setTagId(R.id.glide_tag);


        // Crashlytics is left out while Espresso tests run, so crashes during those runs are not
        // reported.
        if (!TestUtils.isRunningEspressoTest()) {
            Fabric.with(this, new Crashlytics());
        }

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Montserrat-Light.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        mApplicationComponent = createAppComponent();
        injector = new ComponentReflectionInjector<>(ApplicationComponent.class, mApplicationComponent);

        // Only a logged-in session supplies an email here, and both analytics services then get
        // that same email as their user id.
        if (mApplicationComponent.getUserSession().isLoggedIn()) {
            String userEmail = mApplicationComponent.getUserSession().getEmail();
            FirebaseAnalytics.getInstance(this).setUserId(userEmail);
            HiAnalytics.getInstance(this).setUserId(userEmail);
        }

        // Counts this start against the current version name.
        mApplicationComponent.getUserSession().increaseAppStarts(BuildConfig.VERSION_NAME);

        AppSDK.initialize(this);

        initBridge();
        initAppFlyer();
    }

    private void initAppFlyer() {
        UserSettings settingsStorage = mApplicationComponent.getUserSettings();
        if (settingsStorage.getLanguage() == null) // first run of the app
            settingsStorage.setLanguage("en");

        // Runs after the default above, so getLanguage() is not null here even on first run;
        // Branch is set up only when the stored language equals the Polish shortcut.
        if (settingsStorage.getLanguage().equals(settingsStorage.getPlLanguageShortcut())) {
            Branch.getAutoInstance(this);
        }


    }

    private void initBridge() {
        // Bridge keeps the saved state outside the Bundle, while Icepick still decides which
        // annotated fields of the target are written and read back.
        Bridge.initialize(getApplicationContext(), new SavedStateHandler() {
            @Override
            public void saveInstanceState(Object target, Bundle state) {
                Icepick.saveInstanceState(target, state);
            }

            @Override
            public void restoreInstanceState(Object target, Bundle state) {
                Icepick.restoreInstanceState(target, state);
            }
        });
    }

    @Override
    public void inject(Object object) {
        injector.inject(object);
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public void setApplicationComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
        // The injector is rebuilt with the new component, so later inject calls use the
        // replacement and not the component built in onCreate.
        injector = new ComponentReflectionInjector<>(ApplicationComponent.class, mApplicationComponent);
    }

    private ApplicationComponent createAppComponent() {
        return DaggerApplicationComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Called when the device runs low on memory; clears Glide's memory cache
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Called when the system asks to free memory; trims Glide's memory to the given level
        Glide.get(this).trimMemory(level);
    }

}
