/*
 * Covers the Instagram tab of the photos screen. connect signs in as a returning user, opens
 * photos and selects the third tab. It fakes the sign-in by handing the dialog's web view client
 * the redirect URL with the token in its fragment. The token picks which photo set comes back, so
 * the two cases differ only by the token they pass and the row counts they expect.
 */
package com.garlaro.empikfoto.ui.photos;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class InstagramTest extends AppTest {

    /** The Instagram tab, signed in with {@code token}; returns the photo list. */
    private RecyclerView connect(String token) throws Exception {
        // Presumably puts the app in a state where the splash leads straight to the main screen
        // instead of any first-run flow.
        returningUser();
        Activity main = next(launch(SplashActivity.class));
        main.findViewById(R.id.photos).performClick();
        settle();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select(); // no Google tab here
        settle();
        main.findViewById(R.id.connect).performClick();
        settle();

        // Instagram's sign-in page redirects back with the token it gave.
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        // Calling the web view client by hand stands in for the page load, so no real sign-in page
        // is fetched.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                main.getString(R.string.INSTAGRAM_REDIRECTION_URL) + "#access_token=" + token);
        // A fixed number of settles gives the token hand-off and the chained page requests time to
        // finish; the count is not tied to a condition.
        for (int i = 0; i < 10; i++) {
            settle();
        }
        // Read from the activity rather than the dialog, since the photos list belongs to the tab
        // the dialog closed back to.
        return main.findViewById(R.id.recyclerView);
    }

    @Test
    public void signingInHandsTheTokenOnAndThePhotosLoad() throws Exception {
        assertEquals(4, connect("ig-demo-token").getAdapter().getItemCount());
    }

    @Test
    public void pagesOf16LoadWhileFewerThan60RemainAndTheRestOnScrolling() throws Exception {
        RecyclerView list = connect("ig-many-token");
        // 90 photos: pages load while fewer than 60 rows lie past the last one in view: five (80) and a spinner row
        assertEquals(81, list.getAdapter().getItemCount());
        // Bringing the last row, the spinner, into view leaves fewer than 60 rows past it, which
        // asks for the final page of 10 (90 − 80).
        list.scrollToPosition(80);
        for (int i = 0; i < 10; i++) {
            settle();
        }
        assertEquals(90, list.getAdapter().getItemCount()); // the last page: no next cursor, no spinner
    }
}
