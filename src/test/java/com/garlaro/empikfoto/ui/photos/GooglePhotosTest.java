/*
 * Runs with Google Play services shadowed: reported as installed, loaded once, and with a sign-in
 * connection. Token requests succeed for a single account and only for a scope ending in
 * photoslibrary.readonly; any other request throws GoogleAuthException. The test takes the Google
 * tab, delivers a successful sign-in result to main, and checks that albums load and that one
 * album opens to its photos.
 */
package com.garlaro.empikfoto.ui.photos;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.PlayServices;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Google Play services (not rebuilt) answer as on a device: installed, and holding a token for the signed-in account. */
@Config(shadows = {PlayServices.Installed.class, GooglePhotosTest.TokenService.class, PlayServices.LoadedOnce.class, PlayServices.SignInConnection.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.auth"})
public class GooglePhotosTest extends AppTest {

    /** GoogleAuthUtil.getToken (declared in its base class zzd): the OAuth token for the account. */
    @Implements(className = "com.google.android.gms.auth.zzd")
    public static class TokenService {
        @Implementation
        public static String getToken(Context context, Account account, String scope) throws GoogleAuthException {
            // Only this exact account and a scope ending in photoslibrary.readonly get a token;
            // any other pair fails as an auth error.
            if (account.name.equals("piotr@example.com") && scope.endsWith("photoslibrary.readonly")) {
                return "gp-demo-token";
            }
            throw new GoogleAuthException("no token for " + account.name);
        }
    }

    @Test
    public void theSignInResultLetsTheAlbumsAndPhotosLoad() throws Exception {
        returningUser();
        Activity main = next(launch(SplashActivity.class));
        main.findViewById(R.id.photos).performClick();
        settle();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select(); // Google, with Play services
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonGoogle).getVisibility()); // no account yet
        main.findViewById(R.id.google).performClick();
        settle();

        // Play services' sign-in screen finishes with the account
        Shadows.shadowOf(main).callOnActivityResult(101, Activity.RESULT_OK, PlayServices.signedIn("piotr@example.com", "google-demo-token"));
        // Five settle rounds let the token request and the album and photo calls that follow it
        // complete.
        for (int i = 0; i < 5; i++) {
            settle();
        }
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount()); // all photos, then the two albums
        assertEquals(View.GONE, main.findViewById(R.id.layout_connect).getVisibility());
        assertEquals("Wakacje", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        list.getChildAt(1).performClick();
        for (int i = 0; i < 5; i++) {
            settle();
        }
        // After the album opens, the same list holds its two photos.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
