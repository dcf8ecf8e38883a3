package com.garlaro.empikfoto.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends AppTest {

    /** The view showing the text, also among the rows a list's adapter gives (laid out or not). */
    static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View found = withText(adapter.getView(i, null, (ViewGroup) v), text);
                if (found != null) return found;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(Activity a, int textRes) {
        View v = withText(a.getWindow().getDecorView(), a.getString(textRes));
        assertNotNull(a.getString(textRes), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static void type(Activity a, int id, String text) {
        ((CustomTextInputLayout) a.findViewById(id)).setText(text);
    }

    static String error() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null
                : ((TextView) p.getContentView().findViewById(R.id.custom_error_view_text)).getText().toString();
    }

    static void returnTo(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    @Test
    public void logInAndOut() throws Exception {
        returningUser();
        MainActivity main = (MainActivity) next(launch(SplashActivity.class));
        click(main, R.id.profile);
        tap(main, R.string.profile_login);
        Activity login = next(main);
        type(login, R.id.email, "demo@example.com");
        type(login, R.id.password, "wrong-password");
        click(login, R.id.login);
        assertEquals(login.getString(R.string.account_login_wrong_credentials), error());

        type(login, R.id.password, "demo1234");
        click(login, R.id.login);
        settle();
        returnTo(main, login);
        assertNotNull(withText(main.findViewById(R.id.profile_list_view), "demo@example.com"));

        tap(main, R.string.profile_log_out);
        assertNotNull(withText(main.findViewById(R.id.profile_list_view), main.getString(R.string.profile_login)));
    }
}
