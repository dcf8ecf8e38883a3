/*
 * Launches SplashActivity against the local API server and checks where it leads: the intro on a
 * first run, the main screen on a later one, and an update prompt when the server's catalogue sets
 * a minimum app version. For the prompt, the running server is replaced mid-test with one that
 * serves an edited copy of the catalogue stub, so the splash reads the edited values.
 */
package com.garlaro.empikfoto.ui.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.intro.IntroActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import apiserver.ApiServer;

public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheIntroAndALaterRunTheMainScreen() throws Exception {
        settings().setEndpoint("http://127.0.0.1:18080/");
        // The same launch is repeated with no reset in between, so the second run is the later
        // run.
        assertEquals(IntroActivity.class, next(launch(SplashActivity.class)).getClass());

        Activity later = next(launch(SplashActivity.class));
        assertEquals(MainActivity.class, later.getClass());
    }

    @Test
    public void anAppVersionTheServerMarksTooOldAsksForTheUpdate() throws Exception {
        JsonNode catalogue = new ObjectMapper().readTree(new File("stubs/apiserver/catalogue.json"));
        ((ObjectNode) catalogue.path("app")).put("min_version", "9.0");
        // The running server is stopped before the replacement, built from the edited tree, is
        // started.
        server.stop();
        server = new ApiServer(catalogue);
        start(server);
        returningUser();

        Activity main = next(launch(SplashActivity.class));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A newer version of the app is required.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the server's app download path under the same local endpoint.
        assertEquals("http://127.0.0.1:18080/files/app", store.getDataString());
    }
}
