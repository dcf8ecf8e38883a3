/*
 * Drives the account screens through their real activities. The static helpers find a view by its
 * visible text, tap it or type into a field, read the error popup, and hand a finished activity's
 * result back to the screen that started it; they are public so other tests can use them. The
 * tests start on a returning user's profile tab and walk through login, registration, Facebook and
 * Google sign-in, connected accounts and password recovery, mostly ending by checking the email
 * shown in the profile list.
 */
package com.garlaro.empikfoto.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.PlayServices;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.garlaro.empikfoto.ui.auth.login.LoginFragment;
import com.garlaro.empikfoto.ui.photos.GooglePhotosTest;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTest {

    /** The view showing the text, also among the rows a list's adapter gives (laid out or not). */
    @SuppressWarnings("unchecked")
    public static View withText(View v, String text) {
        // The search is depth-first and the first match wins; text matches by containment, not
        // equality.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        // Each position is bound into a freshly created holder instead of reading laid-out
        // children, so rows off screen are found too; the view returned belongs to that detached
        // holder, not to the live list.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((RecyclerView) v).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) v, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                View found = withText(holder.itemView, text);
                if (found != null) return found;
            }
            // A RecyclerView ends the search here, whether or not a row matched.
            return null;
        }
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                // AdapterView rows are likewise built fresh with getView and no recycled view.
                View found = withText(adapter.getView(i, null, (ViewGroup) v), text);
                if (found != null) return found;
            }
        } else if (v instanceof ViewGroup) {
            // Any other group, or a list with no adapter, is searched child by child.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void tap(Activity a, int textRes) {
        tap(a.getWindow().getDecorView(), a.getString(textRes));
    }

    /** Taps the view in {@code in} that shows the text, or the nearest of its parents that takes a tap. */
    public static void tap(View in, String text) {
        View v = withText(in, text);
        // Fails with the text as the message when nothing shows it; otherwise climbs to the first
        // ancestor with a click listener, so a label inside a clickable row taps the row.
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Every tap and click ends with settle, so the next step sees the screen after the click's
        // work has run.
        settle();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    public static void type(Activity a, int id, String text) {
        ((CustomTextInputLayout) a.findViewById(id)).setText(text);
    }

    public static String error() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the latest popup is read, and one no longer showing counts as no error, giving
        // null.
        return p == null || !p.isShowing() ? null
                : ((TextView) p.getContentView().findViewById(R.id.custom_error_view_text)).getText().toString();
    }

    public static void returnTo(Activity to, Activity from) {
        // The child must already be finishing; its result code and data are delivered to the
        // parent, matched to the request by the child's starting intent.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** A returning user's main screen with the profile tab open. */
    public static MainActivity profileTab() throws Exception {
        returningUser();
        // launch opens the splash screen and next takes the activity it started, which for a
        // returning user must be MainActivity.
        MainActivity main = (MainActivity) next(launch(SplashActivity.class));
        click(main, R.id.profile);
        return main;
    }

    public static void logIn(MainActivity main, String email, String password) throws Exception {
        tap(main, R.string.profile_login);
        Activity login = next(main);
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        click(login, R.id.login);
        // A second settle lets the login reply arrive before the result is passed back.
        settle();
        returnTo(main, login);
    }

    static boolean fieldError(Activity a, int id) {
        return ((CustomTextInputLayout) a.findViewById(id)).isErrorVisible();
    }

    @Test
    public void logInAndOut() throws Exception {
        MainActivity main = profileTab();
        tap(main, R.string.profile_login);
        Activity login = next(main);
        type(login, R.id.email, "demo@example.com");
        type(login, R.id.password, "wrong-password");
        click(login, R.id.login);
        // Wrong credentials show the error popup and leave the login screen open for another try.
        assertEquals(login.getString(R.string.account_login_wrong_credentials), error());

        type(login, R.id.password, "demo1234");
        click(login, R.id.login);
        settle();
        // Login finishes its own screen, and the profile list shows the email only after that
        // result reaches MainActivity.
        returnTo(main, login);
        assertNotNull(withText(main.findViewById(R.id.profile_list_view), "demo@example.com"));

        // After logging out, the list offers the login row again.
        tap(main, R.string.profile_log_out);
        assertNotNull(withText(main.findViewById(R.id.profile_list_view), main.getString(R.string.profile_login)));
    }

    @Test
    public void registerChecksTheFormThenLogsTheNewUserIn() throws Exception {
        MainActivity main = profileTab();
        tap(main, R.string.profile_login);
        Activity login = next(main);
        click(login, R.id.register);
        Activity register = next(login);

        // Each press stops at the first failing rule, in this order: empty email, malformed email,
        // short password, then the unchecked consent box, which gives the popup error instead of a
        // field error.
        click(register, R.id.register);
        assertTrue(fieldError(register, R.id.email));
        type(register, R.id.email, "nowy@");
        click(register, R.id.register);
        assertTrue(fieldError(register, R.id.email));
        type(register, R.id.email, "demo@example.com");
        type(register, R.id.password, "abc");
        click(register, R.id.register);
        assertTrue(fieldError(register, R.id.password));
        type(register, R.id.password, "haslo123");
        click(register, R.id.register);
        assertEquals(register.getString(R.string.field_validation_error), error());

        ((CheckBox) register.findViewById(R.id.accept_personal_data)).setChecked(true);
        click(register, R.id.register);
        settle();
        // The address the login test uses already has an account, so the server refuses it with
        // the email error.
        assertEquals(register.getString(R.string.register_email_error), error());

        type(register, R.id.email, "nowy@example.com");
        click(register, R.id.register);
        settle();
        // A successful registration finishes the register screen and then the login screen, so the
        // results are passed back one level at a time.
        returnTo(login, register);
        returnTo(main, login);
        assertNotNull(withText(main.findViewById(R.id.profile_list_view), "nowy@example.com"));
    }

    @Test
    public void facebookUserWithoutAccountFinishesRegistration() throws Exception {
        MainActivity main = profileTab();
        tap(main, R.string.profile_login);
        Activity login = next(main);
        // Facebook's sign-in is not rebuilt: its token is handed in as the SDK would hand it.
        LoginFragment fragment = (LoginFragment) ((FragmentActivity) login).getSupportFragmentManager().findFragmentById(R.id.content);
        fragment.onAccountAccessGranted("fb-demo-token", "facebook");
        settle();
        // With no account for that Facebook token, login opens a screen to finish registration,
        // and that screen still needs the consent box.
        Activity finish = next(login);
        click(finish, R.id.register);
        assertEquals(finish.getString(R.string.field_validation_error), error());

        ((CheckBox) finish.findViewById(R.id.accept_personal_data)).setChecked(true);
        click(finish, R.id.register);
        settle();
        returnTo(login, finish);
        returnTo(main, login);
        // The email shown comes from the Facebook account; none was typed.
        assertNotNull(withText(main.findViewById(R.id.profile_list_view), "ola@example.com"));
    }

    /** Taps the screen's Google button; Play services' sign-in screen opens and finishes with the account. */
    private static void signInWithGoogle(Activity screen) throws Exception {
        click(screen, R.id.google);
        googleSignsIn(screen);
    }

    private static void googleSignsIn(Activity screen) throws Exception {
        // The button must start Play services' sign-in for a result, which is answered with
        // RESULT_OK and an account built by PlayServices.signedIn, as the sign-in screen would
        // answer it.
        ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, PlayServices.signedIn("piotr@example.com", "google-demo-token"));
        settle();
    }

    /**
     * The shadows replace Play services' availability, token service, loading and sign-in
     * connection, and the gms packages are instrumented so the shadows reach those classes.
     */
    @Test
    @Config(shadows = {PlayServices.Installed.class, GooglePhotosTest.TokenService.class, PlayServices.LoadedOnce.class, PlayServices.SignInConnection.class},
            instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.auth"})
    public void aGoogleUserRegistersWithGoogleThenLogsInWithIt() throws Exception {
        MainActivity main = profileTab();
        tap(main, R.string.profile_login);
        Activity login = next(main);
        signInWithGoogle(login);
        // no account holds the Google account yet: the register screen opens, and registers with Google
        Activity register = next(login);
        ((CheckBox) register.findViewById(R.id.accept_personal_data)).setChecked(true);
        signInWithGoogle(register);
        returnTo(login, register);
        returnTo(main, login);
        assertNotNull(withText(main.findViewById(R.id.profile_list_view), "piotr@example.com"));

        // Logging in with Google again goes straight back to MainActivity with no register screen,
        // because the account now exists.
        tap(main, R.string.profile_log_out);
        tap(main, R.string.profile_login);
        login = next(main);
        signInWithGoogle(login);
        returnTo(main, login);
        assertNotNull(withText(main.findViewById(R.id.profile_list_view), "piotr@example.com"));

        // Settings -> Connected accounts: the Google row disconnects, and connects again
        tap(main, R.string.profile_settings);
        tap(main, R.string.profile_settings_connection);
        ListView list = main.findViewById(R.id.profile_connections_list_view);
        String connected = main.getString(R.string.profile_connected_account, "piotr@example.com");
        // Row 1 of the connections list is Google's; it is rebuilt through getView after each
        // change so the assertion sees the adapter's current data.
        assertNotNull(withText(list.getAdapter().getView(1, null, list), connected)); // Google's row
        // Tapping a connected row disconnects it; tapping it again starts Google sign-in, which
        // googleSignsIn answers.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        settle();
        assertNull(withText(list.getAdapter().getView(1, null, list), connected));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        googleSignsIn(main);
        assertNotNull(withText(list.getAdapter().getView(1, null, list), connected));
    }

    @Test
    public void passwordRecoverySendsTheLinkForAnEmail() throws Exception {
        MainActivity main = profileTab();
        tap(main, R.string.profile_login);
        Activity login = next(main);
        click(login, R.id.password_recovery);
        Activity recovery = next(login);
        type(recovery, R.id.email, "demo@");
        click(recovery, R.id.send);
        assertTrue(fieldError(recovery, R.id.email));

        type(recovery, R.id.email, "demo@example.com");
        click(recovery, R.id.send);
        settle();
        // Success shows an AlertDialog with the success message, and its positive button finishes
        // the recovery screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(recovery.getString(R.string.password_recovery_success),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(recovery.isFinishing());
    }
}
