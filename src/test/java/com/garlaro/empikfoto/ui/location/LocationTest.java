/*
 * With an endpoint already stored and a network country code of "de", the splash screen leads to
 * LocationActivity, which names Germany as a country not delivered to. Picking the United Kingdom
 * from its country list then moves on to IntroActivity.
 */
package com.garlaro.empikfoto.ui.location;

import static com.garlaro.empikfoto.ui.auth.AccountTest.tap;
import static com.garlaro.empikfoto.ui.auth.AccountTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.intro.IntroActivity;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LocationTest extends AppTest {

    @Test
    public void anUnsupportedCountryAsksForTheDeliveryCountry() throws Exception {
        // With an endpoint set, the splash screen does not stop at the endpoint chooser.
        settings().setEndpoint("http://127.0.0.1:18080/");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");

        Activity location = next(launch(SplashActivity.class));
        assertEquals(LocationActivity.class, location.getClass());
        assertNotNull(withText(location.findViewById(R.id.not_delivering_to), "Germany"));

        location.findViewById(R.id.change_location).performClick();
        settle();
        tap(location.findViewById(R.id.recycler_view), "United Kingdom");
        assertEquals(IntroActivity.class, next(location).getClass());
    }
}
