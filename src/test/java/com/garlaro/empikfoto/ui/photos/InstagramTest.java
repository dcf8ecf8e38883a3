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

    @Test
    public void signingInHandsTheTokenOnAndThePhotosLoad() throws Exception {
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
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                main.getString(R.string.INSTAGRAM_REDIRECTION_URL) + "#access_token=ig-demo-token");
        for (int i = 0; i < 5; i++) {
            settle();
        }
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
