/*
 * Covers the photos screen's Facebook source in two ways. The first logs in through the SDK's web
 * dialog with the photos permission declined, then tries again with a kept but expired token; both
 * times the connect layout comes back. The second starts with a valid kept token and lists albums
 * and photos through Graph calls. It then sends two picked photos to prints and checks that both
 * reach the basket. The SDK's executor and current token are static and are restored after each
 * test.
 */
package com.garlaro.empikfoto.ui.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.auth.AccountTest;
import com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditFragment;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FacebookPhotosTest extends AppTest {

    /**
     * Depth-first, children before the view itself; gives the first WebView found, or null.
     */
    private static WebView webView(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof WebView ? (WebView) v : null;
    }

    /**
     * A field initialiser runs per test instance before the test swaps the executor, so it holds
     * the SDK's own executor.
     */
    private final java.util.concurrent.Executor sdkExecutor = FacebookSdk.getExecutor();

    /** The SDK's state is static: later tests get its executor back and no token. */
    @After
    public void resetSdk() {
        FacebookSdk.setExecutor(sdkExecutor);
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void theSdkLoginWithoutThePhotosPermissionOrAnExpiredTokenAsksToConnectAgain() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        FacebookSdk.setExecutor(task -> { }); // no network here: the SDK's background Graph calls (profile) are held
        returningUser();
        Activity main = next(launch(SplashActivity.class));
        main.findViewById(R.id.photos).performClick();
        settle();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        // Kept before login, so its visibility can be checked after each attempt.
        View connect = main.findViewById(R.id.layout_connect);
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonFacebook).getVisibility()); // no token yet
        main.findViewById(R.id.facebook).performClick();
        settle();

        // The SDK's login screen (its web dialog: no Facebook app here) is redirected as Facebook does,
        // the user having declined the photos permission.
        ActivityController<FacebookActivity> sdk = Robolectric.buildActivity(FacebookActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity());
        Shadows.shadowOf(sdk.get()).setCallingActivity(main.getComponentName());
        Activity login = sdk.setup().get();
        // The login dialog is the latest dialog shown, and its WebView is found by searching the
        // dialog's view tree.
        WebView web = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The redirect carries a token, an expiry and the granted and denied scopes, and
        // user_photos is among the denied ones.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "fbconnect://success#access_token=fb-demo-token"
                + "&expires_in=5000&signed_request=sig.eyJ1c2VyX2lkIjoiMTAwMDAwMSJ9&granted_scopes=email&denied_scopes=user_photos");
        settle();
        AccountTest.returnTo(main, login);
        assertTrue(AccessToken.getCurrentAccessToken().getDeclinedPermissions().contains("user_photos"));
        assertEquals(View.VISIBLE, connect.getVisibility());
        assertEquals(main.getString(R.string.photos_error_permissions), AccountTest.error());

        // A kept token that has expired: access is granted at once, the repository asks to connect again.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-demo-token", FacebookSdk.getApplicationId(), "1000001",
                Arrays.asList("user_photos", "email"), null, null, AccessTokenSource.WEB_VIEW, new Date(1), new Date(0), null));
        main.findViewById(R.id.facebook).performClick();
        // Checked before settling: with a kept token access is granted at once, and the layout
        // returns only once the repository's call fails.
        assertEquals(View.GONE, connect.getVisibility());
        settle();
        assertEquals(View.VISIBLE, connect.getVisibility());
    }

    private MainActivity main;

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(main.getContentResId());
    }

    /** Settles while Graph calls, over HTTPS, come back. */
    private static void awaitGraph() {
        for (int i = 0; i < 5; i++) {
            settle();
        }
    }

    private void click(int id) {
        top().getView().findViewById(id).performClick();
        awaitGraph();
    }

    @Test
    public void aKeptTokenWithThePhotosPermissionListsAlbumsAndPhotosAndTwoPickedGoToPrints() throws Exception {
        // No expiry is given here, unlike the first test's token.
        FacebookSdk.setExecutor(task -> { }); // the SDK's own background calls (app settings, profile) are held
        AccessToken.setCurrentAccessToken(new AccessToken("fb-demo-token", FacebookSdk.getApplicationId(), "1000001",
                Arrays.asList("user_photos", "email"), null, null, AccessTokenSource.WEB_VIEW, null, null, null));
        returningUser();
        main = (MainActivity) next(launch(SplashActivity.class));
        ListView home = main.findViewById(R.id.list);
        // Home list position 1 is the prints entry.
        home.performItemClick(home.getChildAt(1), 1, 0); // prints
        settle();
        laidOut(top().getView().findViewById(R.id.recycler_view)).getChildAt(1).performClick(); // 10x15
        settle();
        click(R.id.select_photo);
        ((TabLayout) top().getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        awaitGraph();

        RecyclerView list = laidOut(top().getView().findViewById(R.id.recyclerView));
        assertEquals(3, list.getAdapter().getItemCount()); // the user's albums
        assertEquals("Wakacje nad morzem", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertNotNull(loaded(list.getChildAt(0).findViewById(R.id.photo))); // its cover, through Graph's picture call
        list.getChildAt(0).performClick();
        awaitGraph();
        list = laidOut(top().getView().findViewById(R.id.recyclerView));
        assertEquals(3, list.getAdapter().getItemCount()); // its photos
        assertNotNull(loaded(list.getChildAt(2).findViewById(R.id.photo)));
        // Photos 0 and 2 are picked, so the prints list holds two photos plus the "add more" item.
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        click(R.id.next);
        assertTrue(top() instanceof PhotoCopyEditFragment);
        RecyclerView prints = laidOut(top().getView().findViewById(R.id.recycler_view));
        assertEquals(3, prints.getAdapter().getItemCount()); // two and "add more"
        assertNotNull(loaded(prints.getChildAt(1).findViewById(R.id.photoCopyImage)));

        // Back on the photos screen (without Google services here): its four tabs, on Facebook's, and the picked two.
        main.onBackPressed();
        settle();
        TabLayout tabs = top().getView().findViewById(R.id.tabLayout);
        // Four tabs and position 1 still selected show the photos screen kept its state across the
        // back press.
        assertEquals(4, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        click(R.id.next);
        click(R.id.to_basket);
        // Read from the application's own component here, while CollageTest builds a storage
        // reader over the file repository.
        List<Photo> photos = ((EmpikApplication) main.getApplication()).getApplicationComponent().getBasketStorage()
                .getBasketStorage().get(0).photos();
        assertEquals(2, photos.size());
        assertTrue(photos.get(1).url().endsWith("/files/gen/48c9b0/2048x1365"));
    }
}
