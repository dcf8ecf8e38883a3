/*
 * Drives the basket screen end to end on Robolectric. A stored basket holding a print item and a
 * canvas item is shown with its total, a copy count is raised, a wrong and then a right discount
 * code are entered, a row is removed and checkout is opened. fillBasket writes straight into the
 * application's BasketStorage and is public and static so other tests can reuse it. text and
 * submitCode are small UI helpers. Every user action is followed by settle() before an assertion
 * reads the screen, and each price check carries its arithmetic beside it.
 */
package com.garlaro.empikfoto.ui.basket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.APIModule;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.ui.checkout.CheckOutActivity;
import com.garlaro.empikfoto.ui.photos.GalleryTest;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BasketTest extends AppTest {

    /** Puts 60 copies of a 10x15 print and two canvases of one gallery photo in the basket, as the product screens store them. */
    public static void fillBasket() throws Exception {
        // Registers a media content provider and inserts one camera JPEG; the url below addresses
        // that photo by its row id.
        GalleryTest.photo(Robolectric.setupContentProvider(GalleryTest.Media.class, "media"), "Camera", 1_600_000_000L, "image/jpeg");
        String url = "content://media/external/images/media/1";
        // Products are parsed from the bundled raw JSON with the app's own ObjectMapper, so field
        // names map as they do in the app.
        List<Product> products = APIModule.provideJSONObjectMapper().readValue(RuntimeEnvironment.getApplication()
                .getResources().openRawResource(R.raw.products), new TypeReference<List<Product>>() {
        });
        BasketStorage basket = ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getBasketStorage();
        for (Product product : products) {
            // Only products 1 and 40 are stored. The print gets one line of 60 copies at 0.79 with
            // no discount price. The other gets count 2 at 89.00 with a discount price of 69.00,
            // the third argument of Product.create.
            boolean print = product.id() == 1;
            if (print || product.id() == 40) {
                Photo photo = Photo.create(null, url, url, 1200, 1800,
                        "local", null, 0, null, print ? 60 : 1, null);
                // Each item's id is read from getLastItemId at the time it is added.
                basket.addToBasketStorage(BasketItem.builder().id(basket.getLastItemId())
                        .product(Product.create(product, new BigDecimal(print ? "0.79" : "89.00"), print ? null : new BigDecimal("69.00"), null, null))
                        .count(print ? 1 : 2).photos(new ArrayList<>(Collections.singletonList(photo))).build());
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void submitCode(Activity main, String code) {
        EditText field = main.findViewById(R.id.discount_edit_text);
        field.setText(code);
        // The code is submitted through the editor's Done action, as the keyboard would send it,
        // and settle() then lets the response reach the screen.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    /**
     * The 2000dp tall screen keeps every basket row laid out at once, so view holders for
     * positions 0 and 1 exist when they are looked up.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void countsRemovalAndDiscountCodeArePricedByTheServerThenCheckoutStarts() throws Exception {
        returningUser();
        loggedIn();
        fillBasket();
        // next() follows the activity that the splash screen starts; clicking the card then opens
        // the basket.
        Activity main = next(launch(SplashActivity.class));
        main.findViewById(R.id.card).performClick();
        settle();
        // 60 x 0.79 + 2 x 69.00
        assertEquals(main.getString(R.string.basket_price, new BigDecimal("185.40")), text(main, R.id.final_price));

        RecyclerView rows = main.findViewById(R.id.item_basket_recycler_view);
        // Raising row 1, the canvas, from 2 to 3 adds one more 69.00: 185.40 + 69.00 = 254.40.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_basket_add).performClick();
        settle();
        assertEquals(main.getString(R.string.basket_price, new BigDecimal("254.40")), text(main, R.id.final_price));

        submitCode(main, "NOPE");
        // A rejected code is reported in a popup's error view, and the next assertion checks that
        // the field was emptied.
        assertEquals(main.getString(R.string.basket_wrong_discount_code), ((TextView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.custom_error_view_text)).getText().toString());
        assertEquals("", text(main, R.id.discount_edit_text));

        // ODBITKI10 takes 10% off the prints only
        submitCode(main, "ODBITKI10");
        // 10% of the prints, 60 x 0.79 = 47.40, is 4.74, shown as a negative amount; 254.40 - 4.74
        // = 249.66.
        assertEquals(main.getString(R.string.basket_price, new BigDecimal("-4.74")), text(main, R.id.discount_amount));
        assertEquals(main.getString(R.string.basket_price, new BigDecimal("249.66")), text(main, R.id.final_price));

        // Removing row 0 drops the print item; two seconds of main-looper time run the delayed
        // work before the basket is read.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_basket_remove).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        settle();
        assertEquals(1, ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getBasketStorage().getSize());
        // Three canvases at 69.00 each give 207.00, and with the prints gone the print-only code
        // takes nothing off.
        assertEquals(main.getString(R.string.basket_price, new BigDecimal("207.00")), text(main, R.id.final_price));

        // The upload button must start CheckOutActivity, checked as the next activity started from
        // main.
        main.findViewById(R.id.item_basket_upload_photos).performClick();
        settle();
        assertEquals(CheckOutActivity.class, next(main).getClass());
    }
}
