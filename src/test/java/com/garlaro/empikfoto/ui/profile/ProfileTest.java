/*
 * Drives the profile tab through its static pages, its settings and connections, changing the
 * password, and the orders list. Helpers come from AccountTest and start from a MainActivity
 * already on the profile tab. Two cases also call the local test server directly through call and
 * token. One case uses this to check that the server accepts the new password; the other creates
 * an order up front so the orders list has a known entry. A Facebook access token is set on the
 * SDK for one case and cleared again inside it.
 */
package com.garlaro.empikfoto.ui.profile;

import static com.garlaro.empikfoto.ui.auth.AccountTest.click;
import static com.garlaro.empikfoto.ui.auth.AccountTest.error;
import static com.garlaro.empikfoto.ui.auth.AccountTest.logIn;
import static com.garlaro.empikfoto.ui.auth.AccountTest.profileTab;
import static com.garlaro.empikfoto.ui.auth.AccountTest.tap;
import static com.garlaro.empikfoto.ui.auth.AccountTest.type;
import static com.garlaro.empikfoto.ui.auth.AccountTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.auth.login.LoginActivity;

import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ProfileTest extends AppTest {

    private static View content(MainActivity main) {
        // Text searches are limited to the fragment container, so text elsewhere in the window
        // cannot match.
        return main.findViewById(R.id.fragmentContainer);
    }

    @Test
    public void staticPagesAndSettings() throws Exception {
        MainActivity main = profileTab();
        tap(main, R.string.profile_faq);
        assertNotNull(withText(content(main), "Jak zamówić odbitki?"));

        // Back returns to the profile menu so the settings row can be tapped next.
        main.onBackPressed();
        settle();
        tap(main, R.string.profile_settings);
        assertNotNull(withText(content(main), main.getString(R.string.profile_settings_connection)));
        // Changing the password is offered to a logged-in user only.
        assertNull(withText(content(main), main.getString(R.string.profile_settings_password_change)));
    }

    @Test
    public void connectionsListTheAccountAndDisconnectIt() throws Exception {
        MainActivity main = profileTab();
        logIn(main, "demo@example.com", "demo1234");
        // a Facebook log-in that the SDK keeps: its row shows the name that Graph gives
        AccessToken.setCurrentAccessToken(new AccessToken("fb-demo-token", FacebookSdk.getApplicationId(), "1000001",
                null, null, null, AccessTokenSource.WEB_VIEW, null, null, null));
        tap(main, R.string.profile_settings);
        tap(main, R.string.profile_settings_connection);
        View list = main.findViewById(R.id.profile_connections_list_view);
        // Polls up to 20 settles because the account row arrives only after a request; it stops as
        // soon as the address is shown.
        for (int wait = 0; wait < 20 && withText(list, "demo@example.com") == null; wait++) {
            settle();
        }
        assertNotNull(withText(list, "demo@example.com"));
        // The Facebook row uses profile_connected_account, filled with the name the Graph stub
        // returns for the token above.
        assertNotNull(withText(list, main.getString(R.string.profile_connected_account, "Ola Wiśniewska")));
        // Cleared before the disconnect so the SDK's token does not outlive this case.
        AccessToken.setCurrentAccessToken(null);

        android.widget.ListView listView = (android.widget.ListView) list;
        // The account row is the last row of the adapter.
        int account = listView.getAdapter().getCount() - 1;
        listView.performItemClick(listView.getAdapter().getView(account, null, listView), account, account);
        settle();
        assertNull(withText(list, "demo@example.com"));
        // Connecting the account again goes through the login screen.
        listView.performItemClick(listView.getAdapter().getView(account, null, listView), account, account);
        // No settle here: the login intent is read straight from the activity shadow's started
        // intents.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void changePasswordFromTheProfile() throws Exception {
        MainActivity main = profileTab();
        logIn(main, "demo@example.com", "demo1234");
        tap(main, R.string.profile_settings);
        tap(main, R.string.profile_settings_password_change);
        type(main, R.id.profile_password_old_password, "not-my-password");
        type(main, R.id.profile_password_new_password, "nowe-haslo");
        click(main, R.id.profile_password_save);
        // A wrong old password leaves the screen open with common_error_password as the shown
        // error.
        assertEquals(main.getString(R.string.common_error_password), error());

        type(main, R.id.profile_password_old_password, "demo1234");
        click(main, R.id.profile_password_save);
        settle();
        // The save button gone means the password screen has closed.
        assertNull(main.findViewById(R.id.profile_password_save));

        // The server now takes the new password.
        assertNotNull(token("demo@example.com", "nowe-haslo"));
    }

    @Test
    public void ordersListAndOneOrdersDetails() throws Exception {
        // The order is placed through the API before the app starts, and its number is taken from
        // the response's order.number field.
        String token = token("demo@example.com", "demo1234");
        String order = "{\"products\":[{\"product_id\":1,\"count\":10}],\"payment\":{\"type\":\"offline\"},"
                + "\"shipping\":{\"shipping_method_id\":2,\"address\":{\"name\":\"Anna\",\"surname\":\"Nowak\","
                + "\"street\":\"Prosta\",\"street_num\":\"1\",\"country\":\"Polska\",\"city\":\"Warszawa\",\"postal_code\":\"00-001\",\"phone_number\":\"500600700\"}}}";
        String number = new ObjectMapper().readTree(call("orders/create?token=" + token,
                RequestBody.create(MediaType.parse("application/json"), order))).path("order").path("number").asText();

        MainActivity main = profileTab();
        logIn(main, "demo@example.com", "demo1234");
        tap(main, R.string.profile_orders);
        // The row is found by its order number text.
        tap(content(main), number);
        assertNotNull(withText(main.findViewById(R.id.profile_order_detail_recycler_view), "Odbitka 10x15"));
    }

    private String call(String path, RequestBody body) throws Exception {
        // POSTs to the local test server on a fixed port, under the pl/1 prefix; the body is read
        // once as a string.
        Request request = new Request.Builder().url("http://127.0.0.1:18080/pl/1/" + path).post(body).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private String token(String email, String password) throws Exception {
        // textValue gives null when the response has no token field, so a failed log-in shows up
        // as null.
        return new ObjectMapper().readTree(call("login", new FormBody.Builder().add("email", email)
                .add("password", password).build())).path("token").textValue();
    }
}
