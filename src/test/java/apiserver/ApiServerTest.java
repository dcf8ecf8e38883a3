package apiserver;

import android.app.Application;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.repository.instagram.InstagramAPIService;
import com.garlaro.empikfoto.data.repository.instagram.InstagramPhotosResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The API server stand-in driven over HTTP; the app's EmpikMainAPIService does not compile yet, so the main
 * API is called with plain OkHttp at the paths and fields that interface declares. Robolectric hosts the
 * app's Retrofit service (Retrofit picks its Android platform from the class path).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServerTest {

    private final OkHttpClient client = new OkHttpClient();
    private final ObjectMapper json = new ObjectMapper();
    private ApiServer server;

    @Before
    public void start() throws IOException {
        server = new ApiServer();
        server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonNode post(String call, FormBody form, int expectedCode) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + "/pl/1/" + call).post(form).build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(expectedCode, response.code());
            return json.readTree(response.body().string());
        }
    }

    @Test
    public void loginWithAWrongPasswordIsRefused() throws IOException {
        JsonNode refused = post("login", new FormBody.Builder().add("email", "demo@example.com").add("password", "wrong").build(), 401);

        assertEquals("Wrong e-mail or password", refused.get("msg").asText());
    }

    @Test
    public void registerRejectsATakenEmail() throws IOException {
        JsonNode rejected = post("register", new FormBody.Builder().add("email", "DEMO@example.com").add("password", "secret")
                .add("password_repeat", "secret").add("rules", "true").build(), 412);

        assertEquals("E-mail address is already taken", rejected.get("validation").get("email").get(0).asText());
    }

    @Test
    public void cartSummaryTotalsTheProductsWithAPromoCodeAndShipping() throws IOException {
        // 60 prints 10x15 at the 50-99 packet price 0.79 (47.40, 10% off with ODBITKI10 = 4.74) and one mug at 39.99;
        // the courier's 12.99 applies below 99.00
        JsonNode summary = post("cart/summary", new FormBody.Builder().add("total", "87.39").add("promo_code", "ODBITKI10")
                .add("product_id[]", "1").add("product_count[]", "60").add("product_id[]", "20").add("product_count[]", "1")
                .add("shipping_method_id", "2").build(), 200);

        assertEquals("Discount approved", summary.get("msg").asText());
        assertEquals("87.39", summary.get("total").decimalValue().toPlainString());
        assertEquals("4.74", summary.get("discount").decimalValue().toPlainString());
        assertEquals("12.99", summary.get("shippings").get(0).get("price").decimalValue().toPlainString());
        assertEquals("95.64", summary.get("total_amount").decimalValue().toPlainString());
    }

    @Test
    public void instagramPhotosOfATokenPageThroughTheAppsService() {
        InstagramAPIService instagram = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getPort() + "/instagram/")
                // configured as APIModule's mapper (APIModule does not compile yet)
                .addConverterFactory(JacksonConverterFactory.create(
                        new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(InstagramAPIService.class);

        InstagramPhotosResponse first = instagram.getRecentMedia("ig-demo-token", 3, null).toBlocking().first();
        InstagramPhotosResponse next = instagram.getRecentMedia("ig-demo-token", 3, first.pagination.next_max_id).toBlocking().first();

        assertEquals(3, first.data.length);
        assertEquals(1, next.data.length);
        assertNull(next.pagination.next_max_id);
    }
}
