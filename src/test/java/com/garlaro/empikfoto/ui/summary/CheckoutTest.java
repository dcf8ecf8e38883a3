/*
 * Walks the checkout screens one by one. It starts from a filled basket and passes through the
 * summary, the address history and the delivery address form to the invoice form. It then checks
 * the invoice form on its own for a company with a Polish tax number. Each screen is reached with
 * next() on the screen before it. Its result is handed back by hand through back(), which first
 * requires RESULT_OK and then reuses OrderTest.back. Forms are filled through
 * CustomTextInputLayout.setText and saved, with settle() after each click.
 */
package com.garlaro.empikfoto.ui.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.ui.basket.BasketTest;
import com.garlaro.empikfoto.ui.summary.delivery_address.SummaryDeliveryAddressActivity;
import com.garlaro.empikfoto.ui.summary.history.SummaryHistoryActivity;
import com.garlaro.empikfoto.ui.summary.invoice.SummaryInvoiceActivity;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainActivity;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class CheckoutTest extends AppTest {

    /**
     * The cast requires the id to name a CustomTextInputLayout. An id missing from the screen
     * fails with NullPointerException on setText.
     */
    private static void fill(Activity form, int id, String text) {
        ((CustomTextInputLayout) form.findViewById(id)).setText(text);
    }

    /** Hands the result of a finished screen back to the one that started it. */
    private static void back(Activity from, Activity to) {
        // Fails here when the screen ended without saving, before any result reaches the earlier
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(from).getResultCode());
        OrderTest.back(from, to);
    }

    /**
     * The pl-h2000dp qualifiers run the test in Polish on a screen 2000dp high.
     */
    @Test
    @Config(qualifiers = "pl-h2000dp")
    public void deliveryAddressAndInvoiceCompleteTheSummary() throws Exception {
        returningUser();
        loggedIn();
        // The basket is filled before the splash is launched, so the card and its upload button
        // lead into checkout.
        BasketTest.fillBasket();
        Activity main = next(launch(SplashActivity.class));
        main.findViewById(R.id.card).performClick();
        settle();
        main.findViewById(R.id.item_basket_upload_photos).performClick();
        settle();
        Activity checkout = next(main);
        checkout.findViewById(R.id.check_out_forward_button).performClick();
        Activity summary = next(checkout);
        assertEquals(SummaryMainActivity.class, summary.getClass());

        // The first press of the bottom button opens the address history, which is skipped to
        // reach the delivery address form.
        summary.findViewById(R.id.summary_below_button).performClick();
        settle();
        Activity history = next(summary);
        assertEquals(SummaryHistoryActivity.class, history.getClass());
        history.findViewById(R.id.summary_history_skip).performClick();
        settle();
        Activity address = next(history);
        assertEquals(SummaryDeliveryAddressActivity.class, address.getClass());
        // Saving the empty form is refused: the street field shows its error and the screen stays
        // open.
        address.findViewById(R.id.summary_address_delivery_save).performClick();
        settle();
        assertTrue(((CustomTextInputLayout) address.findViewById(R.id.summary_address_delivery_street)).isErrorVisible());
        fill(address, R.id.summary_address_delivery_street, "Marszałkowska");
        fill(address, R.id.summary_address_delivery_street_number, "10");
        fill(address, R.id.summary_address_delivery_name, "Jan");
        fill(address, R.id.summary_address_delivery_surname, "Kowalski");
        fill(address, R.id.summary_address_delivery_phone_number, "500600700");
        fill(address, R.id.summary_address_delivery_postal_code, "00-001");
        fill(address, R.id.summary_address_delivery_city_name, "Warszawa");
        address.findViewById(R.id.summary_address_delivery_save).performClick();
        settle();
        // The address result passes back through the history screen to the summary, in the order
        // the screens were stacked.
        back(address, history);
        back(history, summary);

        // With an address set, the same button now opens the invoice form. Once the invoice is
        // saved, the button's label changes to the order-and-pay text.
        summary.findViewById(R.id.summary_below_button).performClick();
        settle();
        Activity invoice = next(summary);
        assertEquals(SummaryInvoiceActivity.class, invoice.getClass());
        fill(invoice, R.id.invoice_name, "Jan");
        fill(invoice, R.id.invoice_surname, "Kowalski");
        fill(invoice, R.id.invoice_street, "Marszałkowska");
        fill(invoice, R.id.invoice_street_number, "10");
        fill(invoice, R.id.invoice_postal_code, "00-001");
        fill(invoice, R.id.invoice_city_name, "Warszawa");
        invoice.findViewById(R.id.invoice_save).performClick();
        settle();
        back(invoice, summary);
        assertEquals(summary.getString(R.string.summary_order_and_pay),
                ((TextView) summary.findViewById(R.id.summary_below_button)).getText().toString());
    }

    @Test
    public void aPolishCompanysInvoiceTakesItsNameAndAValidNip() throws Exception {
        polishUser();
        // Builds the invoice screen directly from createActivity's intent, with null as its second
        // argument, skipping the checkout flow.
        Activity invoice = Robolectric.buildActivity(SummaryInvoiceActivity.class,
                SummaryInvoiceActivity.createActivity(RuntimeEnvironment.getApplication(), null)).setup().get();
        TabLayout tabs = invoice.findViewById(R.id.tab_layout);
        assertEquals(View.GONE, invoice.findViewById(R.id.invoice_nip).getVisibility()); // a person's invoice first
        // Tab 1 is the company form: it hides name and surname and shows the NIP field.
        tabs.getTabAt(1).select();
        assertEquals(View.GONE, invoice.findViewById(R.id.name_surname_layout).getVisibility());
        fill(invoice, R.id.invoice_company_name, "Foto Kowalski");
        fill(invoice, R.id.invoice_nip, "1234563217");
        fill(invoice, R.id.invoice_street, "Prosta");
        fill(invoice, R.id.invoice_street_number, "2");
        fill(invoice, R.id.invoice_postal_code, "00-850");
        fill(invoice, R.id.invoice_city_name, "Warszawa");
        invoice.findViewById(R.id.invoice_save).performClick();
        settle();
        // Under the usual NIP rule, the first nine digits 1,2,3,4,5,6,3,2,1 are weighted
        // 6,5,7,2,3,4,5,6,7 and sum to 118. 118 mod 11 is 8, so a last digit of 7 is refused and 8
        // is accepted.
        assertTrue(((CustomTextInputLayout) invoice.findViewById(R.id.invoice_nip)).isErrorVisible()); // its check digit
        // The dashes are accepted, and the stored nip keeps them as typed.
        fill(invoice, R.id.invoice_nip, "123-456-32-18");
        invoice.findViewById(R.id.invoice_save).performClick();
        settle();
        InvoiceData data = shadowOf(invoice).getResultIntent().getParcelableExtra(SummaryInvoiceActivity.INVOICE_CLIENT_DATA);
        assertEquals("Foto Kowalski", data.companyName());
        assertEquals("123-456-32-18", data.nip());
        // A company invoice carries no person's name.
        assertNull(data.name());
    }
}
