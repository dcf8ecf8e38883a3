package com.garlaro.empikfoto.scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.auth.AccountTest;
import com.garlaro.empikfoto.ui.photos.GooglePhotosTest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@Config(shadows = {TryGoogleTest.Connection.class, GooglePhotosTest.PlayServices.class, GooglePhotosTest.TokenService.class, GooglePhotosTest.LoadedOnce.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.auth"})
public class TryGoogleTest extends AppTest {
    @org.robolectric.annotation.Implements(className = "com.google.android.gms.common.api.internal.zaaw")
    public static class Connection {
        @org.robolectric.annotation.RealObject Object client;
        boolean connected;
        @org.robolectric.annotation.Implementation
        public void connect() {
            connected = true;
            Object events = org.robolectric.util.ReflectionHelpers.getField(client, "zags");
            for (Object c : new java.util.ArrayList<>((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(events, "zaom")))
                ((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) c).onConnected(null);
        }
        @org.robolectric.annotation.Implementation
        public boolean isConnected() { return connected; }
        @org.robolectric.annotation.Implementation
        public void disconnect() { connected = false; }
    }
    @org.robolectric.annotation.Implements(com.google.android.gms.common.GoogleApiAvailabilityLight.class)
    public static class Light {
        @org.robolectric.annotation.Implementation
        public int isGooglePlayServicesAvailable(android.content.Context c, int v) { return 0; }
    }
    @Test
    public void google() throws Exception {
        MainActivity main = AccountTest.profileTab();
        AccountTest.tap(main, R.string.profile_login);
        Activity login = next(main);
        System.out.println("GOOGLE vis " + login.findViewById(R.id.google_layout).getVisibility());
        AccountTest.click(login, R.id.google);
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        System.out.println("SIGNIN " + (signIn == null ? null : signIn.intent + " rc=" + signIn.requestCode + " " + signIn.intent.getExtras() + " action=" + signIn.intent.getAction()));
        while (true) { ShadowActivity.IntentForResult more = shadowOf(login).getNextStartedActivityForResult(); if (more == null) break; System.out.println("MORE " + more.intent + " " + more.requestCode); }
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"email\":\"piotr@example.com\",\"tokenId\":\"google-demo-token\","
                + "\"obfuscatedIdentifier\":\"1\",\"expirationTime\":0,\"grantedScopes\":[]}");
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, result);
        settle();
        System.out.println("ERR " + AccountTest.error());
        Activity register = next(login);
        System.out.println("NEXT " + register);
        if (register == null) return;
        System.out.println("GOOGLE vis " + register.findViewById(R.id.google_layout).getVisibility());
        ((android.widget.CheckBox) register.findViewById(R.id.accept_personal_data)).setChecked(true);
        AccountTest.click(register, R.id.google);
        signIn = shadowOf(register).getNextStartedActivityForResult();
        System.out.println("SIGNIN2 " + (signIn == null ? null : signIn.intent + " rc=" + signIn.requestCode));
        shadowOf(register).receiveResult(signIn.intent, Activity.RESULT_OK, result);
        settle();
        System.out.println("ERR2 " + AccountTest.error() + " finishing " + register.isFinishing());
        AccountTest.returnTo(login, register);
        AccountTest.returnTo(main, login);
        System.out.println("PROFILE " + AccountTest.withText(main.findViewById(R.id.profile_list_view), "piotr@example.com"));
    }

    @Test
    public void connect() throws Exception {
        MainActivity main = AccountTest.profileTab();
        AccountTest.logIn(main, "demo@example.com", "demo1234");
        AccountTest.tap(main, R.string.profile_settings);
        AccountTest.tap(main, R.string.profile_settings_connection);
        android.widget.ListView list = main.findViewById(R.id.profile_connections_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) System.out.println("ROW " + i + " " + dump(list.getAdapter().getView(i, null, list)));
        View google = AccountTest.withText(list, main.getString(R.string.profile_google_title));
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (AccountTest.withText(list.getAdapter().getView(i, null, list), main.getString(R.string.profile_google_title)) != null) row = i;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        settle();
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        System.out.println("SIGNIN " + signIn.intent + " " + signIn.requestCode);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"email\":\"piotr@example.com\",\"tokenId\":\"google-demo-token\","
                + "\"obfuscatedIdentifier\":\"1\",\"expirationTime\":0,\"grantedScopes\":[]}");
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, result);
        settle();
        System.out.println("ERR " + AccountTest.error());
        for (int i = 0; i < list.getAdapter().getCount(); i++) System.out.println("ROW " + i + " " + dump(list.getAdapter().getView(i, null, list)));
    }
    static String dump(View v) {
        if (v instanceof android.widget.TextView) return "'" + ((android.widget.TextView) v).getText() + "' ";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(dump(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
