/*
 * Unit checks of BasketUtils' print pricing on items built in memory from the first product of the
 * bundled list. item() copies that product with a regular price of 0.99, an optional discount
 * price and optional quantity packets, then fills it with copies of one photo at the given counts;
 * the item's own count is always 3. The tests compare what BasketUtils returns with the print flag
 * on and off, and which packet a total copy count falls into.
 */
package com.garlaro.empikfoto.ui.basket;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garlaro.empikfoto.config.APIModule;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductPacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/** How a print item counts its copies and which unit price and discount price its count gets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintPriceRulesTest {

    /**
     * A template photo; item() derives each test photo from it with Photo.create(PHOTO, count), so
     * a null in counts reaches the photo as given.
     */
    private static final Photo PHOTO = Photo.create("p", "/sdcard/a.jpg", "/sdcard/a.jpg", 2000, 3000, "local", null, 0, null, 1, null);

    /** A print item of the given packets and discount price, holding photos with these counts. */
    private BasketItem item(ProductPacket[] packets, BigDecimal discount, Integer... counts) throws Exception {
        List<Product> products = APIModule.provideJSONObjectMapper().readValue(RuntimeEnvironment.getApplication()
                .getResources().openRawResource(R.raw.products), new TypeReference<List<Product>>() {
        });
        // The file's price and packets for this product are replaced by the arguments below, so
        // only the product's other fields come from the file.
        Product print = products.get(0); // 10x15
        Photo[] photos = new Photo[counts.length];
        for (int i = 0; i < counts.length; i++) {
            photos[i] = Photo.create(PHOTO, counts[i]);
        }
        Product product = Product.create(print, new BigDecimal("0.99"), discount, packets == null ? null : Arrays.asList(packets), null);
        // count(3) is what the non-print path should return, a value kept apart from every copy
        // total used here.
        return BasketItem.builder().id(1L).count(3).product(product).photos(Arrays.asList(photos)).build();
    }

    @Test
    public void printsCountEveryCopyOfEveryPhotoAndOtherItemsTheirQuantity() throws Exception {
        // With the print flag on, 2 + 1 + 5 = 8 copies; with it off, the item's count of 3.
        BasketItem item = item(null, null, 2, null, 5); // a photo with no count is one copy
        assertEquals(8, BasketUtils.getBasketItemPhotosCount(item, true));
        assertEquals(3, BasketUtils.getBasketItemPhotosCount(item, false));
    }

    @Test
    public void theCopyCountPicksThePacketPriceAndItsPromoPriceOnlyWhenLower() throws Exception {
        // Two packets: 1 to 49 copies at 0.99 with a promo of 0.99, and 50 to 99 copies at 0.79
        // with a promo of 0.69.
        ProductPacket[] packets = {ProductPacket.create(1, 49, new BigDecimal("0.99"), new BigDecimal("0.99")),
                ProductPacket.create(50, 99, new BigDecimal("0.79"), new BigDecimal("0.69"))};

        // 49 copies fall in the first packet, so its regular price of 0.99 applies.
        BasketItem few = item(packets, null, 49);
        assertEquals(new BigDecimal("0.99"), BasketUtils.getPhotoCopyRegularPrice(few));
        // assertEquals uses BigDecimal.equals, so the scale must match as well: 0.99 and 0.990
        // would not be equal.
        assertEquals(BigDecimal.ZERO, BasketUtils.getPhotoCopyDiscountPrice(few)); // promo not below the price

        // 30 + 20 = 50 copies: the photos of an item are summed before a packet is chosen, so the
        // second packet applies although neither photo alone reaches 50.
        BasketItem more = item(packets, null, 30, 20);
        assertEquals(new BigDecimal("0.79"), BasketUtils.getPhotoCopyRegularPrice(more));
        assertEquals(new BigDecimal("0.69"), BasketUtils.getPhotoCopyDiscountPrice(more));

        // past every packet, or with none, the product's own prices count
        BasketItem past = item(packets, new BigDecimal("0.89"), 100);
        // 100 copies is above the last packet's 99, so the product's own 0.99 and its discount
        // price of 0.89 apply.
        assertEquals(new BigDecimal("0.99"), BasketUtils.getPhotoCopyRegularPrice(past));
        assertEquals(new BigDecimal("0.89"), BasketUtils.getPhotoCopyDiscountPrice(past));
        // With no packets and no discount price, ZERO comes back.
        assertEquals(BigDecimal.ZERO, BasketUtils.getPhotoCopyDiscountPrice(item(null, null, 1)));
    }
}
