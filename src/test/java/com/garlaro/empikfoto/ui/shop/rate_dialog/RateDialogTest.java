/*
 * Drives the home screen through several app starts to check the rating dialog. The dialog is
 * found by its fragment tag, so a null lookup means no dialog is shown. Each start after the first
 * is simulated by raising the session's start counter for the current version name, then launching
 * MainActivity again. Every click inside the dialog is followed by settle(). The intents the
 * activity started are read back from its shadow to check where Yes and Help lead.
 */
package com.garlaro.empikfoto.ui.shop.rate_dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.BuildConfig;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RateDialogTest extends AppTest {

    private static RateDialogFragment rateDialog(MainActivity main) {
        // Returns null when no fragment carries the tag, which the tests read as no dialog. The
        // cast assumes only RateDialogFragment uses this tag.
        return (RateDialogFragment) main.getSupportFragmentManager().findFragmentByTag("rateTag");
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    /** The app's start counter as EmpikApplication moves it once per start. */
    private static void anotherStart() {
        ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .getUserSession().increaseAppStarts(BuildConfig.VERSION_NAME);
    }

    @Test
    public void fromTheSecondStartTheHomeScreenAsksOnceForARatingAndYesOpensTheStore() throws Exception {
        // The first launch of a returning user shows no dialog; it appears only after
        // anotherStart.
        returningUser();
        assertNull(rateDialog(launch(MainActivity.class)));

        anotherStart();
        MainActivity main = launch(MainActivity.class);
        Dialog dialog = rateDialog(main).getDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rate).getVisibility());
        click(dialog, R.id.bItsSuper);
        assertEquals(View.GONE, dialog.findViewById(R.id.rate).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.awesome).getVisibility());
        click(dialog, R.id.bYes);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.garlaro.empikfoto", store.getDataString());
        assertNull(rateDialog(main));
        EmpikApplication app = (EmpikApplication) RuntimeEnvironment.getApplication();
        // After Yes, canShowMedalliaForm answers false for this form id.
        assertFalse(app.getApplicationComponent().getUserSettings().canShowMedalliaForm("12281"));

        // A further start shows no dialog, so the request is made once rather than at every start
        // from the second on.
        anotherStart();
        assertNull(rateDialog(launch(MainActivity.class)));
    }

    @Test
    public void couldBeBetterLeadsToWritingToHelp() throws Exception {
        returningUser();
        anotherStart();
        MainActivity main = launch(MainActivity.class);
        Dialog dialog = rateDialog(main).getDialog();
        click(dialog, R.id.bCouldBeBetter);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.help).getVisibility());
        click(dialog, R.id.bHelp);
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        // The mailto data may carry a query after '?', so only the part before it is compared with
        // the address resource. split returns the whole part when there is no '?'.
        assertEquals(main.getString(R.string.rate_help_email_address), email.getData().getSchemeSpecificPart().split("\\?")[0]);
        assertNull(rateDialog(main));
    }
}
