/*
 * Robolectric base class for app-level tests. Before each test it starts the API test server on a
 * fixed port and creates the manifest's content providers, and the first test to get there routes
 * https through a handler bound to a local Graph server; after each test it stops the server.
 * Helpers set up device and user state (stored settings, login, Wi-Fi) and drive screens by
 * launching activities, following started intents and running the main looper until background
 * work lands.
 */
package com.garlaro.empikfoto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.okhttp.OkHttpClient;
import com.android.okhttp.OkUrlFactory;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.net.URLStreamHandler;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import apiserver.ApiServer;

/**
 * Base of the tests that run the app as its host starts it: EmpikApplication from the manifest, the
 * API server stand-in on the port API_URL names, and screens built from the intents the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * startServer replaces this for every test, and stopServer stops it.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        start(server);
    }

    /** Starts the stand-in on the port API_URL names, waiting while another test run holds it. */
    protected static void start(ApiServer server) throws Exception {
        // i runs to 600 with a 500 ms sleep after each failed bind, so a busy port is retried for
        // about five minutes before the last BindException is thrown.
        for (int i = 0; ; i++) {
            try {
                server.start(18080);
                return;
            } catch (java.net.BindException e) {
                if (i == 600) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A new SettingsStorage on the test application for each call.
     */
    protected static SettingsStorage settings() {
        return new SettingsStorage(RuntimeEnvironment.getApplication());
    }

    /** A device where the endpoint was chosen and the app was opened before. */
    protected static void returningUser() {
        // The endpoint points at the local test server's fixed port.
        settings().setEndpoint("http://127.0.0.1:18080/");
        settings().setAppOpened();
    }

    /** Runs the main looper while the app's background work (Rx schedulers, HTTP calls) comes back. */
    protected static void settle() {
        // Thirty rounds of idling with 20 ms sleeps give other threads about 600 ms to post
        // results, and the final idle runs whatever the last sleep let in.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Builds, as Android would, the activity that {@code from} started last, or returns null. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) throws ClassNotFoundException {
        // Robolectric hands back started intents one at a time, and null means nothing more was
        // started.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The intent must name an explicit component, since the class is taken from it.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, and settle lets its first
        // loads finish.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric only on first use. */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.garlaro.empikfoto.firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.garlaro.empikfoto.FacebookInitProvider");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.garlaro.empikfoto.com.squareup.picasso");
        FacebookSdk.setFacebookDomain(FACEBOOK_DOMAIN); // Graph calls: https://graph.localhost/v6.0/...
    }

    /** The Facebook SDK's domain here; the host leads graph.localhost to the Graph stand-in. */
    private static final String FACEBOOK_DOMAIN = "localhost";
    /**
     * graphLed, graphPort and graphTls are static, so later tests in the same sandbox reuse the
     * handler and server that the first one set up.
     */
    private static boolean graphLed;
    private static int graphPort;
    private static SSLContext graphTls;

    /**
     * Android's https handler, its own OkHttp (which, unlike the JDK's, takes the SDK's chunked mode on a GET),
     * trusting the Graph stand-in's key made at its start, and leading graph.localhost and graph.facebook.com to its
     * port, as a device's name lookup would. URL takes one handler factory a JVM: the first test sandbox sets it,
     * with one Graph stand-in for all. TLS is the test sandbox's (Robolectric's security provider, which the JDK's
     * own TLS fails under), so this runs in a test.
     */
    @Before
    public void leadGraph() throws Exception {
        if (graphLed) {
            return;
        }
        // Set before trying, so a failed or refused attempt is not repeated by later tests.
        graphLed = true;
        try {
            // Only https is taken over; returning null leaves every other protocol to the JVM's
            // own handlers.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected java.net.URLConnection openConnection(URL url) throws java.io.IOException {
                    // graphTls is read when a connection opens, not when the factory is set, and
                    // it trusts only the Graph server's certificate, for every https host.
                    OkHttpClient client = new OkHttpClient().setSslSocketFactory(graphTls.getSocketFactory());
                    // the SDK's Graph host, and the one that the app names itself for pictures
                    boolean toGraph = url.getHost().equals("graph." + FACEBOOK_DOMAIN) || url.getHost().equals("graph.facebook.com");
                    // Other hosts keep their url; Graph hosts go to the local port with path and
                    // query kept, since getFile returns both.
                    return new OkUrlFactory(client).open(toGraph ? new URL("https", "127.0.0.1", graphPort, url.getFile()) : url);
                }
            });
        } catch (Error setBefore) {
            // A factory set earlier in the JVM makes setURLStreamHandlerFactory throw an Error,
            // and the earlier factory stays in charge.
            return;
        }
        ApiServer graph = new ApiServer();
        graph.start(0);
        // graphPort is the port startGraph returns, which the handler above sends Graph hosts to.
        graphPort = graph.startGraph(0);
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null makes an empty key store, so the only trusted certificate is the one
        // added next.
        trusted.load(null, null);
        trusted.setCertificateEntry("graph", graph.graphCertificate());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        graphTls = SSLContext.getInstance("TLS");
        graphTls.init(null, trust.getTrustManagers(), null);
    }

    /** Logs demo@example.com in on the server and keeps the session as LoginUseCase does. */
    protected static void loggedIn() throws Exception {
        okhttp3.Request login = new okhttp3.Request.Builder().url("http://127.0.0.1:18080/pl/1/login").post(new okhttp3.FormBody.Builder()
                .add("email", "demo@example.com").add("password", "demo1234").build()).build();
        // try-with-resources closes the response and its body after reading.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(login).execute()) {
            com.fasterxml.jackson.databind.JsonNode json = new com.fasterxml.jackson.databind.ObjectMapper().readTree(response.body().string());
            com.garlaro.empikfoto.domain.repository.UserSession session = ((EmpikApplication) RuntimeEnvironment.getApplication())
                    .getApplicationComponent().getUserSession();
            // Token and email come from the login reply's token field and its user.email field.
            session.setToken(json.get("token").asText());
            session.setEmail(json.get("user").get("email").asText());
        }
    }

    /** A returning user of the Polish shop (the app starts with the language stored), logged in. */
    protected static void polishUser() throws Exception {
        returningUser();
        ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getUserSettings().setLanguage("pl");
        // onCreate runs again after the language is stored, so the app starts as it would on a
        // device with that setting.
        RuntimeEnvironment.getApplication().onCreate();
        loggedIn();
    }

    /** The device is on Wi-Fi (Robolectric's network infos carry no type names, so the app would see no Wi-Fi). */
    protected static void onWifi() {
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Shadows.shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
    }

    /** Waits while Glide loads the view's picture, and returns it. */
    protected static android.graphics.drawable.Drawable loaded(android.widget.ImageView view) {
        // Up to 100 settle rounds, about a minute, before giving up and returning null.
        for (int wait = 0; wait < 100 && view.getDrawable() == null; wait++) {
            settle();
        }
        return view.getDrawable();
    }

    /** A list laid out 1080 wide and tall enough to hold every row. */
    protected static RecyclerView laidOut(View view) {
        RecyclerView list = (RecyclerView) view;
        // Exact specs force this size whatever the layout params say, and layout then places the
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
