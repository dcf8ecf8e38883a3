/*
 * Launch screen that decides where the app goes after start-up, driving SplashPresenter and
 * reacting to its callbacks. onCreate picks one of four paths: the endpoint chooser when no
 * endpoint is stored; an immediate move on for returning users without Branch; a wait for the
 * Branch session in onStart for returning users with Branch; or, on first run, a shipping or
 * location fetch whose callbacks finish the start. Apart from the endpoint chooser and an
 * unsupported country, these paths end in startNextActivityWithNormalFlow.
 */
package com.garlaro.empikfoto.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.garlaro.empikfoto.data.firebase.UserProperty;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.location.Location;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.location.LocationFlow;

import icepick.State;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresPresenter(SplashPresenter.class)
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashViewType {
    @Inject
    Navigator mNavigator;

    /**
     * Starts empty rather than null and stays empty when no telephony service exists, which sends
     * the user down the normal flow.
     */
    @State
    String mCountryCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseInAppMessaging
                .getInstance()
                .setMessagesSuppressed(true);
        getActivityComponent().inject(this);
        if (getPresenter().showEndpointChooser()) {
            mNavigator.openEndpointChooser();
        } else {
            if (getPresenter().isDebugBuild()) {
                Toast.makeText(this, getPresenter().getEndpoint(), Toast.LENGTH_LONG).show();
            }
            if (getPresenter().wasAppOpened()) { //app already started
                // With Branch enabled nothing happens here; onStart opens the Branch session and
                // its listener continues the start.
                if (!getPresenter().isBranchIoEnabled()) {
                    startNextActivityWithNormalFlow();
                }
            } else {
                // First run: a non-English install without shipping methods fetches them for its
                // language, an English install without a location fetches locations, and an
                // already configured install moves on at once.
                if (!getPresenter().isAppEnglishVersion() && !getPresenter().isShippingMethodSet()) {
                    getPresenter().startGetShippingMethodForNonEnglishCase();
                } else if (getPresenter().isAppEnglishVersion() && !getPresenter().isLocationSet()) {
                    getPresenter().startGetLocations();
                }  else {
                    startNextActivityWithNormalFlow();
                }
            }
        }
    }

    @Override
    public void onGetLocationSuccess(List<Location> locations) {
        checkIfCountryIsSupported(locations);
    }

    @Override
    public void onGetLocationError(Throwable e) {
        startNextActivityWithNormalFlow();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getTextViewId() {
        return 0;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    /**
     * Example: a network ISO of "pl" matches a location whose countryCode is "PL", since both
     * sides are lower-cased; setLocation then stores it and starts the shipping fetch, whose
     * callback continues the start. With no match, the location picker opens in the LAUNCH flow
     * and this screen finishes.
     */
    private void checkIfCountryIsSupported(List<Location> locations) {
        TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        if (tm != null){
            mCountryCode = tm.getNetworkCountryIso();
        }

        if (mCountryCode.isEmpty()) {
            startNextActivityWithNormalFlow();
            return;
        }

        // An empty language with the country code gives the country's name in the default locale,
        // passed on to the location picker.
        Locale locale = new Locale( "", mCountryCode );
        String countryName = locale.getDisplayCountry();

        boolean isCountrySupported = false;
        for (Location location : locations) {
            if (location.countryCode().toLowerCase().equals(mCountryCode.toLowerCase())) {
                isCountrySupported = true;
                getPresenter().setLocation(location);
                break;
            }
        }

        if (!isCountrySupported) {
            mNavigator.startLocationActivity(LocationFlow.LAUNCH, countryName, 0);
            mNavigator.finishActivity();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // With Branch enabled the new intent replaces the current one, so onStart passes its data
        // to the Branch session.
        if (getPresenter().isBranchIoEnabled()) {
            setIntent(intent);
        } else {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getPresenter().isBranchIoEnabled() && getPresenter().wasAppOpened()) {
            Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
                @Override
                public void onInitFinished(JSONObject referringParams, BranchError error) {
                    // Checked again because the listener runs later; each wasAppOpened call also
                    // clears stored hint flags.
                    if (getPresenter().wasAppOpened()) {
                        try {
                            // params are missing when the session failed to start
                            if (referringParams != null) {
                                // getString throws JSONException when the key is absent; the catch
                                // then lets the start continue without a screen extra.
                                String screen = referringParams.getString("screen");

                                if (screen != null) {
                                    // A fresh intent holding only the screen extra replaces the
                                    // current one, so startNextActivityWithNormalFlow reads it.
                                    Intent intent = new Intent();
                                    intent.putExtra("screen", screen);
                                    setIntent(intent);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not a screen was found, including when the session
                        // failed and params are null.
                        startNextActivityWithNormalFlow();
                    }
                }
            }, getIntent().getData(), this);
        }
    }

    @Override
    public void onGetShippingMethodSuccess(List<ShippingMethod> shippingMethods, Integer shippingMethodId) {
        // An empty list leaves the stored shipping settings untouched, but the start still
        // continues.
        if (!shippingMethods.isEmpty()) {
            getPresenter().setShippingMethod(shippingMethods, shippingMethodId);
        }
        startNextActivityWithNormalFlow();
    }

    @Override
    public void onGetShippingMethodError(Throwable e, boolean isOnlyGreatBritainShippingMethod) {
        startNextActivityWithNormalFlow();
    }

    /**
     * Returning users get the main screen, with the screen extra and a product id that defaults to
     * -1; first-run users get the intro.
     */
    private void startNextActivityWithNormalFlow() {
        if (getPresenter().wasAppOpened()) {
            logFirebasePushEvent();

            String screen = getIntent().getStringExtra("screen");
            int extraProductId = getIntent().getIntExtra("extraProductId", -1);

            getPresenter().clearShippings();

            setAnalyticsUserProperty("last_open_date", UserProperty.formatDate(Calendar.getInstance()));
            mNavigator.openMainActivity(screen, extraProductId);

        } else {
            // Marking the app opened here sends the next launch down the returning-user branch.
            getPresenter().setAppOpened();

            setAnalyticsUserProperty("user_logged", "false");
            setLanguageProperty(getPresenter().getLanguage());
            mNavigator.startIntroActivity();
        }
    }

    private void logFirebasePushEvent() {
        //firebase push
        int pushDelay = getIntent().getIntExtra("EXTRA_DELAY", 0);
        int basketDelay = getIntent().getIntExtra("EXTRA_TYPE", -1);
        // An event is logged only when the delay is above zero and a type is present. Type 0 logs
        // a basket open, 1 a project open, any other non-negative value an order open; e.g. delay
        // 24 with type 2 logs push_order_open with push_hours_delay 24.
        if (pushDelay > 0 && basketDelay > -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("push_hours_delay", pushDelay);
            if (basketDelay == 0) {
                logAnalyticsEvent("push_basket_open", bundle);
            } else if (basketDelay == 1) {
                logAnalyticsEvent("push_project_open", bundle);
            } else {
                logAnalyticsEvent("push_order_open", bundle);
            }
        }
    }

    private void setLanguageProperty(String language) {
        // A language that matches none of the Czech, Slovak or English shortcuts is reported as
        // polish.
        String userLang = "polish";

        if (language.compareTo(getPresenter().getUserSettings().getCsLanguageShortcut()) == 0) {
            userLang = "cesky";
        } else if (language.compareTo(getPresenter().getUserSettings().getSkLanguageShortcut()) == 0) {
            userLang = "slovensky";
        } else if (language.compareTo(getPresenter().getUserSettings().getEnLanguageShortcut()) == 0) {
            userLang = "english";
        }

        setAnalyticsUserProperty("user_lang", userLang);
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }
}
