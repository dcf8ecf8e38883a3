/*
 * Runs whole orders against the local API server. First, an earlier order is posted straight to
 * the server for the logged-in user, so its address, pickup point and invoice show up as history.
 * Then the basket is filled, uploaded through a bound UploadPhotosService and taken to the
 * summary. From there each test picks delivery, payment and client data on the screens the summary
 * opens, passing results back with back() or receiveResult. It then checks the end screen and what
 * the server or the payment library recorded. The summary is kept as an ActivityController so it
 * can be paused and resumed like a real screen.
 */
package com.garlaro.empikfoto.ui.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.services.UploadPhotosService;
import com.garlaro.empikfoto.ui.auth.AccountTest;
import com.garlaro.empikfoto.ui.basket.BasketTest;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.garlaro.empikfoto.ui.summary.end.SummaryEndActivity;
import com.garlaro.empikfoto.ui.summary.payment_options.PaymentOptionsActivity;
import com.garlaro.empikfoto.ui.summary.paypal.PayPalActivity;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentInformation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OrderTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static BasketStorage basket() {
        // Reads the BasketStorage held by the application component.
        return ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getBasketStorage();
    }

    /** An earlier order of the logged-in user, placed on the server: its address, point and invoice become history. */
    private static void previousOrder(int shippingMethodId, String more) throws Exception {
        previousOrder("Polska", "PL", shippingMethodId, more);
    }

    /**
     * The country goes into both the invoice and the shipping address, the code only into the
     * shipping address. more is spliced right after shipping_method_id inside the shipping object,
     * so it must be empty or begin with a comma, as in ",\"collection_point_id\":101".
     */
    private static void previousOrder(String country, String code, int shippingMethodId, String more) throws Exception {
        // The order is posted under the session's token, so the user must be logged in first. A
        // null token would appear as the text null in the URL.
        String token = ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getUserSession().getToken();
        String order = "{\"products\":[{\"product_id\":1,\"count\":1}],\"payment\":{\"type\":\"online\"},"
                + "\"invoice\":{\"name\":\"Jan\",\"surname\":\"Kowalski\",\"street\":\"Prosta\",\"street_num\":\"1\",\"country\":\"" + country + "\",\"city\":\"Warszawa\",\"postal_code\":\"00-001\"},"
                + "\"shipping\":{\"shipping_method_id\":" + shippingMethodId + more + ",\"address\":{\"name\":\"Jan\",\"surname\":\"Kowalski\","
                + "\"street\":\"Prosta\",\"street_num\":\"1\",\"country\":\"" + country + "\",\"country_code\":\"" + code + "\",\"city\":\"Warszawa\",\"postal_code\":\"00-001\",\"phone_number\":\"500600700\"}}}";
        Request request = new Request.Builder().url("http://127.0.0.1:18080/pl/1/orders/create?token=" + token)
                .post(RequestBody.create(MediaType.parse("application/json"), order)).build();
        // The response is closed unread, so a refused order goes unnoticed at this point.
        new OkHttpClient().newCall(request).execute().close();
    }

    /** Builds, as Android would, the screen {@code from} started last, keeping its controller to pause and resume it. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> started(Activity from) throws Exception {
        // Takes the next intent from the shadow's record of started activities. If none was
        // started, the getComponent call below fails with NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<Activity> screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        settle();
        return screen;
    }

    /** Fills the basket, opens it and uploads its photos (the user is logged in); returns the summary screen. */
    static ActivityController<Activity> uploadedBasket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UploadPhotosService service = Robolectric.setupService(UploadPhotosService.class);
        // Any bind to UploadPhotosService is answered with this service instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadPhotosService.class), service.onBind(null));
        onWifi(); // so the upload starts without asking
        BasketTest.fillBasket();
        Activity main = next(launch(SplashActivity.class));
        main.findViewById(R.id.card).performClick();
        settle();
        main.findViewById(R.id.item_basket_upload_photos).performClick();
        settle();
        Activity upload = next(main);
        View done = upload.findViewById(R.id.check_out_done_layout);
        // Polls for at most 20 settle rounds until the done layout shows. The assert after the
        // loop fails if the upload has not finished by then.
        for (int i = 0; i < 20 && done.getVisibility() != View.VISIBLE; i++) {
            settle();
        }
        assertEquals(View.VISIBLE, done.getVisibility());
        upload.findViewById(R.id.check_out_forward_button).performClick();
        // The summary started by the forward button is built from its intent by started().
        return started(upload);
    }

    @Test
    @Config(qualifiers = "pl-h2000dp")
    public void basketPhotosAreUploadedThenThePickupOrderIsCreatedAndEnds() throws Exception {
        polishUser();
        previousOrder(1, ",\"collection_point_id\":101");
        ActivityController<Activity> summary = uploadedBasket();
        // Uploading stored an album id in the basket storage.
        String album = basket().getAlbumId();
        assertNotNull(album);
        // the first delivery type offered is pickup in a shop
        summary.get().findViewById(R.id.summary_below_button).performClick();
        Activity type = next(summary.get());
        // Saving without choosing keeps the first type.
        type.findViewById(R.id.save).performClick();
        // The type screen's choice is not handed back through back(). Instead, the summary is
        // paused and resumed as when returning to it, and then settled.
        summary.pause().resume();
        settle();
        // pickup at the last point, with the client data and invoice of the earlier order
        assertEquals(summary.get().getString(R.string.summary_order_and_pay_collect), text(summary.get(), R.id.summary_below_button));
        summary.get().findViewById(R.id.summary_below_button).performClick();
        settle();
        Activity end = next(summary.get());
        assertEquals(SummaryEndActivity.class, end.getClass());
        // the server took the order only with its photos in the uploaded album
        assertTrue(text(end, R.id.end_top_date_info).startsWith("EF/"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aCzechOrderIsPaidByTransferOnThePaymentScreensAndEndsNotPaid() throws Exception {
        returningUser();
        ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getUserSettings().setLanguage("cs");
        loggedIn();
        previousOrder("cz", "CZ", 4, "");
        ActivityController<Activity> summary = uploadedBasket();
        // courier to the last address, which the address history offers again
        tapRow(summary.get(), R.layout.item_summary_delivery_address);
        Activity history = next(summary.get());
        AccountTest.tap(history.findViewById(R.id.recycler_view), "Prosta");
        back(history, summary.get());
        // the payment option is asked for first
        summary.get().findViewById(R.id.summary_below_button).performClick();
        Activity options = next(summary.get());
        assertEquals(PaymentOptionsActivity.class, options.getClass());
        options.findViewById(R.id.payment_options_transfer).performClick();
        // The options screen's result is handed to the summary directly; unlike CheckoutTest.back,
        // its result code is not asserted.
        shadowOf(summary.get()).receiveResult(options.getIntent(), shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        settle();
        summary.get().findViewById(R.id.summary_below_button).performClick();
        settle();
        // transfers go to the second merchant; the payment screens open on the payer data, the user's e-mail filled in
        PaymentInformation payment = PaymentManager.getInstance().getLastPaymentInformation();
        assertEquals(summary.get().getString(R.string.DOTPAY_MERCHANT_ID2), payment.getMerchantId());
        Activity dotpay = next(summary.get());
        // The e-mail field is found by its text within the payer data view, so it must already
        // show the user's address.
        TextView email = (TextView) AccountTest.withText(dotpay.findViewById(R.id.udf_personalDataView), "demo@example.com");
        email.setText(""); // an empty e-mail is refused
        assertFalse(dotpay.findViewById(R.id.nextBt).isEnabled());
        email.setText("jan@example.cz");
        // the bank transfer, picked from the channels, is registered: its title is copied from its instructions
        AccountTest.tap(dotpay, R.string.dpsdk_change_channel);
        // Picks the item at index 1 in the latest alert dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        AccountTest.click(dotpay, R.id.nextBt);
        View title = AccountTest.withText(dotpay.findViewById(R.id.mainHolderLl), "title: " + payment.getDescription());
        ((ViewGroup) title.getParent()).getChildAt(1).performClick();
        assertEquals(payment.getDescription(), ((ClipboardManager) dotpay.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // its status check finds it not paid, and so does the app
        AccountTest.click(dotpay, R.id.ctrlButton);
        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(summary.get().getString(R.string.check_out_payment_error_message), ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        // Declining the retry leads on to the end screen rather than back to payment.
        retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        Activity end = next(summary.get());
        assertEquals(SummaryEndActivity.class, end.getClass());
        // the profile lists the order as awaiting payment
        end.findViewById(R.id.toolbar_exit_button).performClick();
        Activity main = next(end);
        main.findViewById(R.id.profile).performClick();
        settle();
        AccountTest.tap(main, R.string.profile_orders);
        // Searched by text anywhere in the fragment container once the profile's orders are open.
        assertNotNull(AccountTest.withText(main.findViewById(R.id.fragmentContainer), "AWAITING PAYMENT"));
        // its price in the currency that the payment asked for
        String price = main.getString(R.string.basket_price, payment.getAmount());
        // The price text is built with the app's basket_price string from the payment's amount. It
        // must end with the symbol that Czech formatting gives the payment's currency before it is
        // looked up on screen.
        assertTrue(price.endsWith(Currency.getInstance(payment.getCurrency()).getSymbol(new Locale("cs"))));
        assertNotNull(AccountTest.withText(main.findViewById(R.id.fragmentContainer), price));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void anEnglishOrderIsPaidWithPayPalAndExecutedOnTheServer() throws Exception {
        returningUser();
        loggedIn();
        previousOrder("United Kingdom", "GB", 4, "");
        ActivityController<Activity> summary = uploadedBasket();
        // No payment options screen opens for this order: the first press goes straight to the
        // PayPal screen.
        summary.get().findViewById(R.id.summary_below_button).performClick();
        settle();
        // the server's PayPal link opens in the web view; its approval page sends the browser back
        Activity payPal = next(summary.get());
        assertEquals(PayPalActivity.class, payPal.getClass());
        String link = payPal.getIntent().getStringExtra("extraPayPalUrl");
        String page;
        // The link is fetched outside the app with a plain client and its body read whole;
        // try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
            page = response.body().string();
        }
        String back = link.substring(0, link.indexOf("/paypal")) + page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        WebView web = payPal.findViewById(R.id.pay_pal_web_view);
        // true means the web view's client handled the return URL itself instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back));
        settle();
        // executed on the server: the payment ends well and the order ends
        assertEquals(Activity.RESULT_OK, shadowOf(payPal).getResultCode());
        // The summary receives RESULT_OK with no data, after the PayPal screen's own code was
        // checked above.
        shadowOf(summary.get()).receiveResult(payPal.getIntent(), Activity.RESULT_OK, null);
        settle();
        assertEquals(SummaryEndActivity.class, next(summary.get()).getClass());
    }

    static void tapRow(Activity summary, int type) {
        // Takes the first adapter position whose view type equals the given layout id, so the
        // adapter is expected to use layout ids as view types.
        RecyclerView rows = summary.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rows.getAdapter().getItemViewType(i) == type) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // taps a second apart count
                // A new holder is created and bound off-screen, so the row can be clicked even
                // when the list has not laid it out.
                RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, type);
                rows.getAdapter().bindViewHolder(row, i);
                row.itemView.performClick();
                settle();
                return;
            }
        }
        // Fails when no row of that type exists.
        throw new AssertionError("no row " + type);
    }

    /** Hands the result of a finished screen back to the one that started it. */
    static void back(Activity from, Activity to) {
        // Delivers the finished screen's own intent, result code and data to the earlier screen,
        // without checking the code, then settles.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    @Test
    @Config(qualifiers = "pl-h2000dp")
    public void deliveryTypesWithTheirCostsThePointFromHistoryAndClientData() throws Exception {
        polishUser();
        previousOrder(1, ",\"collection_point_id\":101");
        ActivityController<Activity> summary = uploadedBasket();
        summary.get().findViewById(R.id.summary_below_button).performClick();
        Activity type = next(summary.get());
        RecyclerView types = type.findViewById(R.id.recyclerView);
        // pickup at a shop, a Polish Post point and the courier, with their costs
        assertEquals(3, types.getAdapter().getItemCount());
        assertNotNull(AccountTest.withText(types, "8.99"));
        assertNotNull(AccountTest.withText(types, "12.99"));
        type.findViewById(R.id.save).performClick();
        // As above, the summary is paused and resumed to take the saved type.
        summary.pause().resume();
        settle();

        // the point: the history offers the last one, picked again
        tapRow(summary.get(), R.layout.item_summary_collect_point);
        Activity history = next(summary.get());
        // The history row is picked by its point name.
        AccountTest.tap(history.findViewById(R.id.recycler_view), "Salon Centrum");
        back(history, summary.get());
        assertNotNull(AccountTest.withText(summary.get().findViewById(R.id.recycler_view), "Salon Centrum"));

        // the client data, from the earlier order, changed for this one
        tapRow(summary.get(), R.layout.item_summary_client);
        Activity client = next(summary.get());
        ((CustomTextInputLayout) client.findViewById(R.id.summary_client_data_name)).setText("Anna");
        client.findViewById(R.id.summary_client_data_save).performClick();
        settle();
        back(client, summary.get());
        // The new name shows in the summary's rows once the result has been handed back.
        assertNotNull(AccountTest.withText(summary.get().findViewById(R.id.recycler_view), "Anna"));
    }
}
